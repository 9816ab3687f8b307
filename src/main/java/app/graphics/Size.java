package app.graphics;

/** Packed x/y float pairs. */
public final class Size {
    private Size() {
    }

    /** Whether the packed pair equals zero (other is the packed zero, 0L). */
    public static boolean isZero(long packed, long other) {
        return packed == other;
    }
}
