package S;

import androidx.compose.ui.geometry.Rect;

/** Rect.Zero under the name the callers use. */
public final class c_2 {
    public static final Rect e = Rect.Companion.getZero();

    private c_2() {
    }

    /** rect.translate(offset) with the Offset packed: x in the high, y in the low half. */
    public static Rect translate(Rect rect, long offset) {
        return rect.translate(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) offset));
    }
}
