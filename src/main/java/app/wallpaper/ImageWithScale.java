package app.wallpaper;

import graphics.BitmapArt;

/**
 * Immutable holder pairing an image with a scale factor; neither value is checked.
 */
public final class ImageWithScale {
    public final BitmapArt image;
    public final float scale;

    public ImageWithScale(BitmapArt image, float scale) {
        this.image = image;
        this.scale = scale;
    }
}
