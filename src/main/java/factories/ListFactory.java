package factories;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Static facade of kotlin.collections and kotlin.ResultKt members under the name these callers import. */
public final class ListFactory {
    private ListFactory() {
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** createFailure(exception). */
    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
