package a3;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Static facade of kotlin.collections.SetsKt under its R8 name. */
public final class E_2 {
    private E_2() {
    }

    public static Set h0(Set set, Object element) {
        return SetsKt.minus(set, element);
    }

    public static Set j0(Set set, Object element) {
        return SetsKt.plus(set, element);
    }

    public static Set k0(Object... elements) {
        return SetsKt.setOf(elements);
    }
}
