package errors;

/** Static precondition helper (Kotlin require) under the name these callers import. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
