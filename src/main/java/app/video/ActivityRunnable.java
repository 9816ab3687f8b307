package app.video;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.List;

/**
 * Posted work taking a target and one value, chosen by kind: 3 writes the log backlog to the log
 * file, 4 appends one log line. (The guard's kinds 25 and 26 are app.tv.ActivityRunnable.)
 */
public final class ActivityRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public ActivityRunnable(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                append((File) this.target, (List) this.value);
                return;
            case 4:
                append((File) this.target, java.util.Collections.singletonList(this.value));
                return;
            default:
                throw new IllegalStateException("ActivityRunnable kind " + this.kind);
        }
    }

    private static void append(File file, List lines) {
        try (Writer writer = new FileWriter(file, true)) {
            for (Object line : lines) {
                writer.write(String.valueOf(line));
                writer.write('\n');
            }
        } catch (Throwable th) {
            Log.w("AerialDiag", "could not write " + file, th);
        }
    }
}
