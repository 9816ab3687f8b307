package app.wallpaper;

import android.graphics.Bitmap;
import app.film.SmoothCornersKt;
import app.launcher.AppEntry;

/**
 * One class holds two coroutine bodies, chosen by label. Label 0 builds rounded artwork for an app
 * entry. Label 1 writes aspectRatioHolder.a(scale) into the float ref.
 */
public final class BitmapLoadCoroutine extends g3.i_2 implements o3.e_2 {

    public final int label;
    public final Object holder;
    public Object source;
    public final float scale;

    public BitmapLoadCoroutine(p3.p_2 floatRef, float f, e3.c_2 continuation) {
        super(2, continuation);
        this.label = 1;
        this.holder = floatRef;
        scale = f;
    }

    public BitmapLoadCoroutine(float f, A.l0_2 mutableState, e3.c_2 continuation, AppEntry appEntry) {
        super(2, continuation);
        this.label = 0;
        this.source = appEntry;
        scale = f;
        this.holder = mutableState;
    }

    /**
     * Each call makes a fresh copy through k, then runs m on it, so a run never changes the
     * captured fields. For label 1, the receiver passed in becomes source on the copy.
     */
    @Override
    public final Object i(Object obj1, Object obj2) {
        int i = this.label;
        switch (i) {
            case 0:
                return ((BitmapLoadCoroutine) k((e3.c_2) obj2, (z3.A_2) obj1)).m(Z2.o_2.a);
            default:
                return ((BitmapLoadCoroutine) k((e3.c_2) obj2, (o.c0_2) obj1)).m(Z2.o_2.a);
        }
    }

    @Override
    public final e3.c_2 k(e3.c_2 continuation, Object obj2) {
        A.l0_2 mutableState;
        float f;
        int i = this.label;
        switch (i) {
            case 0:
                f = scale;
                mutableState = (A.l0_2) holder;
                return new BitmapLoadCoroutine(f, mutableState, continuation, (AppEntry) source);
            default:
                BitmapLoadCoroutine coroutine;
                coroutine = new BitmapLoadCoroutine((p3.p_2) holder, scale, continuation);
                coroutine.source = obj2;
                return coroutine;
        }
    }

    @Override
    public final Object m(Object maybeException) {
        int i = this.label;
        float targetAspectRatio = scale;
        Object holderObj = holder;
        switch (i) {
            case 0: {
                P.f_2.b0(maybeException);
                Bitmap bitmap = T.i_2.a(((AppEntry) source).artwork.image);
                // The size is read twice from the state, so both halves come from the current
                // value at each read. A packed 0x0000078000000438 gives 1920 wide and 1080 high.
                A.o1_2 sizeState = (A.l0_2) holderObj;
                float cornerRadius = WallpaperUtils.cornerRadius;
                // packed size: width in the high 32 bits, height in the low 32 bits
                Bitmap scaled = SmoothCornersKt.applyCorners(bitmap, (int) (((G0.k_2) sizeState.getValue()).a >> 32),
                        (int) (((G0.k_2) sizeState.getValue()).a & 0xffffffffL), targetAspectRatio);
                return new T.h_2(scaled);
            }
            default: {
                P.f_2.b0(maybeException);
                o.c0_2 aspectRatioHolder = (o.c0_2) source;
                ((p3.p_2) holderObj).i = aspectRatioHolder.a(targetAspectRatio);
                return Z2.o_2.a;
            }
        }
    }
}
