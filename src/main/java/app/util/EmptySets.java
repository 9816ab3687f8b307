/*
 * Holds one shared, read-only empty set from the Kotlin standard library.
 */
package app.util;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Kotlin's empty set (emptySet()). */
public final class EmptySets {
    public static final Set INSTANCE = SetsKt.emptySet();

    private EmptySets() {
    }
}
