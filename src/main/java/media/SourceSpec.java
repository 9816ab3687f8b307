package media;

import android.net.Uri;

import java.util.List;

import immutable.RepeatMode;

/**
 * Where a media item's content is (Media3's LocalConfiguration): the URI, an optional MIME type,
 * DRM settings, stream keys, cache key, subtitle configurations and image duration (ms, or
 * C.TIME_UNSET).
 */
public final class SourceSpec {
    public final Uri uri;
    public final String mimeType;
    public final Object drmConfiguration;
    public final List streamKeys;
    public final String customCacheKey;
    public final RepeatMode subtitleConfigurations;
    public final long imageDurationMs;

    public SourceSpec(Uri uri, String mimeType, Object drmConfiguration, List streamKeys, String customCacheKey,
            RepeatMode subtitleConfigurations, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfiguration = drmConfiguration;
        this.streamKeys = streamKeys;
        this.customCacheKey = customCacheKey;
        this.subtitleConfigurations = subtitleConfigurations;
        this.imageDurationMs = imageDurationMs;
    }
}
