/*
 * Static forwarders to kotlin.jvm.internal.Intrinsics under single-letter names. These are
 * equality, two null checks, long comparison and the uninitialised-property throw.
 */
package p3;

import kotlin.jvm.internal.Intrinsics;

/** Static facade of kotlin.jvm.internal.Intrinsics under its R8 name. */
public final class j_2 {
    /**
     * The private constructor keeps the class uninstantiable.
     */
    private j_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * Orders two longs as -1, 0 or 1; for example, g(5, 5) gives 0.
     */
    public static int g(long first, long second) {
        return Intrinsics.compare(first, second);
    }

    /**
     * Always throws, naming propertyName in the exception.
     */
    public static void k(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
