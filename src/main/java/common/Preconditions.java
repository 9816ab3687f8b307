package common;

import androidx.media3.common.util.Assertions;

/** Static facade of media3's Assertions under the name these callers import. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }
}
