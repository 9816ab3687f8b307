package app.stdlib;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

/** Static facade of kotlin.ResultKt members under the name these callers import; each hands on to the real one. */
public final class StdlibHelpers {
    private StdlibHelpers() {
    }

    /** createFailure(exception). */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
