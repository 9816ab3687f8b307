package util;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;

/** Static facade of media3's Assertions and Log under the name these callers import. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkArgument(boolean expression) {
        Assertions.checkArgument(expression);
    }

    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
