package util;

import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/** Static facade of kotlin.ResultKt members under the name these callers import; each hands on to the real one. */
public final class ResultKt {
    private ResultKt() {
    }

    /** build(builder): the finished read-only set of a buildSet builder (the builder itself, now read-only). */
    public static kotlin.collections.builders.SetBuilder copyEdges(kotlin.collections.builders.SetBuilder builder) {
        // The finished builder is itself the read-only set (an empty one stays an empty read-only set).
        builder.build();
        return builder;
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
