package a3;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.SetsKt;

/** Static facade of kotlin.collections.SetsKt under its R8 name. */
public final class E_2 {
    private E_2() {
    }

    /** SetsKt's minus and plus build a new LinkedHashSet; callers keep it as one. */
    public static LinkedHashSet h0(Set set, Object element) {
        return (LinkedHashSet) SetsKt.minus(set, element);
    }

    public static LinkedHashSet j0(Set set, Object element) {
        return (LinkedHashSet) SetsKt.plus(set, element);
    }

    public static Set k0(Object... elements) {
        return SetsKt.setOf(elements);
    }
}
