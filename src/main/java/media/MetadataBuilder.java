package media;

import androidx.media3.common.MediaItem;

/** A media item's live playback settings as they are built (Media3's LiveConfiguration.Builder). */
public final class MetadataBuilder {
    public final MediaItem.LiveConfiguration.Builder builder = new MediaItem.LiveConfiguration.Builder();
}
