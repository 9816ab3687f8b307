/*
 * Draws a crossfade between a base image and an optional overlay. The base fades out as
 * alphaFirst's value rises, and the overlay fades in with the alpha that
 * WidgetContentKt.crossfadeAlpha derives from alphaSecond, threshold and alphaLast. A frame can be
 * skipped before anything is drawn. When baseImage is null, the method calls A.k_2.q with T.u_2.b
 * and returns, so the overlay is not drawn either.
 */
package app.wallpaper;

import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CrossfadeLayerDraw implements o3.c_2 {

    public final Function0 alphaFirst;
    public final Function0 alphaSecond;
    public final float threshold;
    public final ImageBitmap baseImage;
    public final ImageBitmap overlayImage;
    public final Function0 alphaLast;

    public CrossfadeLayerDraw(Function0 fVar, Function0 fVar2, float baseAspectRatio, ImageBitmap artVersion, ImageBitmap artVersion2, Function0 fVar3) {
        this.alphaFirst = fVar;
        this.alphaSecond = fVar2;
        this.threshold = baseAspectRatio;
        this.baseImage = artVersion;
        this.overlayImage = artVersion2;
        this.alphaLast = fVar3;
    }

    @Override
    public final Object a(Object obj) {
        V.d_2 canvasScope = new V.d_2(obj);
        p3.j_2.e(canvasScope, "$this$Canvas");
        float alphaValue = ((Number) alphaFirst.invoke()).floatValue();
        Function0 overlayState = alphaSecond;
        float currentTime = threshold;
        // The early exit needs both conditions: alphaFirst above 0.99 and alphaSecond below 30% of
        // threshold. With threshold 1000, a value of 200 is below 300, so nothing is drawn this
        // frame.
        boolean overlayOpaque = alphaValue > 0.99f;
        if (overlayOpaque) {
            float alphaValue2 = ((Number) overlayState.invoke()).floatValue();
            boolean lessThanThreshold = alphaValue2 < 0.3f * currentTime;
            if (lessThanThreshold) {
                return Z2.o_2.a;
            }
        }

        ImageBitmap baseImageObj = baseImage;
        if (baseImageObj == null) {
            A.k_2.q(canvasScope, T.u_2.b, 0L, 0.0f, 126);
            return Z2.o_2.a;
        }
        ImageBitmap imageObj = baseImageObj;
        // Converts the float canvas size into the packed int width and height used as the
        // destination size, the same way CanvasCrossfadeDraw does; the height is masked so its
        // sign cannot reach the width bits.
        float canvasWidth = Float.intBitsToFloat((int) (canvasScope.b() >> 32));
        int pixelWidth = r3.a_2.h0(canvasWidth);
        long widthLong = pixelWidth;
        long widthPart = widthLong << 32;
        float canvasHeight = Float.intBitsToFloat((int) (canvasScope.b() & 0xffffffffL));
        int pixelHeight = r3.a_2.h0(canvasHeight);
        long heightLong = pixelHeight;
        long heightPart = heightLong & 0xFFFFFFFFL;
        long combinedPair = widthPart | heightPart;

        float overlayAlpha = WidgetContentKt.crossfadeAlpha(overlayState, currentTime, alphaLast);
        // The base is drawn only while the overlay alpha is under 0.99 and alphaFirst is under
        // 0.99. Its alpha is 1 minus alphaFirst, so 0.25 gives 0.75.
        boolean opaqueAlpha = overlayAlpha < 0.99f;
        boolean notTransparent = alphaValue < 0.99f;
        if (opaqueAlpha && notTransparent) {
            float baseAlpha = 1.0f - alphaValue;
            A.k_2.m(canvasScope, imageObj, 0L, 0L, 0L, combinedPair, baseAlpha, null, 1, 462);
        }

        // The overlay is drawn after the base, so it sits on top. It is skipped when null or when
        // its alpha is 0.01 or less.
        if (overlayImage != null) {
            boolean visibleOverlay = overlayAlpha > 0.01f;
            if (visibleOverlay) {
                A.k_2.m(canvasScope, overlayImage, 0L, 0L, 0L, combinedPair, overlayAlpha, null, 1, 462);
            }
        }
        return Z2.o_2.a;
    }
}
