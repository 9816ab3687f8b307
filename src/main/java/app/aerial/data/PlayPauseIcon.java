/*
 * Composable content that shows the Pause action while playing and Play otherwise, tinted with the
 * color it receives.
 */
package app.aerial.data;

import androidx.compose.runtime.Composer;
import app.core.AppHelper;
import kotlin.Unit;
import color.ArtVersion;
import kotlin.jvm.functions.Function3;

/** Play or pause icon in the given color. */
public final class PlayPauseIcon implements Function3 {
    public final boolean playing;

    public PlayPauseIcon(boolean playing) {
        this.playing = playing;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        androidx.compose.ui.graphics.Color artVersion = (androidx.compose.ui.graphics.Color) p1;
        Composer $composer = (Composer) p2;
        int $changed = ((Number) p3).intValue();
        // When the caller has not settled the color's change bits, they are set here: 4 if the
        // composer saw a new color, 2 if not.
        if (($changed & 6) == 0) {
            $changed |= $composer.changed(ArtVersion.value(artVersion)) ? 0x4 : 0x2;
        }
        if ($composer.shouldExecute(($changed & 0x13) != 0x12, ($changed & 1))) {
            // Shifting by three moves the color's change bits into the second parameter slot, for
            // example 4 << 3 = 0x20.
            AppHelper.ProgressLabel(this.playing ? PlaybackAction.Pause : PlaybackAction.Play, ArtVersion.value(artVersion), $composer, ($changed << 3) & 0x70);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
