package core;

import android.content.Context;

import aerial.mitv.StandbyPolicy;
import aerial.mitv.TvInputSources;

/**
 * Static helpers about how Aerial runs as Home, under the name their callers import.
 * standbyPolicy = TvInputSources.mode (Default: Aerial answers Home).
 */
public final class ModeSettings {
    private ModeSettings() {
    }

    public static StandbyPolicy standbyPolicy(Context context) {
        return TvInputSources.mode(context);
    }
}
