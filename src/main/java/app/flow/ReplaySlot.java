/*
 * Collector slot for MutableStateFlowImpl that is free while pendingValue is null. Method a claims
 * it by storing AerialMerger.ALLOCATED; method b releases it by clearing the reference to null and
 * returns D3.c_2.a.
 */
package app.flow;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;

public final class ReplaySlot extends D3.d_2 {

    public final AtomicReference pendingValue = new AtomicReference(null);

    @Override
    public final boolean a(D3.b_2 slot) {
        MutableStateFlowImpl state = (MutableStateFlowImpl) slot;
        AtomicReference ref = this.pendingValue;

        // Any non-null value means another collector already holds this slot.
        if (ref.get() != null) {
            return false;
        }

        ref.set(AerialMerger.ALLOCATED);

        return true;
    }

    @Override
    public final Continuation[] b(D3.b_2 slot) {
        MutableStateFlowImpl state = (MutableStateFlowImpl) slot;
        this.pendingValue.set(null);

        return D3.c_2.a;
    }
}
