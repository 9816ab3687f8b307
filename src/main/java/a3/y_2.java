package a3;

import java.util.Set;

/** Holder of kotlin.collections.SetsKt.emptySet() under its R8 name. */
public final class y_2 {
    public static final Set i = kotlin.collections.SetsKt.emptySet();

    private y_2() {
    }
}
