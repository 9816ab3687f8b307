/*
 * Continuation for SuspendStep.apply, with fields for a saved value and step. On resume it stores
 * the result, sets the top bit of label and returns what owner.apply(null, this) returns.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetContinuation extends ContinuationImpl {

    public Object value;
    public Object savedValue;
    public SuspendStep savedStep;
    public final SuspendStep owner;
    public int label;

    public ResetContinuation(SuspendStep owner, Continuation onShutdown) {
        super(onShutdown);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object precomputed) {
        this.value = precomputed;
        this.label |= 0x80000000;

        return this.owner.apply(null, this);
    }
}
