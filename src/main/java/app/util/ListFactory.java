/*
 * Turns an object array into a read-only Kotlin list through listOf(vararg elements).
 */
package app.util;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** listOf(vararg elements). */
public final class ListFactory {
    private ListFactory() {
    }

    public static List fromArray(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
