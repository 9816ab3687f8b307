package app.log;

import aerial.mitv.AerialLog;

import kotlin.collections.ArrayDeque;

/** The diagnostic log (aerial.mitv.AerialLog) under the names the screensaver router reads. */
public final class AppLog {
    /** AerialLog's in-memory lines (a class-init read). */
    public static final ArrayDeque logger = AerialLog.logLines;

    private AppLog() {
    }

    public static void debug(String message) {
        AerialLog.d(message);
    }
}
