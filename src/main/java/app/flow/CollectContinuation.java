/*
 * Continuation that resumes MutableStateFlowImpl.collect. It carries fields for a ReplaySlot, a
 * collector and values. When resumed, it stores the incoming result in emittedValue, marks label
 * and calls owner.collect again with a null collector and itself.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import z3.d0_2;

public final class CollectContinuation extends ContinuationImpl {

    public ReplaySlot slot;
    public d0_2 flowValue;
    public MutableStateFlowImpl stateHolder;
    public Object sharedValue;
    public FlowCollector collector;
    public Object emittedValue;
    public final MutableStateFlowImpl owner;
    public int label;

    public CollectContinuation(MutableStateFlowImpl owner, Continuation onShutdown) {
        super(onShutdown);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object precomputed) {
        this.emittedValue = precomputed;
        this.label |= 0x80000000;

        // The value that collect returns is dropped, so this method always reports
        // COROUTINE_SUSPENDED.
        this.owner.collect(null, this);

        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
