/*
 * Saved state of a suspended WallpaperController.refreshDaily call, keeping an int and a Mutex
 * across the suspension; m records the result, sets label's sign bit and re-enters refreshDaily
 * with this object.
 */
package app.wallpaper2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IndexStepContinuation extends g3.c_2 {
    public int I$0;
    public kotlinx.coroutines.sync.Mutex L$0;
    public Object result;
    public int label;
    public final WallpaperController this$0;

    public IndexStepContinuation(final WallpaperController this$0, final ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object m(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshDaily(this);
    }
}
