/*
 * Continuation for DeferredAction.apply. On resume the result goes into value, label gets its top
 * bit set, and the result of owner.apply(null, this) is returned.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetContinuation2 extends ContinuationImpl {

    public Object value;
    public final DeferredAction owner;
    public int label;

    public ResetContinuation2(DeferredAction owner, Continuation onShutdown) {
        super(onShutdown);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object precomputed) {
        this.value = precomputed;
        this.label |= 0x80000000;

        return this.owner.apply(null, this);
    }
}
