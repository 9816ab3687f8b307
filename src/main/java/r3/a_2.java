package r3;

import kotlin.math.MathKt;

/** Static facade of kotlin.math under its R8 name. */
public final class a_2 {
    private a_2() {
    }

    public static int h0(float value) {
        return MathKt.roundToInt(value);
    }
}
