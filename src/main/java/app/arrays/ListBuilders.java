package app.arrays;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Static facade of the Kotlin standard library members under the name these callers import; each hands on to the real one. */
public final class ListBuilders {
    private ListBuilders() {
    }

    public static List listOfNotNull(Object... elements) {
        return CollectionsKt.listOfNotNull(elements);
    }

    public static List mutableListOf(Object... elements) {
        return CollectionsKt.mutableListOf(elements);
    }
}
