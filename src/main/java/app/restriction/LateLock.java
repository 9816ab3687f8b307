package app.restriction;

/** The time of day is outside the allowed hours. */
public final class LateLock implements LockState {
    public static final LateLock INSTANCE = new LateLock();

    private LateLock() {
    }

    @Override
    public String toString() {
        return "LateLock";
    }
}
