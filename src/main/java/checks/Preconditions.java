package checks;

/** Static precondition helpers (Kotlin require) under the name these callers import. */
public final class Preconditions {
    private Preconditions() {
    }

    /** A failed require: throws IllegalArgumentException with message. */
    public static void checkArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed require: throws IllegalArgumentException with message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
