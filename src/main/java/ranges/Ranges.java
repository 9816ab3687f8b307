package ranges;

import kotlin.ranges.RangesKt;

/** Static facade of the Kotlin standard library members under the name these callers import; each hands on to the real one. */
public final class Ranges {
    private Ranges() {
    }

    public static int coerceIn(int value, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }
}
