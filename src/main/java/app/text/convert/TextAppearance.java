package app.text.convert;

import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

/** TextStyle.copy under the name these callers use (the same as K_2.a). */
public final class TextAppearance {
    private TextAppearance() {
    }

    public static TextStyle copy(TextStyle style, long color, long fontSize, FontWeight fontWeight, long letterSpacing, Shadow shadow, int textAlign, int mask) {
        return K_2.a(style, color, fontSize, fontWeight, letterSpacing, shadow, textAlign, mask);
    }
}
