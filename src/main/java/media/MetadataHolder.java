package media;

import androidx.media3.common.MediaItem;

/** A media item's live playback settings (Media3's LiveConfiguration). */
public final class MetadataHolder {
    public final MediaItem.LiveConfiguration live;

    public MetadataHolder(MetadataBuilder builder) {
        this.live = builder.builder.build();
    }
}
