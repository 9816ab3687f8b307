/*
 * Saved state of a suspended WallpaperController.updateBackdrop call, holding a Bitmap and the
 * controller across the suspension; m records the result, sets label's sign bit and re-enters
 * updateBackdrop with a null first argument.
 */
package app.wallpaper2;

import android.graphics.Bitmap;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FrameStepContinuation extends g3.c_2 {
    public Bitmap L$0;
    public WallpaperController L$1;
    public Object result;
    public int label;
    public final WallpaperController this$0;

    public FrameStepContinuation(final WallpaperController this$0, final ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object m(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateBackdrop(null, this);
    }
}
