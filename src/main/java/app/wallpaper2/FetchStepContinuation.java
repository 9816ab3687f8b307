/*
 * Saved state of a suspended WallpaperController.backdropFromFrost call; m stores the resumed
 * result, sets label's sign bit and calls backdropFromFrost again with this object as its only
 * argument.
 */
package app.wallpaper2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchStepContinuation extends g3.c_2 {
    public WallpaperController L$0;
    public Object result;
    public int label;
    public final WallpaperController this$0;

    public FetchStepContinuation(final WallpaperController this$0, final ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object m(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.backdropFromFrost(this);
    }
}
