package k1;

import androidx.media3.common.util.Assertions;

/** R8 name of Media3's Assertions: the members the callers use. */
public final class b_2 {
    private b_2() {
    }

    /** Assertions.checkArgument(expression, message). */
    public static void b(String message, boolean expression) {
        Assertions.checkArgument(expression, message);
    }

    /** Assertions.checkArgument(expression). */
    public static void c(boolean expression) {
        Assertions.checkArgument(expression);
    }

    /** Assertions.checkStateNotNull(reference, message). */
    public static Object l(Object reference, String message) {
        return Assertions.checkStateNotNull(reference, message);
    }
}
