package effects;

import android.graphics.Bitmap;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidPath;

import app.film.SmoothCornersKt;

/**
 * The shape helpers under the name ScaledBitmapCache calls them by; each hands on to the
 * app.film.SmoothCornersKt function that does the job.
 */
public final class ShapeUtils {
    private ShapeUtils() {
    }

    /** The smooth rounded outline of rect (SmoothCornersKt.buildSmoothRect, same default mask). */
    public static AndroidPath roundedPath(Rect rect, float topRadius, float bottomRadius, int defaults) {
        return SmoothCornersKt.buildSmoothRect(rect, topRadius, bottomRadius, defaults);
    }

    /** An ARGB_8888 copy of the bitmap; the original is recycled (SmoothCornersKt.copyToArgb). */
    public static Bitmap convertBitmap(Bitmap bitmap) {
        return SmoothCornersKt.copyToArgb(bitmap);
    }
}
