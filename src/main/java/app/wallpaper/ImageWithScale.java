/*
 * Holds an ImageBitmap together with a float scale as one immutable value, with no behaviour of
 * its own.
 */
package app.wallpaper;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

public final class ImageWithScale {
    public final ImageBitmap image;
    public final float scale;

    public ImageWithScale(ImageBitmap image, float scale) {
        this.image = image;
        this.scale = scale;
    }
}
