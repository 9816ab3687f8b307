package app.stdlib;

import java.util.Set;
import kotlin.collections.CollectionsKt;

/** Static facade of kotlin.ResultKt members under the name these callers import; each hands on to the real one. */
public final class ResultKt {
    private ResultKt() {
    }

    public static Set asSet(Object value) {
        return (Set) value;
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
