/*
 * Continuation frame for ScreensaverCache.loadValue. It saves no locals, only the resume value and
 * label. On resume it sets the sign bit of label, marking a resumption, and calls loadValue again
 * with null arguments and itself as the frame.
 */
package app.wallpaper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public final ScreensaverCache this$0;
    public Object value;

    public SuspendContinuation(ScreensaverCache screensaverCache, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = screensaverCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadValue(null, null, 0L, this);
    }
}
