/*
 * Shifts one of two counters by one: kind 0 adjusts an AppState's refreshCount, and any other kind
 * adjusts a SnapshotState's count. Neither method checks bounds, so increments and decrements must
 * be paired to bring the count back to where it began.
 */
package app.aerial;

import app.snapshot.SnapshotState;

public final class Counter {
    public final int kind;
    public final Object target;

    public Counter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final void decrement() {
        int i = this.kind;
        Object obj = this.target;
        if (i != 0) {
            ((SnapshotState) obj).count--;
        } else {
            ((AppState) obj).refreshCount--;
        }
    }

    public final void increment() {
        int i = this.kind;
        Object obj = this.target;
        if (i != 0) {
            ((SnapshotState) obj).count++;
        } else {
            ((AppState) obj).refreshCount++;
        }
    }
}
