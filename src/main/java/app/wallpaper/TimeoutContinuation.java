/*
 * Suspension frame for BitmapLoader.runWithTimeout. It keeps a string, a callback, a deferred, a
 * long, the resumed value and the label across suspensions.
 */
package app.wallpaper;

import kotlinx.coroutines.CompletableDeferred;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimeoutContinuation extends ContinuationImpl {
    public String L$0;
    public kotlin.jvm.functions.Function1 L$1;
    public CompletableDeferred L$2;
    public long J$0;
    public Object result;
    public int label;
    public final BitmapLoader this$0;

    public TimeoutContinuation(BitmapLoader bitmapLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = bitmapLoader;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Sets the sign bit of label and re-enters runWithTimeout with null arguments and this
        // frame.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runWithTimeout(null, null, this);
    }
}
