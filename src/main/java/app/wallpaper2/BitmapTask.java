/*
 * Task that makes a blurred copy of one bitmap through ImageUtils.blurredThumbnail, in one of
 * three modes. Modes 1 and 2 return just the blurred bitmap, and mode 0 returns a FramePair of the
 * original and the blurred copy. k makes a copy bound to a new continuation, and i runs m on such
 * a copy.
 */
package app.wallpaper2;

import android.graphics.Bitmap;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BitmapTask extends g3.i_2 implements Function2<Object, Object, Object> {
    public final int mode;
    public final Bitmap bitmap;

    public BitmapTask(final Bitmap bitmap, final Continuation continuation, final int mode) {
        super(2, continuation);
        this.mode = mode;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation k(final Continuation continuation, final Object o) {
        // Copies keep the mode, except that any value other than 0 or 1 becomes 2, which m handles
        // like 1.
        switch (this.mode) {
            default: {
                return new BitmapTask(this.bitmap, continuation, 2);
            }
            case 1: {
                return new BitmapTask(this.bitmap, continuation, 1);
            }
            case 0: {
                return new BitmapTask(this.bitmap, continuation, 0);
            }
        }
    }

    @Override
    public final Object i(final Object o, final Object o2) {
        switch (this.mode) {
            default: {
                // i does not run the receiver; m runs on the fresh copy that k binds to the given
                // continuation.
                return ((BitmapTask) this.k((Continuation) o2, (CoroutineScope) o)).m(Z2.o_2.a);
            }
            case 1: {
                return ((BitmapTask) this.k((Continuation) o2, (CoroutineScope) o)).m(Z2.o_2.a);
            }
            case 0: {
                return ((BitmapTask) this.k((Continuation) o2, (CoroutineScope) o)).m(Z2.o_2.a);
            }
        }
    }

    @Override
    public final Object m(final Object o) {
        switch (this.mode) {
            default: {
                P.f_2.b0(o);
                final float[] vignetteAlphas2 = ImageUtils.vignetteAlphas;
                return ImageUtils.blurredThumbnail(this.bitmap);
            }
            case 1: {
                P.f_2.b0(o);
                final float[] vignetteAlphas = ImageUtils.vignetteAlphas;
                return ImageUtils.blurredThumbnail(this.bitmap);
            }
            case 0: {
                P.f_2.b0(o);
                // Original first, blurred copy second.
                return new FramePair(this.bitmap, ImageUtils.blurredThumbnail(this.bitmap));
            }
        }
    }
}
