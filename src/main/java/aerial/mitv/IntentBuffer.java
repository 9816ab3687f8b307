package aerial.mitv;

import android.content.Intent;
import android.os.SystemClock;

import java.util.List;

public abstract class IntentBuffer {

    public static List pendingIntents = a3.w_2.i;
    public static long lastPollMillis;

    // Hands out the first buffered intent only when polled within 800 ms of the previous take;
    // otherwise the buffer is dropped.
    public static Intent takeRecentIntent() {
        // Detaching the buffer first means any call that returns null also leaves the buffer
        // empty.
        List local = pendingIntents;
        pendingIntents = a3.w_2.i;

        boolean isEmpty = local.isEmpty();

        if (!isEmpty && SystemClock.uptimeMillis() - lastPollMillis <= 800L) {
            pendingIntents = a3.p_2.o0(1, local);
            // Refreshing the time means each further take needs its own poll within 800 ms of the
            // last one.
            lastPollMillis = SystemClock.uptimeMillis();

            return (Intent) a3.p_2.p0(local);
        }

        return null;
    }
}
