/*
 * Read-only view over a MutableStateFlowImpl. Both collect and getValue forward to it. Method l
 * returns the view itself for the overflow and buffer settings listed below, and otherwise wraps
 * it in a D3.g_2 built from the same arguments.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;

public final class StateFlowImpl implements ReadonlyStateFlow, Flow, D3.n_2 {

    public final MutableStateFlowImpl stateFlow;

    public StateFlowImpl(MutableStateFlowImpl stateFlow) {
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Whatever the inner collect returns is dropped, so this call always reports suspended.
        this.stateFlow.collect(collector, continuation);

        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object getValue() {
        return this.stateFlow.getValue();
    }

    @Override
    public final Flow l(CoroutineContext context, int overflow, BufferOverflow bufferMode) {
        // The view is kept as is for overflow 0, 1 or -2 with DROP_OLDEST, and for 0 or -3 with
        // SUSPEND. For example, overflow 64 with SUSPEND gets wrapped.
        if ((overflow >= 0 && overflow < 2 || overflow == -2) && bufferMode == BufferOverflow.DROP_OLDEST
                || (overflow == 0 || overflow == -3) && bufferMode == BufferOverflow.SUSPEND) {
            return this;
        }

        return new D3.g_2(this, context, overflow, bufferMode);
    }
}
