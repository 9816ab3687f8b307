package util;

import aerial.mitv.AerialLog;

/** Diagnostic-log helper under the name FilmSupport uses. */
public final class DebugLog {
    private DebugLog() {
    }

    /** Logs the three parts as one line. */
    public static void log(String first, Object second, Object third) {
        AerialLog.log(first + second + third);
    }
}
