/*
 * Suspension frame for BitmapLoader.fetchFrame, holding the owning loader, the resumed value and
 * the label.
 */
package app.wallpaper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThumbnailContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BitmapLoader this$0;

    public ThumbnailContinuation(BitmapLoader bitmapLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = bitmapLoader;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Sets the sign bit of label and re-enters fetchFrame with null, zero and false arguments
        // plus this frame.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchFrame(null, 0L, 0, 0, false, this);
    }
}
