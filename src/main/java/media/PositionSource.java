package media;

import androidx.media3.common.MediaItem;

/** A media item's clipping (Media3's ClippingConfiguration), built from its PositionHolder. */
public final class PositionSource {
    public final MediaItem.ClippingConfiguration clipping;

    public PositionSource(PositionHolder holder) {
        this.clipping = holder.builder.build();
    }
}
