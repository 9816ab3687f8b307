/*
 * Continuation for AerialMerger.collectUntil, with fields for a lambda, a p3.s_2 and a collector.
 * On resume it stores the result, sets the top bit of label and returns collectUntil(null, null,
 * this).
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateInContinuation extends ContinuationImpl {

    public g3.i_2 suspendLambda;
    public Object value;
    public p3.s_2 sink;
    public CombinedFlowCollector collector;
    public int label;

    public StateInContinuation(Continuation onShutdown) {
        super(onShutdown);
    }

    @Override
    public final Object invokeSuspend(Object precomputed) {
        this.value = precomputed;
        this.label |= 0x80000000;

        return AerialMerger.collectUntil(null, null, this);
    }
}
