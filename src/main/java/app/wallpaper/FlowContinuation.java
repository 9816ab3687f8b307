/*
 * Continuation state for WallpaperKt.awaitReady, holding a PlayerHolder, the last resumed value
 * and a label; resuming records the value, sets the label's top bit and calls awaitReady again
 * with itself.
 */
package app.wallpaper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public PlayerHolder holder;
    public Object result;
    public int label;

    /**
     * Resumes execution of the coroutine with the given result.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WallpaperKt.awaitReady(null, this);
    }

    public FlowContinuation(Continuation continuation) {
        super(continuation);
    }
}
