package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class StateInContinuation extends ContinuationImpl {

    public SuspendLambda suspendLambda;
    public Object value;
    public ObjectRef sink;
    public CombinedFlowCollector collector;
    public int label;

    public StateInContinuation(Continuation onShutdown) {
        super(onShutdown);
    }

    @Override
    public final Object invokeSuspend(Object precomputed) {
        this.value = precomputed;
        // Resumed collectUntil continues with the lambda, sink and collector saved in these
        // fields.
        this.label |= 0x80000000;

        return AerialMerger.collectUntil(null, null, this);
    }
}
