package text;

import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

/** TextStyle.copy under the name these callers use (the same as app.text.convert.K_2.a). */
public final class StyleUtils {
    private StyleUtils() {
    }

    public static TextStyle copy(TextStyle style, long color, long fontSize, FontWeight fontWeight, long letterSpacing, Shadow shadow, int textAlign, int mask) {
        return app.text.convert.K_2.a(style, color, fontSize, fontWeight, letterSpacing, shadow, textAlign, mask);
    }
}
