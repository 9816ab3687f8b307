package a3;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Static facade of kotlin.collections.CollectionsKt under its R8 name. */
public final class p_2 {
    private p_2() {
    }

    /** plus always builds an ArrayList; callers keep it as one (PhoneWebHandler). */
    public static java.util.ArrayList B0(Collection collection, Iterable elements) {
        return (java.util.ArrayList) CollectionsKt.plus(collection, elements);
    }

    public static List C0(Collection collection, Object element) {
        return CollectionsKt.plus(collection, element);
    }

    public static List E0(Iterable iterable) {
        return CollectionsKt.sorted(iterable);
    }

    public static List F0(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** takeLast(list, n); R8 put the count first. */
    public static List H0(int n, List list) {
        return CollectionsKt.takeLast(list, n);
    }

    public static int[] J0(Collection collection) {
        return CollectionsKt.toIntArray(collection);
    }

    public static List K0(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static Set N0(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static List l0(Iterable iterable, int size) {
        return CollectionsKt.chunked(iterable, size);
    }

    public static boolean m0(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    public static List n0(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }

    /** drop(iterable, n); R8 put the count first. */
    public static List o0(int n, Iterable iterable) {
        return CollectionsKt.drop(iterable, n);
    }

    public static Object p0(List list) {
        return CollectionsKt.first(list);
    }

    public static Object q0(Iterable iterable) {
        return CollectionsKt.first(iterable);
    }

    public static Object r0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** getOrNull(list, index); R8 put the index first. */
    public static Object s0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /**
     * joinToString with limit and truncated at their defaults; mask bits 1, 2, 4 and 32 mark the
     * separator, prefix, postfix and transform as defaulted.
     */
    public static String v0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        return CollectionsKt.joinToString(iterable, separator, prefix, postfix, -1, "...", transform);
    }

    public static Comparable z0(Iterable iterable) {
        return CollectionsKt.minOrNull((Iterable<Comparable>) iterable);
    }
}
