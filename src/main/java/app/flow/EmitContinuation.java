/*
 * Continuation for CombinedFlowCollector.emit. On resume it stores the result in value, sets the
 * top bit of label and re-enters emit with a null value and this object, returning whatever emit
 * returns.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public Object value;
    public final CombinedFlowCollector combined;
    public int label;

    public EmitContinuation(CombinedFlowCollector combined, Continuation onShutdown) {
        super(onShutdown);
        this.combined = combined;
    }

    @Override
    public final Object invokeSuspend(Object precomputed) {
        this.value = precomputed;
        this.label |= 0x80000000;

        return this.combined.emit(null, this);
    }
}
