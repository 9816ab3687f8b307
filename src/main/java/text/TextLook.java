package text;

import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

/** TextStyle.copy under the name the film tiles use (the same as StyleUtils.copy). */
public final class TextLook {
    private TextLook() {
    }

    public static TextStyle copy(TextStyle style, long color, long fontSize, FontWeight fontWeight, long letterSpacing, Shadow shadow, int textAlign, int mask) {
        return StyleUtils.copy(style, color, fontSize, fontWeight, letterSpacing, shadow, textAlign, mask);
    }
}
