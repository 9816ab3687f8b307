/*
 * Second continuation for CombinedFlowCollector.emit, with extra pending and current fields. On
 * resume it stores the result in value, sets the top bit of label and returns the result of
 * calling emit again with null and itself.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {

    public Object value;
    public CombinedFlowCollector pending;
    public Object current;
    public final CombinedFlowCollector combined;
    public int label;

    public EmitContinuation2(CombinedFlowCollector combined, Continuation onShutdown) {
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
