package stdlib;

import kotlin.Result;

/** Static facade of kotlin.ResultKt members under the name these callers import; each hands on to the real one. */
public final class ResultHelper {
    private ResultHelper() {
    }

    /** exceptionOrNull of a raw result value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
