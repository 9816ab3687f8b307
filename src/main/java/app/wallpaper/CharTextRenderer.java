/*
 * Composable content lambda that draws one stored character as text, taking a color value from its
 * first argument and the composer and change flags from the other two.
 */
package app.wallpaper;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import ui.TextStyles;
import kotlin.Unit;
import androidx.compose.ui.graphics.Color;

public final class CharTextRenderer implements Function3 {
    public final char character;

    public CharTextRenderer(char character) { this.character = character; }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        long version = T.u_2.value(obj);
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // If the caller has not yet recorded whether the color changed, the composer is asked and
        // the answer is added to the flags, so the skip check below can rely on it.
        if ((intValue & 6) == 0) { intValue |= composer.changed(version) ? 4 : 2; }

        // Draws only when the composer says the inputs call for it; otherwise the earlier output
        // is kept by skipping to the end of the group.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            j1.g_2.d(String.valueOf(this.character), null, app.text.convert.K_2.a(TextStyles.titleSmall, version, 0L, null, 0L, null, 0, 16777214), null, 0, false, 0, 0, composer, 0, 1018);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
