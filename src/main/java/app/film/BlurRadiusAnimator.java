package app.film;

import androidx.compose.runtime.MutableLongState;

import android.graphics.Bitmap;

import l.c0_2;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BlurRadiusAnimator implements o3.c_2 {
    public final int variant;
    public final float radius;
    public final Object target;

    @Override
    public final Object a(Object obj) {
        switch (variant) {
            case 0:
                Q.f_2 scope = new Q.f_2(obj);
                p3.j_2.e(scope, "$this$drawWithCache");
                // The size's two 32-bit halves hold float bits: width in the high half, height in
                // the low half. Each is rounded by h0.
                int width = r3.a_2.h0(Float.intBitsToFloat((int) (scope.i.b() >> 32)));
                int height = r3.a_2.h0(Float.intBitsToFloat((int) (scope.i.b() & 4294967295L)));
                ImageBitmap bitmap = null;
                // If either side rounds to 0, no mask is made. The drawer is still installed, with
                // a null bitmap.
                if (width > 0 && height > 0) {
                    float max = scope.a() * this.radius;
                    Bitmap maskBitmap = SmoothCornersKt.cachedMask(max, max, width, height);
                    bitmap = AndroidImageBitmap_androidKt.asImageBitmap(maskBitmap);
                }
                return scope.c(new Q.e_2(new CachedImageDrawer((Function0) this.target, bitmap, width, height), 0));
            default:
                long frameTimeNanos = ((Number) obj).longValue();
                c0_2 transition = (c0_2) this.target;
                if (!transition.g()) {
                    MutableLongState startTimeState = transition.g;
                    // Long.MIN_VALUE marks an unset start. The first frame records its time as the
                    // start and sets the flag to true.
                    if (startTimeState.getLongValue() == Long.MIN_VALUE) {
                        startTimeState.setLongValue(frameTimeNanos);
                        transition.a.a.setValue(Boolean.TRUE);
                    }
                    long playTime = frameTimeNanos - startTimeState.getLongValue();
                    float f = this.radius;
                    // Here radius divides play time, and 0 means no scaling. Example: play time
                    // 1000 with f 2 gives 500. A NaN radius makes the quotient NaN and throws.
                    if (f != 0.0f) {
                        double scaled = (double) playTime / f;
                        if (Double.isNaN(scaled)) {
                            throw new IllegalArgumentException("Cannot round NaN value.");
                        }
                        playTime = Math.round(scaled);
                    }
                    if (transition.b == null) {
                        transition.f.i(playTime);
                    }
                    // The second argument is true only when f is 0.
                    transition.h(playTime, f == 0.0f);
                }
                return Z2.o_2.a;
        }
    }

    public BlurRadiusAnimator(float f, o3.a_2 action) {
        this.variant = 0;
        this.radius = f;
        this.target = action;
    }

    public BlurRadiusAnimator(c0_2 transition, float f) {
        this.variant = 1;
        this.target = transition;
        this.radius = f;
    }
}
