package app.wallpaper;

/**
 * Draws one image stretched to the canvas at the crossfade alpha. At an alpha below 0.01 nothing
 * is drawn.
 */
public final class CanvasCrossfadeDraw implements o3.c_2 {

    public final T.h_2 primaryImage;
    public final T.h_2 fallbackImage;
    public final o3.a_2 progress;
    public final float duration;
    public final o3.a_2 progressEnd;
    public final T.h_2 imageOverride;
    public final o3.a_2 overrideActive;
    public final o3.a_2 overrideCheck;

    public CanvasCrossfadeDraw(T.h_2 artVersion, T.h_2 artVersion2, o3.a_2 action, float baseAspectRatio, o3.a_2 action2, T.h_2 artVersion3, o3.a_2 action3, o3.a_2 action4) {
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
        V.d_2 canvasScope = (V.d_2) obj;
        p3.j_2.e(canvasScope, "$this$Canvas");
        float alpha = WidgetContentKt.crossfadeAlpha(progress, duration, progressEnd);
        boolean belowThreshold = alpha < 0.01f;
        if (!belowThreshold) {
            T.h_2 imageObj = null;
            boolean override = WidgetContentKt.shouldUseOverride(imageOverride, overrideActive, overrideCheck);
            // The primary image is used only when the override check passes. The fallback is used
            // otherwise or when the primary is null, and nothing is drawn if both are null.
            if (override) {
                T.h_2 primaryImageObj = primaryImage;
                imageObj = primaryImageObj;
            }
            if (imageObj == null) {
                T.h_2 fallbackImageObj = fallbackImage;
                imageObj = fallbackImageObj;
            }
            if (imageObj != null) {
                // The canvas size packs two float bit patterns. They are rounded and repacked as
                // ints, so 1920.4 by 1080.0 becomes (1920 << 32) | 1080.
                float canvasWidth = Float.intBitsToFloat((int) (canvasScope.b() >> 32));
                int pixelWidth = r3.a_2.h0(canvasWidth);
                long widthLong = pixelWidth;
                float canvasHeight = Float.intBitsToFloat((int) (canvasScope.b() & 0xffffffffL));
                int pixelHeight = r3.a_2.h0(canvasHeight);
                long heightLong = pixelHeight;
                long combinedPair = widthLong << 32 | (heightLong & 0xFFFFFFFFL);
                A.k_2.m(canvasScope, imageObj, 0L, 0L, 0L, combinedPair, alpha, null, 1, 462);
            }
        }
        return Z2.o_2.a;
    }
}
