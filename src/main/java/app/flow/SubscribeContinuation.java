/*
 * Continuation for app.aerial.Flow.collect that keeps a D3.r_2 field. On resume it stores the
 * result, sets the top bit of label and returns flow.collect(null, this).
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubscribeContinuation extends ContinuationImpl {

    public D3.r_2 subscription;
    public Object value;
    public int label;
    public final app.aerial.Flow flow;

    public SubscribeContinuation(app.aerial.Flow flow, Continuation onShutdown) {
        super(onShutdown);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object precomputed) {
        this.value = precomputed;
        this.label |= 0x80000000;

        return this.flow.collect(null, this);
    }
}
