package j1;

import kotlin.ranges.RangesKt;

/**
 * coerceIn (kotlin.ranges) under the names the Java callers use. The Kotlin file
 * j1/ComposeHelpersKt.kt compiles to the class ComposeHelpersKtKt, so this name is free; other
 * static members Java calls on j1.ComposeHelpersKt go here too.
 */
public final class ComposeHelpersKt {
    private ComposeHelpersKt() {
    }

    public static int clampInt(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float clampFloat(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static long clampLong(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
