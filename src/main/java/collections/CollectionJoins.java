package collections;

import kotlin.jvm.functions.Function1;

/** Static facade of the Kotlin standard library members under the name these callers import; each hands on to the real one. */
public final class CollectionJoins {
    private CollectionJoins() {
    }

    /**
     * joinToString with limit and truncated at their defaults; mask bits 1, 2, 4 and 32 mark the
     * separator, prefix, postfix and transform as defaulted.
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return a3.p_2.v0(iterable, separator, prefix, postfix, transform, mask);
    }
}
