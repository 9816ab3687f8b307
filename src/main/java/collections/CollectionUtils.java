/*
 * Gathers Kotlin collection extensions behind static methods with the argument order these callers
 * use, often index or count first. Each body forwards to CollectionsKt or ArraysKt, and chunked
 * and concat copy the Kotlin result into a new ArrayList.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** Static facade of the Kotlin standard library members under the name these callers import; each hands on to the real one. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** addAll(destination, elements). */
    public static boolean appendTo(Iterable elements, Collection destination) {
        // The arguments are swapped for the Kotlin call, and the result is true only when
        // destination changed.
        return CollectionsKt.addAll(destination, elements);
    }

    public static ArrayList chunked(Iterable iterable, int size) {
        // The last chunk may be shorter: five elements with size 2 give [[a,b],[c,d],[e]].
        return new ArrayList(CollectionsKt.chunked(iterable, size));
    }

    public static ArrayList concat(Collection collection, Iterable elements) {
        return new ArrayList(CollectionsKt.plus(collection, elements));
    }

    /** drop(iterable, n); the count comes first. */
    public static List drop(int n, Iterable iterable) {
        return CollectionsKt.drop(iterable, n);
    }

    public static Object first(Iterable iterable) {
        // Throws NoSuchElementException on an empty iterable, where firstOrNull returns null
        // instead.
        return CollectionsKt.first(iterable);
    }

    public static Object firstOrNull(Iterable iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    public static Object getOrNull(int index, Object[] array) {
        return ArraysKt.getOrNull(array, index);
    }

    /**
     * An index outside 0 until size gives null, so index 3 of a three-element list is null.
     */
    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static Object lastOrNull(Iterable iterable) {
        return CollectionsKt.lastOrNull(iterable);
    }

    public static List plus(Collection collection, Iterable elements) {
        return CollectionsKt.plus(collection, elements);
    }

    public static List plus(Collection collection, Object element) {
        return CollectionsKt.plus(collection, element);
    }

    public static List sortedCopy(Iterable iterable) {
        // The cast is unchecked, so elements that are not mutually Comparable fail only while
        // sorting.
        return CollectionsKt.sorted((Iterable<Comparable>) iterable);
    }

    public static List toMutableList(Collection collection) {
        return CollectionsKt.toMutableList(collection);
    }
}
