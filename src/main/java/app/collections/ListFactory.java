package app.collections;

import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/** Static facade of the Kotlin standard library members under the name these callers import; each hands on to the real one. */
public final class ListFactory {
    private ListFactory() {
    }

    public static List listOf(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** setOf(elements): a set whose elements are the given sets. */
    public static Set union(Set... elements) {
        return SetsKt.setOf(elements);
    }
}
