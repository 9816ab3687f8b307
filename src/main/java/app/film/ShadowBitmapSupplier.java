/*
 * Produces the bitmaps for the shadow effects, with variant choosing the shape: a ring, a filled
 * rounded rectangle, or a blurred rounded rectangle padded for its blur. Each branch paints with
 * an anti-aliased Paint (flag 1) onto a fresh ARGB_8888 bitmap and returns a copy made by
 * SmoothCornersKt.copyToArgb. The blurred result is wrapped together with its padding.
 */
package app.film;

import app.wallpaper.ImageWithScale;

import T.M_2;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import kotlin.jvm.functions.Function0;

public final class ShadowBitmapSupplier implements o3.a_2 {

    public final int variant;
    /**
     * Serves as the corner radius for variants 0 and 1 and as the blur radius for variant 2.
     */
    public final float radius;
    public final int width;
    public final int height;
    /**
     * Serves as the ring thickness in variant 0, a second shape argument in variant 1, and the
     * corner radius in variant 2.
     */
    public final float spread;

    @Override
    public final Object b() {
        switch (variant) {
            case 0: {
                // Filled rounded shape with the inner part cleared, leaving a ring.
                Bitmap bitmap3 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas3 = new Canvas(bitmap3);
                float w = width;
                float h = height;
                Path outerPath = SmoothCornersKt.buildSmoothRect(new Rect(0.0f, 0.0f, w, h), radius, 0.0f, 12).getInternalPath();
                Paint fillPaint = new Paint(1);
                fillPaint.setColor(-1);
                canvas3.drawPath(outerPath, fillPaint);
                Rect innerRect = new Rect(spread, spread, w - spread, h - spread);
                // For a 100 by 60 bitmap with radius 20 and spread 4, the inner rect runs from 4,4
                // to 96,56 with radius 16; a spread larger than the radius clamps the inner radius
                // to 0.
                float innerRadius = radius - spread;
                Path innerPath = SmoothCornersKt.buildSmoothRect(innerRect, innerRadius < 0.0f ? 0.0f : innerRadius, 0.0f, 12).getInternalPath();
                Paint paint3 = new Paint(1);
                // CLEAR zeroes the pixels under the inner path, leaving only the band between the
                // two outlines.
                paint3.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas3.drawPath(innerPath, paint3);
                return SmoothCornersKt.copyToArgb(bitmap3);
            }
            case 1: {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Path path = SmoothCornersKt.buildSmoothRect(new Rect(0.0f, 0.0f, width, height), radius, spread, 8).getInternalPath();
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint(1);
                paint.setColor(-1);
                canvas.drawPath(path, paint);
                return SmoothCornersKt.copyToArgb(bitmap);
            }
            default: {
                // The blur spreads past the shape, so the bitmap grows by the padding on each side
                // and the shape is shifted inward. A radius of 10 gives 15, so a 100 by 60 shape
                // gets a 130 by 90 bitmap.
                float fCeil = (float) Math.ceil(radius * 1.5f);
                int padding = ((int) fCeil) * 2;
                Bitmap bitmap2 = Bitmap.createBitmap(width + padding, padding + height, Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(bitmap2);
                canvas2.translate(fCeil, fCeil);
                Path path2 = SmoothCornersKt.buildSmoothRect(new Rect(0.0f, 0.0f, width, height), spread, 0.0f, 12).getInternalPath();
                Paint paint2 = new Paint(1);
                paint2.setColor(M_2.t(T.u_2.b(0.7f, T.u_2.b)));
                paint2.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
                canvas2.drawPath(path2, paint2);
                Bitmap bitmapA = SmoothCornersKt.copyToArgb(bitmap2);
                return new ImageWithScale(AndroidImageBitmap_androidKt.asImageBitmap(bitmapA), fCeil);
            }
        }

    }

    /**
     * Always builds variant 2; the arguments come in the order radius, spread, then the size.
     */
    public ShadowBitmapSupplier(float radius, float spread, int width, int height) {
        this.variant = 2;
        this.radius = radius;
        this.width = width;
        this.height = height;
        this.spread = spread;
    }

    public ShadowBitmapSupplier(float f, float f2, int width, int height, int variant) {
        this.variant = variant;
        this.width = width;
        this.height = height;
        this.radius = f;
        this.spread = f2;
    }
}
