/*
 * Gives Java callers the platform Bitmap behind a Compose ImageBitmap through three static methods
 * that make the same call, so each returns the same result for one image.
 */
package graphics;

import android.graphics.Bitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

/** ImageBitmap.asAndroidBitmap() under the names these callers use. */
public final class BitmapAccess {
    private BitmapAccess() {
    }

    /**
     * Java reaches the Kotlin extension through its generated file class.
     */
    public static Bitmap load(ImageBitmap image) {
        return AndroidImageBitmap_androidKt.asAndroidBitmap(image);
    }

    public static Bitmap toAndroidBitmap(ImageBitmap image) {
        return AndroidImageBitmap_androidKt.asAndroidBitmap(image);
    }

    public static Bitmap asBitmap(ImageBitmap image) {
        return AndroidImageBitmap_androidKt.asAndroidBitmap(image);
    }
}
