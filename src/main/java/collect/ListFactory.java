package collect;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Static facade of kotlin.collections' listOf under the name these callers import. */
public final class ListFactory {
    private ListFactory() {
    }

    public static List listOf(Object... elements) {
        return CollectionsKt.listOf(elements);
    }
}
