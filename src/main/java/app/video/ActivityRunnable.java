package app.video;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.List;

/**
 * Posted work taking a target and one value, chosen by kind: 3 writes the log backlog to the log
 * file, 4 appends one log line, 20 takes a one-shot draw listener off the activity. (The guard's kinds 25 and 26 are app.tv.ActivityRunnable.)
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
            case 20: {
                // Posted by app.home.RedrawListener from onDraw, where a draw listener cannot remove
                // itself: after the first draw the listener is taken off the activity's decor view.
                android.app.Activity activity = (android.app.Activity) this.target;
                activity.getWindow().getDecorView().getViewTreeObserver()
                        .removeOnDrawListener((android.view.ViewTreeObserver.OnDrawListener) this.value);
                return;
            }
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
