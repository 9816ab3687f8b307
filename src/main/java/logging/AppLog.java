package logging;

import base.LogSink;

/** The app's diagnostic log under the name these callers use; lines go to AerialLog. */
public final class AppLog {
    public static final LogSink sink = new LogSink();

    private AppLog() {
    }

    public static void info(String line) {
        sink.write(line);
    }
}
