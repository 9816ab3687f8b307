/*
 * Re-runs the AppHelper.ProgressLabel composable with a captured playback action and tint, using
 * the Composer it is given.
 */
package app.aerial.data;

import app.aerial.AerialFlows;
import androidx.compose.runtime.Composer;
import app.core.AppHelper;

import kotlin.Unit;
import functions.SuspendFunction2;

public final class SeekButtonContent implements SuspendFunction2 {
    public final int $$changed;
    public final PlaybackAction $icon;
    public final long $tintColor;

    public SeekButtonContent(PlaybackAction appState, long tintColor, int changed) {
        this.$icon = appState;
        this.$tintColor = tintColor;
        this.$$changed = changed;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The captured $$changed, with its lowest bit set and passed through
        // AerialFlows.updateChangedFlags, becomes the flags for the call.
        int updateChangedFlags = AerialFlows.updateChangedFlags(this.$$changed | 1);
        PlaybackAction appState = this.$icon;
        long tintColor = this.$tintColor;
        AppHelper.ProgressLabel(appState, tintColor, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
