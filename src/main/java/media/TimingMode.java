package media;

import androidx.media3.common.MediaItem;

/** A media item's request metadata; DEFAULT is Media3's empty RequestMetadata. */
public final class TimingMode {
    public static final TimingMode DEFAULT = new TimingMode(MediaItem.RequestMetadata.EMPTY);

    public final MediaItem.RequestMetadata requestMetadata;

    public TimingMode(MediaItem.RequestMetadata requestMetadata) {
        this.requestMetadata = requestMetadata;
    }
}
