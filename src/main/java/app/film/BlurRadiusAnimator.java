/*
 * Acts as one of two callbacks chosen by variant. Variant 0 builds a rounded mask bitmap sized
 * from the draw scope and hands it, with the Function0 held in target, to a CachedImageDrawer.
 * Variant 1 drives a Compose Transition from frame timestamps, scaling elapsed time by the float
 * field.
 */
package app.film;

import androidx.compose.runtime.MutableLongState;

import android.graphics.Bitmap;

import androidx.compose.animation.core.Transition;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BlurRadiusAnimator implements o3.c_2 {
    public final int variant;
    /**
     * Variant 0 multiplies scope.a() by it to get the mask corner size; variant 1 divides elapsed
     * nanoseconds by it, with zero meaning no scaling.
     */
    public final float radius;
    public final Object target;

    @Override
    public final Object a(Object obj) {
        switch (variant) {
            case 0:
                Q.f_2 scope = new Q.f_2(obj);
                p3.j_2.e(scope, "$this$drawWithCache");
                // The long from scope.i.b() packs two floats: its high 32 bits are read as the
                // width and its low 32 bits as the height.
                int width = r3.a_2.h0(Float.intBitsToFloat((int) (scope.i.b() >> 32)));
                int height = r3.a_2.h0(Float.intBitsToFloat((int) (scope.i.b() & 4294967295L)));
                ImageBitmap bitmap = null;
                // A zero or negative dimension leaves bitmap null, so the drawer has no image to
                // draw.
                if (width > 0 && height > 0) {
                    float max = scope.a() * this.radius;
                    Bitmap maskBitmap = SmoothCornersKt.cachedMask(max, max, width, height);
                    bitmap = AndroidImageBitmap_androidKt.asImageBitmap(maskBitmap);
                }
                return scope.c(new Q.e_2(new CachedImageDrawer((Function0) this.target, bitmap, width, height), 0));
            default:
                long frameTimeNanos = ((Number) obj).longValue();
                Transition transition = (Transition) this.target;
                if (!transition.isSeeking()) {
                    MutableLongState startTimeState = l.TransitionClock.startTime(transition);
                    // Long.MIN_VALUE means the clock has not started, so the first frame that is
                    // not seeking becomes time zero and fires the start callback.
                    if (startTimeState.getLongValue() == Long.MIN_VALUE) {
                        startTimeState.setLongValue(frameTimeNanos);
                        transition.onTransitionStart$animation_core(frameTimeNanos);
                    }
                    long playTime = frameTimeNanos - startTimeState.getLongValue();
                    float f = this.radius;
                    // For example, 3,000,000 ns elapsed with a value of 2.0 gives 1,500,000 ns of
                    // play time; a NaN value passes this zero check and reaches the throw below.
                    if (f != 0.0f) {
                        double scaled = (double) playTime / f;
                        if (Double.isNaN(scaled)) {
                            throw new IllegalArgumentException("Cannot round NaN value.");
                        }
                        playTime = Math.round(scaled);
                    }
                    // Only a transition without a parent gets its play time set here, but onFrame
                    // still runs for every transition, with true passed when no scaling was
                    // applied.
                    if (transition.getParentTransition() == null) {
                        transition.setPlayTimeNanos(playTime);
                    }
                    transition.onFrame$animation_core(playTime, f == 0.0f);
                }
                return Z2.o_2.a;
        }
    }

    public BlurRadiusAnimator(float f, o3.a_2 action) {
        this.variant = 0;
        this.radius = f;
        this.target = action;
    }

    public BlurRadiusAnimator(Transition transition, float f) {
        this.variant = 1;
        this.target = transition;
        this.radius = f;
    }
}
