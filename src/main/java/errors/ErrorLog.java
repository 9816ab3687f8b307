package errors;

/** Static precondition helper (Kotlin check) under the name these callers import. */
public final class ErrorLog {
    private ErrorLog() {
    }

    /** A failed check: throws IllegalStateException with message. */
    public static void warn(String message) {
        throw new IllegalStateException(message);
    }
}
