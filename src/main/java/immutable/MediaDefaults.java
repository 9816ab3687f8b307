package immutable;

import com.google.common.collect.ImmutableMap;

/** Media3's defaults for a new media item: EMPTY is the empty request header map. */
public final class MediaDefaults {
    public static final MediaConfig EMPTY = new MediaConfig(ImmutableMap.of());

    private MediaDefaults() {
    }
}
