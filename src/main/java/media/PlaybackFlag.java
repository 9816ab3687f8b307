package media;

import androidx.media3.common.MediaMetadata;

/** A media item's metadata; DEFAULT is Media3's empty MediaMetadata. */
public final class PlaybackFlag {
    public static final PlaybackFlag DEFAULT = new PlaybackFlag(MediaMetadata.EMPTY);

    public final MediaMetadata metadata;

    public PlaybackFlag(MediaMetadata metadata) {
        this.metadata = metadata;
    }
}
