/*
 * Suspension frame for captureFrame, holding only the resumed value and the label bits.
 */
package app.wallpaper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SaveContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object value) {
        // Sets the sign bit of labelBits before re-entering captureFrame with a null argument and
        // this frame.
        this.result = value;
        this.labelBits |= Integer.MIN_VALUE;
        return WallpaperKt.captureFrame(null, this);
    }

    public SaveContinuation(Continuation continuation) {
        super(continuation);
    }
}
