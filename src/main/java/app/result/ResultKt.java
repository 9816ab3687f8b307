package app.result;

/** Static facade of kotlin.ResultKt members under the name these callers import; each hands on to the real one. */
public final class ResultKt {
    private ResultKt() {
    }

    /** createFailure(exception), for a runCatching whose result is dropped. */
    public static Object logError(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
