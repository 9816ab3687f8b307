package common;

/**
 * Static class that R8 merged from several libraries. Here is its Kotlin standard library member;
 * its Compose members (AnimatedLayer) belong with it in this class.
 */
public final class Helpers {
    private Helpers() {
    }

    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
