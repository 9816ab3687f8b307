package base;

import aerial.mitv.AerialLog;

/** Where the app's diagnostic lines go: the diagnostic log (aerial.mitv.AerialLog). */
public final class LogSink {
    public void write(String line) {
        AerialLog.log(line);
    }
}
