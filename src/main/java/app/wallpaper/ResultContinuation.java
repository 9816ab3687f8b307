/*
 * Continuation state for WallpaperKt.captureSmallFrame: resuming stores the value in result, sets
 * label's top bit and re-enters captureSmallFrame with a null first argument, returning its
 * result.
 */
package app.wallpaper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    /**
     * Resumes the coroutine after suspension with the given result.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WallpaperKt.captureSmallFrame(null, this);
    }

    public ResultContinuation(Continuation completion) {
        super(completion);
    }
}
