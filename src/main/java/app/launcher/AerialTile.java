package app.launcher;

import S.c_2;
import T.h_2;

/**
 * overlay may be null. Tiles read from TileCache always have an image and a thumbnail, and are not
 * dimmed.
 */
public final class AerialTile {
    public final h_2 image;
    public final h_2 overlay;
    public final c_2 bounds;
    public final long timestamp;
    public final h_2 thumbnail;
    public final boolean dimmed;

    public AerialTile(h_2 image, h_2 overlay, c_2 bounds, long timestamp, h_2 thumbnail, boolean dimmed) {
        this.image = image;
        this.overlay = overlay;
        this.bounds = bounds;
        this.timestamp = timestamp;
        this.thumbnail = thumbnail;
        this.dimmed = dimmed;
    }

    public final h_2 getThumbnail() {
        return this.thumbnail;
    }
}
