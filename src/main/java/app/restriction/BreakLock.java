/*
 * A value for a running break's lock, keyed only by its end time, so two breaks ending together
 * compare and hash as equal.
 */
package app.restriction;

/** A break is running until the given wall-clock time. */
public final class BreakLock implements LockState {
    public final long until;

    public BreakLock(long until) {
        this.until = until;
    }

    @Override
    public boolean equals(Object o) {
        // Any other LockState, or null, is never equal.
        return o instanceof BreakLock && ((BreakLock) o).until == this.until;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.until);
    }

    @Override
    public String toString() {
        return "BreakLock(until=" + this.until + ")";
    }
}
