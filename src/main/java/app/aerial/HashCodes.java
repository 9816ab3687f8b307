package app.aerial;

/** R8 hash outlines: one data-class hash step for a float field. */
public final class HashCodes {
    private HashCodes() {
    }

    /** (hash + Float.hashCode(value)) * multiplier. */
    public static int mixFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
