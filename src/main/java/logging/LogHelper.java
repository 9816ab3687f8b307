package logging;

import aerial.mitv.AerialLog;

/** AerialLog.log of several parts joined (an R8 outline). */
public final class LogHelper {
    private LogHelper() {
    }

    public static void logParts(String first, Object second, Object third) {
        AerialLog.log(first + second + third);
    }
}
