/*
 * Immutable holder for one rendered tile: its main picture, an optional overlay, a bounds
 * rectangle, a timestamp, a thumbnail and a dimmed flag. TileCache.readTile builds these from
 * disk, with a null overlay when none was stored and dimmed always false.
 */
package app.launcher;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.ImageBitmap;

public final class AerialTile {
    public final ImageBitmap image;
    public final ImageBitmap overlay;
    public final Rect bounds;
    public final long timestamp;
    public final ImageBitmap thumbnail;
    public final boolean dimmed;

    public AerialTile(ImageBitmap image, ImageBitmap overlay, Rect bounds, long timestamp, ImageBitmap thumbnail, boolean dimmed) {
        this.image = image;
        this.overlay = overlay;
        this.bounds = bounds;
        this.timestamp = timestamp;
        this.thumbnail = thumbnail;
        this.dimmed = dimmed;
    }

    /**
     * Read-only accessor; the field is also public and final.
     */
    public final ImageBitmap getThumbnail() {
        return this.thumbnail;
    }

    /** The tile's picture (HomeScreenKt shows it as the backdrop of the focused app). */
    public final ImageBitmap getImage() {
        return this.image;
    }
}
