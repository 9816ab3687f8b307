/*
 * Composable text content in the sectionTitle style, colored with the color it is invoked with.
 * Its body is skipped only when the composer allows it and the color is reported unchanged.
 */
package app.aerial.data;

import app.aerial.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.text.convert.TextAppearance;
import kotlin.Unit;
import color.ArtVersion;
import kotlin.jvm.functions.Function3;
import ui.TextStyles;
import j1.ComposeHelpersKt;

/** Draws the label followed by a "›" marker in the given color. */
public final class TitleLabel implements Function3 {
    public final String label;

    public TitleLabel(String label) {
        this.label = label;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        androidx.compose.ui.graphics.Color artVersion = (androidx.compose.ui.graphics.Color) p1;
        Composer $composer = (Composer) p2;
        int $changed = ((Number) p3).intValue();
        // Change bits 2 and 4 for the color are filled in here only when the caller left them
        // unset.
        if (($changed & 6) == 0) {
            $changed |= $composer.changed(T.u_2.value(artVersion)) ? 0x4 : 0x2;
        }
        if ($composer.shouldExecute(($changed & 0x13) != 0x12, ($changed & 1))) {
            // The label and marker are joined first, and sectionTitle is copied with the received
            // color.
            ComposeHelpersKt.text(ComposeRuntime.concat(this.label, " ›"), null, TextAppearance.copy(TextStyles.sectionTitle, T.u_2.value(artVersion), 0L, null, 0L, null, 0, 16777214), null, 0, false, 0, 0, $composer, 0, 1018);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
