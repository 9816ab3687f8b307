/*
 * Holds the arguments of one DeviceSettingsContent call and replays that call when invoked with a
 * composer. The fields are final, so every replay uses the same kidsMode, onBack and modifier.
 */
package controls;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.wallpaper.SchedulePanels;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Recomposition callback of SchedulePanels.DeviceSettingsContent: calls it again with the captured
 * arguments and the caller's flags.
 */
public final class SettingsContentRestarter implements o3.e_2 {
    public final boolean kidsMode;
    public final Function0 onBack;
    public final Modifier modifier;
    public final int changed;

    public SettingsContentRestarter(boolean kidsMode, Function0 onBack, Modifier modifier, int changed) {
        this.kidsMode = kidsMode;
        this.onBack = onBack;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object i(Object composer, Object ignored) {
        // The lowest bit is set on the saved flags before A.b_2.D gets them, and the second
        // argument of i is never read.
        SchedulePanels.DeviceSettingsContent(this.kidsMode, this.onBack, this.modifier, (Composer) composer, A.b_2.D(this.changed | 1));
        return Unit.INSTANCE;
    }
}
