/*
 * Continuation for AerialMerger.firstValue. On resume it stores the result in value, sets the top
 * bit of label and returns what firstValue(null, this) gives.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShareContinuation extends ContinuationImpl {

    public Object value;
    public p3.s_2 sink;
    public DeferredAction action;
    public int label;

    public ShareContinuation(Continuation onShutdown) {
        super(onShutdown);
    }

    @Override
    public final Object invokeSuspend(Object precomputed) {
        this.value = precomputed;
        this.label |= 0x80000000;

        return AerialMerger.firstValue(null, this);
    }
}
