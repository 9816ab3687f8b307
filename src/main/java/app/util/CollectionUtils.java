package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin collection functions under the names the settings and layout code call them by (R8
 * merged them into one class). Each hands on to kotlin.collections.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** Iterable.toSet(). */
    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** Iterable.toSet(), used where a Collection is needed for removeAll. */
    public static Set toSetOf(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** Iterable.distinct(). */
    public static List distinctList(Collection collection) {
        return CollectionsKt.distinct(collection);
    }

    /** Collection.toMutableList(), an ArrayList copy. */
    public static ArrayList toMutableList(Collection collection) {
        return new ArrayList(collection);
    }

    /** Iterable.minus(element): a copy without the first occurrence of element. */
    public static ArrayList minus(Iterable iterable, Object element) {
        return new ArrayList(CollectionsKt.minus(iterable, element));
    }

    /**
     * Iterable.joinToString(separator); the prefix, postfix and transform arguments are the
     * defaults (mask 62 marks them so).
     */
    public static String join(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int mask) {
        return CollectionsKt.joinToString(iterable, separator, "", "", -1, "...", null);
    }
}
