/*
 * Disposal handle for a ReplayBuffer queue entry. Under the buffer's lock, a clears the cell at
 * index to NO_VALUE only while that cell still holds this handle, then calls cleanUpTail.
 */
package app.flow;

import z3.L_2;
import z3.k_2;

public final class SlotDisposable implements L_2 {

    public final ReplayBuffer buffer;
    public final long index;
    public final Object payload;
    public final k_2 handle;

    public SlotDisposable(ReplayBuffer buffer, long index, Object payload, k_2 handle) {
        this.buffer = buffer;
        this.index = index;
        this.payload = payload;
        this.handle = handle;
    }

    @Override
    public final void a() {
        ReplayBuffer buffer = this.buffer;
        synchronized (buffer) {
            long index = this.index;
            long localIndex = buffer.headIndex();

            // Entries below headIndex have already left the queue, so nothing is done for them.
            if (index >= localIndex) {
                Object[] array = buffer.queue;
                p3.j_2.b(array);
                long stateIndex = this.index;
                // Masking by length - 1 wraps the index into the array for a power-of-two length;
                // with length 8, index 13 gives cell 5.
                int slotIndex = (int) stateIndex & (array.length - 1);

                if (array[slotIndex] != this) {
                    return;
                } else {
                    AerialMerger.setBufferAt(array, stateIndex, AerialMerger.NO_VALUE);
                }

                buffer.cleanUpTail();
            }
        }
    }
}
