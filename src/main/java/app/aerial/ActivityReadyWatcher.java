package app.aerial;

import android.util.Log;

/** The error log DispatchLambda 5 (Compose's merged snapshot observer) writes before it throws. */
public final class ActivityReadyWatcher {
    private ActivityReadyWatcher() {
    }

    public static void log(String message) {
        Log.e("ComposeRuntime", message);
    }
}
