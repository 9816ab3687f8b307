package lists;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Static facade of the Kotlin standard library members under the name these callers import; each hands on to the real one. */
public final class ResultKt {
    private ResultKt() {
    }

    /**
     * listOf(element), null included: the device list's row of the input's own look
     * (MenuContentLambda) is this list of null.
     */
    public static List emptyListOrNull(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static int getLastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** listOfNotNull(element). */
    public static List listOfNullable(Object element) {
        return CollectionsKt.listOfNotNull(element);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
