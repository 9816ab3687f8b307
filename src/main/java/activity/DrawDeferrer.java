/*
 * Runs a queued task on the next frame draw of the activity's decor view, and unhooks its draw
 * listener once the activity has reported fully drawn or a ten-second deadline has passed. watch
 * attaches the listener once, execute stores the task and forces a redraw, onDraw runs it and
 * decides when to stop, and run removes the listener.
 */
package activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import app.orchard.tv.MainActivity;

import java.util.Objects;
import java.util.concurrent.Executor;

import app.video.ActionRunnable;

public final class DrawDeferrer implements ViewTreeObserver.OnDrawListener, Runnable, Executor {
    public final MainActivity activity;
    public final long deadline;
    public Runnable pending;
    public boolean listening;

    public DrawDeferrer(MainActivity mainActivity) {
        this.activity = mainActivity;
        // draws are watched for ten seconds at most
        this.deadline = SystemClock.uptimeMillis() + 10000;
    }

    public final void watch(View view) {
        if (this.listening) {
            return;
        }
        this.listening = true;
        view.getViewTreeObserver().addOnDrawListener(this);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.pending = runnable;
        View decorView = this.activity.getWindow().getDecorView();
        // While listening, an invalidate leads to onDraw; invalidate may only be called on the
        // main thread, so other threads use postInvalidate. Without the listener, a runnable is
        // posted for the next animation frame instead.
        if (this.listening) {
            if (Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
                decorView.invalidate();
                return;
            } else {
                decorView.postInvalidate();
                return;
            }
        }
        decorView.postOnAnimation(new ActionRunnable(12, this));
    }

    @Override
    public final void onDraw() {
        Runnable runnable = this.pending;
        if (runnable != null) {
            runnable.run();
            this.pending = null;
            MainActivity mainActivity = this.activity;
            ReadyState readyState = (ReadyState) mainActivity.readyState.getValue();
            boolean z = false;
            synchronized (readyState.lock) {
                if (readyState.reported) {
                    z = true;
                }
            }
            if (z) {
                this.listening = false;
                // Removal is posted rather than done here, because a draw listener cannot be
                // removed from inside onDraw.
                mainActivity.getWindow().getDecorView().post(this);
            }
        } else if (SystemClock.uptimeMillis() > this.deadline) {
            this.listening = false;
            this.activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
