package results;

import java.util.Set;

/** Static facade of kotlin.ResultKt members under the name these callers import; each hands on to the real one. */
public final class ResultKt {
    private ResultKt() {
    }

    /** build(builder): the finished read-only set of a buildSet builder. */
    public static Set build(kotlin.collections.builders.SetBuilder builder) {
        return builder.build();
    }

    /** createFailure(exception), for a runCatching whose result is dropped. */
    public static Object reportError(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
