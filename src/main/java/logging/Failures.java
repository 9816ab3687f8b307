package logging;

/** Static facade of kotlin.ResultKt's createFailure under the name these callers import. */
public final class Failures {
    private Failures() {
    }

    /** createFailure(exception), for a runCatching whose result is dropped. */
    public static Object toFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
