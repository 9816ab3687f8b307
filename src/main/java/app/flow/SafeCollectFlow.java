/*
 * Wraps a Flow so that collecting it sends every value through a CombinedFlowCollector. That
 * collector is built from this wrapper, a fresh p3.s_2 and the caller's collector.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SafeCollectFlow implements Flow {

    public final Flow flow;

    public SafeCollectFlow(Flow flow) {
        this.flow = flow;
    }

    @Override
    public final Object collect(final FlowCollector collector, Continuation continuation) {
        p3.s_2 realContent = new p3.s_2();
        realContent.j = D3.c_2.b;

        CombinedFlowCollector context = new CombinedFlowCollector(this, realContent, collector);
        Object scope = this.flow.collect(context, continuation);

        // A suspended upstream is reported as suspended; any other finish yields Unit.
        if (scope == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return scope;
        }

        return Unit.INSTANCE;
    }
}
