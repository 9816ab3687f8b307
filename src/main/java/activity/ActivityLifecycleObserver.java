/*
 * Reacts to lifecycle events for one of three targets, chosen by kind: for kind 0 a MainActivity
 * whose pending input events are cancelled on stop, for kind 1 a MainActivity whose context
 * holder, view model store and draw listener are released on destroy, and for any other kind a
 * VisibilityTracker whose visible flag follows start and stop. The target is cast inside each
 * branch, so kind and target type must agree or the first event throws ClassCastException.
 */
package activity;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.orchard.tv.MainActivity;

import visibility.VisibilityTracker;

public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public ActivityLifecycleObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                MainActivity activity = (MainActivity) this.target;
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = activity.getWindow();
                    // peekDecorView does not create a decor view, so a window that never built one
                    // is left untouched.
                    View viewPeekDecorView = window != null ? window.peekDecorView() : null;
                    if (viewPeekDecorView != null) {
                        viewPeekDecorView.cancelPendingInputEvents();
                    }
                }
                break;
            case 1:
                MainActivity activity1 = (MainActivity) this.target;
                if (event == Lifecycle.Event.ON_DESTROY) {
                    activity1.contextHolder.context = null;
                    // The store is kept across a configuration change so view models survive the
                    // recreated activity.
                    if (!activity1.isChangingConfigurations()) {
                        activity1.getViewModelStore().clear();
                    }
                    DrawDeferrer drawDeferrer = activity1.drawDeferrer;
                    Activity host = drawDeferrer.activity;
                    // DrawDeferrer is registered both as a posted runnable and as a draw listener,
                    // so both are removed.
                    host.getWindow().getDecorView().removeCallbacks(drawDeferrer);
                    host.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(drawDeferrer);
                }
                break;
            default:
                VisibilityTracker tracker = (VisibilityTracker) this.target;
                if (event == Lifecycle.Event.ON_START) {
                    tracker.visible = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    tracker.visible = false;
                }
                break;
        }
    }
}
