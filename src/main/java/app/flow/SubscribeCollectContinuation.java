/*
 * Continuation for ReplayBuffer.collectFrom that holds a buffer, a cursor slot, a collector and a
 * value between resumes. On resume it stores the result, sets the top bit of label and calls
 * collectFrom(owner, null, this).
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import z3.d0_2;

public final class SubscribeCollectContinuation extends ContinuationImpl {

    public ReplayBuffer buffer;
    public ReplayCursorSlot slot;
    public d0_2 flowValue;
    public FlowCollector collector;
    public Object value;
    public final ReplayBuffer owner;
    public int label;

    public SubscribeCollectContinuation(ReplayBuffer owner, Continuation onShutdown) {
        super(onShutdown);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object precomputed) {
        this.value = precomputed;
        this.label |= 0x80000000;

        // The return value of collectFrom is ignored, so suspension is always reported.
        ReplayBuffer.collectFrom(this.owner, null, this);

        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
