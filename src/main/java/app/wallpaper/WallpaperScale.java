package app.wallpaper;

import graphics.BitmapArt;

/**
 * Holds a wallpaper bitmap together with a scale factor, both fixed at construction.
 */
public final class WallpaperScale {
    public final BitmapArt wallpaper;
    public final float scale;

    public WallpaperScale(BitmapArt wallpaper, float scale) {
        this.wallpaper = wallpaper;
        this.scale = scale;
    }
}
