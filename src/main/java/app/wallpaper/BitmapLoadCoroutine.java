/*
 * Two separate jobs share this class, chosen by label. Label 0 turns an AppEntry's artwork into an
 * ImageBitmap with corners applied, sized from a packed size held in a state. Label 1 scrolls a
 * ScrollScope by a float and stores the amount in a FloatRef. A call runs i, which builds a fresh
 * instance through k with the given continuation and then runs m on that copy. The scale field is
 * the last argument to applyCorners for label 0 and the scroll distance for label 1.
 */
package app.wallpaper;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import android.graphics.Bitmap;
import app.film.SmoothCornersKt;
import app.launcher.AppEntry;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.unit.IntSize;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Ref.FloatRef;

public final class BitmapLoadCoroutine extends g3.i_2 implements Function2<Object, Object, Object> {

    public final int label;
    /**
     * For label 1 this is a FloatRef that receives the scrolled amount; for label 0 it is the
     * MutableState holding the packed target size.
     */
    public final Object holder;
    /**
     * Label 0 takes the AppEntry from its constructor, while label 1 gets its ScrollScope only
     * when k copies the instance.
     */
    public Object source;
    public final float scale;

    public BitmapLoadCoroutine(FloatRef floatRef, float f, Continuation continuation) {
        super(2, continuation);
        this.label = 1;
        this.holder = floatRef;
        scale = f;
    }

    /**
     * Builds a label 0 instance; the argument order differs from the label 1 constructor, so each
     * constructor matches one label.
     */
    public BitmapLoadCoroutine(float f, MutableState mutableState, Continuation continuation, AppEntry appEntry) {
        super(2, continuation);
        this.label = 0;
        this.source = appEntry;
        scale = f;
        this.holder = mutableState;
    }

    @Override
    public final Object i(Object obj1, Object obj2) {
        int i = this.label;
        switch (i) {
            case 0:
                // obj1 is the receiver and obj2 the continuation, while k takes them in the
                // opposite order, so the casts must match that swap.
                return ((BitmapLoadCoroutine) k((Continuation) obj2, (CoroutineScope) obj1)).m(Z2.o_2.a);
            default:
                return ((BitmapLoadCoroutine) k((Continuation) obj2, (androidx.compose.foundation.gestures.ScrollScope) obj1)).m(Z2.o_2.a);
        }
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj2) {
        MutableState mutableState;
        float f;
        int i = this.label;
        switch (i) {
            case 0:
                f = scale;
                mutableState = (MutableState) holder;
                return new BitmapLoadCoroutine(f, mutableState, continuation, (AppEntry) source);
            default:
                BitmapLoadCoroutine coroutine;
                // The constructor cannot take the scope, so it is set on the copy before the
                // copy's m runs; m then reads it from source.
                coroutine = new BitmapLoadCoroutine((FloatRef) holder, scale, continuation);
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
                State sizeState = (MutableState) holderObj;
                float cornerRadius = WallpaperUtils.cornerRadius;
                // packed size: width in the high 32 bits, height in the low 32 bits
                Bitmap scaled = SmoothCornersKt.applyCorners(bitmap, (int) (G0.k_2.value(sizeState.getValue()) >> 32),
                        (int) (G0.k_2.value(sizeState.getValue()) & 0xffffffffL), targetAspectRatio);
                return AndroidImageBitmap_androidKt.asImageBitmap(scaled);
            }
            default: {
                P.f_2.b0(maybeException);
                // ScrollScope.scrollBy returns the distance it actually consumed, which may be
                // less than scale; that result, not scale, is written to element.
                androidx.compose.foundation.gestures.ScrollScope aspectRatioHolder = (androidx.compose.foundation.gestures.ScrollScope) source;
                ((FloatRef) holderObj).element = aspectRatioHolder.scrollBy(targetAspectRatio);
                return Z2.o_2.a;
            }
        }
    }
}
