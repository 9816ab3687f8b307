/*
 * Draws one image over the whole canvas with an alpha from WidgetContentKt.crossfadeAlpha, which
 * combines a progress supplier, a duration and an end supplier. When
 * WidgetContentKt.shouldUseOverride returns true the primary image is chosen. The fallback is used
 * when that call returns false or the primary is null. Nothing is drawn when alpha is below 0.01
 * or when no image is available.
 */
package app.wallpaper;

import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CanvasCrossfadeDraw implements o3.c_2 {

    public final ImageBitmap primaryImage;
    public final ImageBitmap fallbackImage;
    public final Function0 progress;
    public final float duration;
    public final Function0 progressEnd;
    public final ImageBitmap imageOverride;
    public final Function0 overrideActive;
    public final Function0 overrideCheck;

    public CanvasCrossfadeDraw(ImageBitmap artVersion, ImageBitmap artVersion2, Function0 action, float baseAspectRatio, Function0 action2, ImageBitmap artVersion3, Function0 action3, Function0 action4) {
        this.primaryImage = artVersion;
        this.fallbackImage = artVersion2;
        this.progress = action;
        this.duration = baseAspectRatio;
        this.progressEnd = action2;
        this.imageOverride = artVersion3;
        this.overrideActive = action3;
        this.overrideCheck = action4;
    }

    @Override
    public final Object a(Object obj) {
        V.d_2 canvasScope = new V.d_2(obj);
        p3.j_2.e(canvasScope, "$this$Canvas");
        float alpha = WidgetContentKt.crossfadeAlpha(progress, duration, progressEnd);
        // Alpha under 0.01 would be invisible, so the method returns without choosing or drawing
        // an image.
        boolean belowThreshold = alpha < 0.01f;
        if (!belowThreshold) {
            ImageBitmap imageObj = null;
            boolean override = WidgetContentKt.shouldUseOverride(imageOverride, overrideActive, overrideCheck);
            if (override) {
                ImageBitmap primaryImageObj = primaryImage;
                imageObj = primaryImageObj;
            }
            // Also reached when override is true but primaryImage is null, so the fallback covers
            // both cases.
            if (imageObj == null) {
                ImageBitmap fallbackImageObj = fallbackImage;
                imageObj = fallbackImageObj;
            }
            if (imageObj != null) {
                // The canvas size packs the float bits of width in the high 32 bits and height in
                // the low 32. Each value goes through r3.a_2.h0 and is repacked as an int pair for
                // the destination size, so 1920 and 1080 become (1920L << 32) | 1080.
                float canvasWidth = Float.intBitsToFloat((int) (canvasScope.b() >> 32));
                int pixelWidth = r3.a_2.h0(canvasWidth);
                long widthLong = pixelWidth;
                float canvasHeight = Float.intBitsToFloat((int) (canvasScope.b() & 0xffffffffL));
                int pixelHeight = r3.a_2.h0(canvasHeight);
                long heightLong = pixelHeight;
                // The height is masked so that a negative int cannot spread its sign bits over the
                // width half.
                long combinedPair = widthLong << 32 | (heightLong & 0xFFFFFFFFL);
                A.k_2.m(canvasScope, imageObj, 0L, 0L, 0L, combinedPair, alpha, null, 1, 462);
            }
        }
        return Z2.o_2.a;
    }
}
