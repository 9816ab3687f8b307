/*
 * Builds the glass edge overlay as an ARGB bitmap. It fills the smooth rounded shape with a soft
 * top-down sheen, then strokes its outline with a diagonal gradient. LiquidGlass.createEdgeBitmap
 * supplies this builder under a key made of the same five inputs. invoke returns the result as an
 * ImageBitmap.
 */
package app.film;

import functions.Action;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

public final class GlassEdgeBitmap implements Action {
    public final float $cornerRadius;
    public final float $lineWidth;
    public final int $width;
    public final int $height;
    public final boolean $circular;

    public GlassEdgeBitmap(float f, float f5, int i, int i3, boolean z) {
        this.$width = i;
        this.$height = i3;
        this.$circular = z;
        this.$cornerRadius = f;
        this.$lineWidth = f5;
    }

    @Override
    public final Object invoke() {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        int width = this.$width;
        int height = this.$height;
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        boolean circular = this.$circular;
        final float f = this.$cornerRadius;
        float heightF = height;
        // without round bottom corners the shape reaches below the bitmap by one radius
        float f3 = !circular ? heightF + f : heightF;
        float f6 = width;
        // For example, 400 by 100 with radius 24 and not circular gives a shape 124 pixels tall;
        // the bitmap cuts off its bottom 24 pixels, where the lower corners lie.
        Path pathBuildSmoothRect$default = SmoothCornersKt.buildSmoothRect(new Rect(0.0f, 0.0f, f6, f3), f, 0.0f, 12).getInternalPath();
        Paint paint = new Paint(1);
        Shader.TileMode mode = Shader.TileMode.CLAMP;
        // The fill fades from alpha 0.1 to transparent at half the shape's height, which is 62
        // pixels in that example.
        paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, f3, new int[]{LiquidGlass.colorFromFloat(0.1f), 0}, new float[]{0.0f, 0.5f}, mode));
        canvas.drawPath(pathBuildSmoothRect$default, paint);
        final float f5 = this.$lineWidth;
        float inset = f5 / 2;
        // Insetting by half the line width keeps the whole stroke inside the bitmap. The radius
        // shrinks by the same inset so the stroke follows the fill's corners. A 3-pixel line gives
        // a rect from 1.5 to 398.5 and a radius of 22.5.
        Path pathBuildSmoothRect$default2 = SmoothCornersKt.buildSmoothRect(new Rect(inset, inset, f6 - inset, f3 - inset), f - inset, 0.0f, 12).getInternalPath();
        Paint paint2 = new Paint(1);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(f5);
        // The stroke gradient runs corner to corner: alpha 0.55 at the top left, dropping to 0.06
        // at 70 percent, and rising back to 0.3 at the far corner.
        paint2.setShader(new LinearGradient(0.0f, 0.0f, f6, f3, new int[]{LiquidGlass.colorFromFloat(0.55f), LiquidGlass.colorFromFloat(0.1f), LiquidGlass.colorFromFloat(0.06f), LiquidGlass.colorFromFloat(0.3f)}, new float[]{0.0f, 0.35f, 0.7f, 1.0f}, mode));
        canvas.drawPath(pathBuildSmoothRect$default2, paint2);
        Bitmap copy = SmoothCornersKt.copyToArgb(bitmapCreateBitmap);
        return AndroidImageBitmap_androidKt.asImageBitmap(copy);
    }
}
