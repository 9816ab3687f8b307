package immutable;

import com.google.common.collect.ImmutableMap;

/** The DRM licence request headers a media item is built with (MediaDefaults.EMPTY: none). */
public final class MediaConfig {
    public final ImmutableMap headers;

    public MediaConfig(ImmutableMap headers) {
        this.headers = headers;
    }
}
