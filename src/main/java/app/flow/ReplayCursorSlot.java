/*
 * Collector slot for a ReplayBuffer. Method a claims the slot by copying the buffer's
 * newCollectorIndex into cursor. Method b frees it by resetting cursor to -1 and passing the old
 * cursor to updateCollectorIndex.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public final class ReplayCursorSlot extends D3.d_2 {

    public long cursor;
    public z3.k_2 pendingSlots;

    @Override
    public final boolean a(D3.b_2 slot) {
        ReplayBuffer buffer = (ReplayBuffer) slot;
        long cursor = this.cursor;

        // A cursor of zero or more means the slot is already taken, so a refuses it.
        if (cursor >= 0L) {
            return false;
        }

        long index = buffer.newCollectorIndex;
        long minIndex = buffer.minCollectorIndex;

        if (index < minIndex) {
            buffer.minCollectorIndex = index;
        }

        cursor = index;
        this.cursor = cursor;

        return true;
    }

    @Override
    public final Continuation[] b(D3.b_2 slot) {
        ReplayBuffer buffer = (ReplayBuffer) slot;
        long index = this.cursor;

        // Reset the state
        this.cursor = -1L;
        this.pendingSlots = null;

        return buffer.updateCollectorIndex(index);
    }
}
