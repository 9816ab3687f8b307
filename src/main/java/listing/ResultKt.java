package listing;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Static facade of kotlin.collections members under the name these callers import. */
public final class ResultKt {
    private ResultKt() {
    }

    public static List singletonList(Object element) {
        return CollectionsKt.listOf(element);
    }
}
