/*
 * Another continuation that re-enters CombinedFlowCollector.emit. On resume it keeps the result in
 * value, ORs the top bit into label and returns what emit(null, this) gives back.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitSharedContinuation extends ContinuationImpl {

    public Object value;
    public final CombinedFlowCollector combined;
    public int label;

    public EmitSharedContinuation(CombinedFlowCollector combined, Continuation onShutdown) {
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
