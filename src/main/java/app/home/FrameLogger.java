/*
 * Writes one log line for a frame callback. The line gives how long after the given start the
 * frame ran, and a snapshot of the activity: draws counted so far by FirstDrawLogger, window
 * focus, visibility, lifecycle state, visible app count, the loading flag, the flag logged as
 * screensaver and the overlay state. secsSoFar appears only as the line's prefix.
 */
package app.home;

import aerial.mitv.AerialLog;

import android.os.SystemClock;
import android.view.Choreographer;

import app.orchard.tv.MainActivity;
import kotlin.collections.ArrayDeque;

public final class FrameLogger implements Choreographer.FrameCallback {
    public final int secsSoFar;
    public final long started;
    public final MainActivity activity;

    public FrameLogger(int secsSoFar, long started, MainActivity mainActivity) {
        this.secsSoFar = secsSoFar;
        this.started = started;
        this.activity = mainActivity;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        boolean forceScreensaver = MainActivity.forceScreensaver;
        ArrayDeque logLines = AerialLog.logLines;
        // started must come from SystemClock.uptimeMillis for this difference to mean anything;
        // for example, started 1000 and now 1350 logs 350 ms.
        long uptimeMillis = SystemClock.uptimeMillis() - this.started;
        MainActivity mainActivity = this.activity;
        int draws = mainActivity.pendingCount;
        boolean hasWindowFocus = mainActivity.getWindow().getDecorView().hasWindowFocus();
        boolean isShown = mainActivity.getWindow().getDecorView().isShown();
        androidx.lifecycle.Lifecycle.State state = mainActivity.getLifecycle().getCurrentState();
        int size = mainActivity.getViewModel().getVisibleItems().size();
        boolean isLoading = mainActivity.getViewModel().isLoading();
        boolean isDialogShown = mainActivity.getViewModel().isDialogShown();
        OverlayState sortOrder = mainActivity.getViewModel().getSortOrder();
        AerialLog.log(this.secsSoFar + "s: frame after " + uptimeMillis + " ms, draws " + draws + ", focus " + hasWindowFocus + ", shown " + isShown + ", state " + state + ", apps " + size + " loaded " + isLoading + ", screensaver " + isDialogShown + ", overlay " + sortOrder);
    }
}
