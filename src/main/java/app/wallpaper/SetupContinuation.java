/*
 * Suspension frame for BitmapLoader.readFrame. It keeps two ints, a long, three flags, the resumed
 * value and the label across suspensions.
 */
package app.wallpaper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetupContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public long J$0;
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;
    public Object result;
    public int label;
    public final BitmapLoader this$0;

    public SetupContinuation(BitmapLoader bitmapLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = bitmapLoader;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Sets the sign bit of label, then re-enters readFrame on the owning loader with null,
        // zero and false arguments plus this frame.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readFrame(null, 0L, 0, 0, false, false, false, this);
    }
}
