/*
 * Immutable pairing of an ImageBitmap with a float scale, both set once in the constructor and
 * read through public final fields.
 */
package app.wallpaper;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

public final class WallpaperScale {
    public final ImageBitmap wallpaper;
    public final float scale;

    public WallpaperScale(ImageBitmap wallpaper, float scale) {
        this.wallpaper = wallpaper;
        this.scale = scale;
    }
}
