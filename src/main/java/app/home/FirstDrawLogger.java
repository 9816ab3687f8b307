/*
 * Logs the decor view's width, height and hardware acceleration on each of the activity's first
 * three draws. It counts every draw it is called for in the activity's shared pendingCount field,
 * which FrameLogger also reads.
 */
package app.home;

import aerial.mitv.AerialLog;

import android.view.ViewTreeObserver;

import app.orchard.tv.MainActivity;
import kotlin.collections.ArrayDeque;

public final class FirstDrawLogger implements ViewTreeObserver.OnDrawListener {
    public final MainActivity activity;

    public FirstDrawLogger(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDraw() {
        MainActivity activity = this.activity;
        int draws = activity.pendingCount + 1;
        activity.pendingCount = draws;
        // The counter keeps rising after three, so later draws only pay for the increment and the
        // check.
        if (draws <= 3) {
            ArrayDeque logLines = AerialLog.logLines;
            int width = activity.getWindow().getDecorView().getWidth();
            int height = activity.getWindow().getDecorView().getHeight();
            boolean isHardwareAccelerated = activity.getWindow().getDecorView().isHardwareAccelerated();
            AerialLog.log("draw " + draws + ": " + width + "x" + height + ", hw=" + isHardwareAccelerated);
        }
    }
}
