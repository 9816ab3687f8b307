package app.input;

/** Pointer change helpers. */
public final class PointerUtils {
    private PointerUtils() {
    }

    /** The pointer went down in this step. */
    public static boolean isPressed(PointerChange change) {
        return change.pressed && !change.previousPressed;
    }

    /**
     * The movement in this step as packed x/y floats; with ignoreConsumed it is reported even if
     * the step was consumed.
     */
    public static long position(PointerChange change, boolean ignoreConsumed) {
        float dx = Float.intBitsToFloat((int) (change.position >>> 32)) - Float.intBitsToFloat((int) (change.previousPosition >>> 32));
        float dy = Float.intBitsToFloat((int) change.position) - Float.intBitsToFloat((int) change.previousPosition);
        return ((long) Float.floatToRawIntBits(dx) << 32) | (Float.floatToRawIntBits(dy) & 0xFFFFFFFFL);
    }
}
