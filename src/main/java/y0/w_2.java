package y0;

import androidx.compose.ui.text.font.FontWeight;

/**
 * R8 name of Compose's FontWeight, as a holder of the two weights WarmUpTask preloads (k, l: the
 * adjacent Normal and Medium; the app's text styles use regular and medium).
 */
public final class w_2 {
    private w_2() {
    }

    public static final FontWeight k = FontWeight.Companion.getNormal();
    public static final FontWeight l = FontWeight.Companion.getMedium();
}
