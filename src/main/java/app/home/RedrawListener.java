/*
 * Turns each draw of the watched view tree into a message posted to the activity's handler. The
 * message is an ActivityRunnable tagged 20 that also receives this listener.
 */
package app.home;

import android.view.ViewTreeObserver;

import app.orchard.tv.MainActivity;
import app.video.ActivityRunnable;

public final class RedrawListener implements ViewTreeObserver.OnDrawListener {
    public final MainActivity activity;

    public RedrawListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDraw() {
        MainActivity activity = this.activity;
        activity.handler.post(new ActivityRunnable(activity, 20, this));
    }
}
