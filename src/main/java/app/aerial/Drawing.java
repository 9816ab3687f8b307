package app.aerial;

import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

/**
 * DrawScope's default-argument calls under the name IconDrawer uses (colours, offsets, sizes and
 * corner radii as packed Longs; a set mask bit takes that parameter's default, as in the library's
 * $default bridge). Each hands on to the real DrawScope call in DrawScopeCalls.
 */
public final class Drawing {
    private Drawing() {
    }

    /** drawRoundRect(color, topLeft, size, cornerRadius, style). */
    public static void drawShape(DrawScope scope, long color, long topLeft, long size, long cornerRadius, DrawStyle style, int mask) {
        DrawScopeCalls.drawRoundRect(scope, color, topLeft, size, cornerRadius, style, mask);
    }

    /** drawImage(image, topLeft, colorFilter = colorFilter). */
    public static void drawBitmap(DrawScope scope, ImageBitmap image, long topLeft, ColorFilter colorFilter, int mask) {
        DrawScopeCalls.drawImageAt(scope, image, topLeft, colorFilter, mask);
    }
}
