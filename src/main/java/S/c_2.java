package S;

import androidx.compose.ui.geometry.Rect;

/** Rect.Zero under the name the callers use. */
public final class c_2 {
    public static final Rect e = Rect.Companion.getZero();

    private c_2() {
    }
}
