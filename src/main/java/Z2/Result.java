package Z2;

/** Static facade of kotlin.Result's exceptionOrNull under the name these callers import. */
public final class Result {
    private Result() {
    }

    /** exceptionOrNull of a raw result value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }

    /** exceptionOrNull of a raw result value (R8 name). */
    public static Throwable a(Object result) {
        return exceptionOrNull(result);
    }
}
