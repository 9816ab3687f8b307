package app.util;

import android.util.Log;

/** A warning line in the system log. */
public final class AppLog {
    private AppLog() {
    }

    public static void log(String message) {
        Log.w("AerialLayout", message);
    }
}
