/*
 * Runs Aerial's Compose content as an Android dream, with the dream acting as its own lifecycle
 * and saved-state owner. The dream callbacks drive that lifecycle in order: CREATE in onCreate and
 * START once the window is attached. RESUME and PAUSE bracket dreaming, then STOP on detach and
 * DESTROY at the end. activeInstance points at the dreaming instance and is cleared only by that
 * same instance, so an older dream ending late cannot unset a newer one.
 */
package app.orchard.tv.dream;

import android.os.SystemClock;
import android.service.dreams.DreamService;
import android.view.KeyEvent;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import app.aerial.DispatchLambda;
import app.orchard.tv.MainActivity;

import kotlin.jvm.functions.Function2;

/**
 * Aerial as the system screensaver (a dream): shows the screensaver clock over the films while
 * the system dreams. activeInstance is set while it dreams.
 */
public final class AerialDream extends DreamService implements LifecycleOwner, SavedStateRegistryOwner {
    public static volatile AerialDream activeInstance;
    /** The overlay's skip count, handed to the dream's content (DispatchLambda default case). */
    public final MutableIntState config = SnapshotIntStateKt.mutableIntStateOf(0);
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final SavedStateRegistryController savedState = SavedStateRegistryController.create(this);

    @Override
    public void onCreate() {
        super.onCreate();
        // Restore must happen before the lifecycle reaches CREATED; null means there is no saved
        // state.
        savedState.performRestore(null);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Not interactive, so a key press wakes the dream instead of reaching the content.
        setInteractive(false);
        setFullscreen(true);
        ComposeView view = new ComposeView(this);
        // ComposeView finds its lifecycle and saved-state owners through the view tree, so both
        // are set before setContent.
        ViewTreeLifecycleOwner.set(view, this);
        ViewTreeSavedStateRegistryOwner.set(view, this);
        // DispatchLambda case 14, given this dream, supplies the composable content.
        view.setContent((Function2) new DispatchLambda(14, this));
        setContentView(view);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    /**
     * A key press wakes the dream (it is not interactive): Home drops the rest of that press
     * (MainActivity.wakeKeyCode) and other keys until 400 ms after the wake (lastWakeTime).
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Recorded only on the press, not the release, as the key code and its uptime.
            MainActivity.wakeKeyCode = event.getKeyCode();
            MainActivity.lastWakeTime = SystemClock.uptimeMillis();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onDreamingStarted() {
        super.onDreamingStarted();
        activeInstance = this;
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onDreamingStopped() {
        if (activeInstance == this) {
            activeInstance = null;
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onDreamingStopped();
    }

    @Override
    public void onDetachedFromWindow() {
        // STOP on detach mirrors the START sent when the window was attached.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onDetachedFromWindow();
    }

    @Override
    public void onDestroy() {
        if (activeInstance == this) {
            activeInstance = null;
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        return savedState.getSavedStateRegistry();
    }
}
