package lists;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Static facade of the Kotlin standard library members under the name these callers import; each hands on to the real one. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** minus(list, element): a new list without the first occurrence. */
    public static List remove(List list, Object element) {
        return CollectionsKt.minus(list, element);
    }
}
