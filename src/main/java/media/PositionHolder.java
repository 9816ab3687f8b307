package media;

import androidx.media3.common.MediaItem;

/** The clipping start and end a media item is built with (Media3's ClippingConfiguration.Builder). */
public final class PositionHolder {
    public final MediaItem.ClippingConfiguration.Builder builder = new MediaItem.ClippingConfiguration.Builder();
}
