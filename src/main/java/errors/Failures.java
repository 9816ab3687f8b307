package errors;

import kotlin.ResultKt;

/** Static facade of kotlin.ResultKt members under the name these callers import; each hands on to the real one. */
public final class Failures {
    private Failures() {
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
