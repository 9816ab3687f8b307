/*
 * Hands calls straight to Kotlin's MapsKt under short static names.
 */
package a3;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Static facade of kotlin.collections.MapsKt under its R8 name. */
public final class A_2 {
    private A_2() {
    }

    /**
     * A HashMap capacity big enough for expectedSize entries without a resize.
     */
    public static int T(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Map U(Pair pair) {
        return MapsKt.mapOf(pair);
    }

    public static Map V(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
