package base;


/** Static facade of kotlin.ResultKt members under the name these callers import; each hands on to the real one. */
public final class Result {
    private Result() {
    }

    /** exceptionOrNull of a raw result value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
