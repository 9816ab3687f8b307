package util;

import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/** Static facade of kotlin.ResultKt members under the name these callers import; each hands on to the real one. */
public final class ResultKt {
    private ResultKt() {
    }

    /** build(builder): the finished read-only set of a buildSet builder. */
    public static Set copyEdges(kotlin.collections.builders.SetBuilder builder) {
        return builder.build();
    }

    /** setOf(element). */
    public static Set edgeSet(Object element) {
        return SetsKt.setOf(element);
    }

    /** getLastIndex(list). */
    public static int lastIndexOf(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** throwOnFailure(result). */
    public static void throwIfFailed(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
