package debug;

import aerial.mitv.AerialLog;

/** Diagnostic-log helpers under the name these callers use (others may add their members). */
public final class DebugLog {
    private DebugLog() {
    }

    /** Logs the three parts as one line. */
    public static void logJoined(String first, String second, String third) {
        AerialLog.log(first + second + third);
    }

    /** Logs the three parts as one line (FilmPlayerListener, FilmSupport). */
    public static void log(String first, Object second, Object third) {
        AerialLog.log(first + second + third);
    }
}
