/*
 * Continuation frame for ScreensaverCache.loadState. It keeps two strings and two longs across
 * suspension points. On resume it stores the result, sets the sign bit of label and calls
 * loadState again with null arguments and itself as the frame.
 */
package app.wallpaper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final ScreensaverCache this$0;

    public StateContinuation(ScreensaverCache screensaverCache, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = screensaverCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // In the Kotlin coroutine convention, the sign bit tells the suspending method it is
        // resuming this frame, while the low bits hold the suspension point.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadState(null, null, 0L, this);
    }
}
