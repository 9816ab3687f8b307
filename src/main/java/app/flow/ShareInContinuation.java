/*
 * Continuation for AerialMerger.emitAllFromChannel, with fields for an iterator, a closer, a
 * handled flag and a collector. On resume it re-enters that method with null, null, false and
 * itself.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShareInContinuation extends ContinuationImpl {

    public Object value;
    public B3.q_2 iterator;
    public B3.b_2 closer;
    public boolean handled;
    public FlowCollector collector;
    public int label;

    public ShareInContinuation(Continuation onShutdown) {
        super(onShutdown);
    }

    @Override
    public final Object invokeSuspend(Object precomputed) {
        this.value = precomputed;
        this.label |= 0x80000000;

        return AerialMerger.emitAllFromChannel(null, null, false, this);
    }
}
