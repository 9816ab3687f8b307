package errors;

/** Static precondition helper (Kotlin check) under the name these callers import. */
public final class Errors {
    private Errors() {
    }

    /** A failed check: throws IllegalStateException with message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
