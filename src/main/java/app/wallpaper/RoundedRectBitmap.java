/*
 * Renders a smooth-cornered outline ring into a new bitmap on each invoke. The full rectangle is
 * filled with the shadow color at $shadowAlpha, then an inset shape is cleared, leaving a band
 * $outlineWidth thick.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import app.film.SmoothCornersKt;
import functions.Action;
import androidx.compose.ui.geometry.Rect;
import graphics.ArtVersion;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import graphics.GraphicsUtils;

public final class RoundedRectBitmap implements Action {
    public final int $width;
    public final int $height;
    public final float $cornerRadius;
    public final float $outlineWidth;
    public final float $shadowAlpha;

    public RoundedRectBitmap(int $width, int $height, float $cornerRadius, float $outlineWidth, float $shadowAlpha) {
        this.$width = $width;
        this.$height = $height;
        this.$cornerRadius = $cornerRadius;
        this.$outlineWidth = $outlineWidth;
        this.$shadowAlpha = $shadowAlpha;
    }

    @Override
    public final Object invoke() {
        // ARGB_8888 keeps an alpha channel, which the cleared interior needs in order to stay
        // transparent.
        Bitmap bitmap = Bitmap.createBitmap(this.$width, this.$height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the curved edges of both paths.
        Paint fill = new Paint(1);
        fill.setColor(GraphicsUtils.toArgb(ArtVersion.withAlpha(this.$shadowAlpha, ArtVersion.shadowColor)));
        canvas.drawPath(SmoothCornersKt.buildSmoothRect(new Rect(0.0f, 0.0f, (float) this.$width, (float) this.$height), this.$cornerRadius, 0.0f, 12).getInternalPath(), fill);
        // The inner shape is inset by $outlineWidth on every side and its corner radius shrinks by
        // the same amount, e.g. 200×100 with width 2 and radius 16 gives (2, 2, 198, 98) at radius
        // 14.
        Rect inner = new Rect(this.$outlineWidth, this.$outlineWidth, ((float) this.$width) - this.$outlineWidth, ((float) this.$height) - this.$outlineWidth);
        Path innerPath = SmoothCornersKt.buildSmoothRect(inner, this.$cornerRadius - this.$outlineWidth, 0.0f, 12).getInternalPath();
        Paint erase = new Paint(1);
        // CLEAR sets every pixel the inner path covers to fully transparent instead of painting
        // over it.
        erase.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPath(innerPath, erase);
        return AndroidImageBitmap_androidKt.asImageBitmap(SmoothCornersKt.copyToArgb(bitmap));
    }
}
