package app.arrays;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Static facade of the Kotlin standard library members under the name these callers import; each hands on to the real one. */
public final class ListBuilders {
    private ListBuilders() {
    }

    public static List listOfNotNull(Object... elements) {
        return CollectionsKt.listOfNotNull(elements);
    }

    /** Kotlin's vararg mutableListOf builds an ArrayList; callers keep it as one. */
    public static ArrayList mutableListOf(Object... elements) {
        return (ArrayList) CollectionsKt.mutableListOf(elements);
    }
}
