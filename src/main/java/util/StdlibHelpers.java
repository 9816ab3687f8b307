package util;

import java.util.List;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/** Static facade of kotlin.ResultKt members under the name these callers import; each hands on to the real one. */
public final class StdlibHelpers {
    private StdlibHelpers() {
    }

    /** build(builder): the finished read-only set of a buildSet builder. */
    public static Set buildEdgeSet(kotlin.collections.builders.SetBuilder builder) {
        return builder.build();
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** setOf(element). */
    public static Set edgeSet(Object element) {
        return SetsKt.setOf(element);
    }

    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The type of the Compose key event for this Android event: 2 = KeyDown, 1 = KeyUp, 0 = Unknown. */
    public static int navDirection(android.view.KeyEvent event) {
        return P.ComposeKeys.keyType(event);
    }
}
