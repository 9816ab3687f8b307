/*
 * Converts a Compose image to a platform Bitmap for Java callers.
 */
package T;

import android.graphics.Bitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

/** ImageBitmap.asAndroidBitmap() under the name the callers use. */
public final class i_2 {
    private i_2() {
    }

    public static Bitmap a(ImageBitmap image) {
        // Throws if the image is not backed by an Android bitmap.
        return AndroidImageBitmap_androidKt.asAndroidBitmap(image);
    }
}
