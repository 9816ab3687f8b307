/*
 * Holds the six parts of a media item and copies them into a Media3 MediaItem builder; the content
 * source is optional, and without one no URI or other local setting is set.
 */
package media;

import androidx.media3.common.MediaItem;

/**
 * One media item as the app assembles it from its parts (Media3 makes a MediaItem from the same
 * parts); toMediaItem() gives the MediaItem a player takes.
 */
public final class MediaEntry {
    public final String mediaId;
    public final PositionSource clipping;
    public final SourceSpec source;
    public final MetadataHolder live;
    public final PlaybackFlag metadata;
    public final TimingMode request;

    public MediaEntry(String mediaId, PositionSource clipping, SourceSpec source, MetadataHolder live,
            PlaybackFlag metadata, TimingMode request) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.source = source;
        this.live = live;
        this.metadata = metadata;
        this.request = request;
    }

    public MediaItem toMediaItem() {
        // Each part except the source must be non-null; a null one throws NullPointerException
        // when its field is read.
        MediaItem.Builder builder = new MediaItem.Builder()
                .setMediaId(this.mediaId)
                .setClippingConfiguration(this.clipping.clipping)
                .setLiveConfiguration(this.live.live)
                .setMediaMetadata(this.metadata.metadata)
                .setRequestMetadata(this.request.requestMetadata);
        SourceSpec source = this.source;
        if (source != null) {
            // source.subtitleConfigurations must be non-null, since its list is read.
            builder.setUri(source.uri)
                    .setMimeType(source.mimeType)
                    .setStreamKeys(source.streamKeys)
                    .setCustomCacheKey(source.customCacheKey)
                    .setSubtitleConfigurations(source.subtitleConfigurations.list)
                    .setImageDurationMs(source.imageDurationMs);
            // drmConfiguration is typed Object: only a real DrmConfiguration is passed on, so null
            // or any other value leaves DRM unset.
            if (source.drmConfiguration instanceof MediaItem.DrmConfiguration) {
                builder.setDrmConfiguration((MediaItem.DrmConfiguration) source.drmConfiguration);
            }
        }
        // Each call builds a new MediaItem from the parts as they are then.
        return builder.build();
    }
}
