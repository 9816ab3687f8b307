/*
 * Lazily supplies activity-scoped objects as a no-argument function whose result depends on kind:
 * a saved-state view model factory, a fully-drawn report, a ReadyState tied to the activity's
 * DrawDeferrer, a back dispatcher, or the activity's factory, store or creation extras. Kind 2
 * nests a kind-1 instance so the ReadyState can trigger reportFullyDrawn later.
 */
package activity;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import app.orchard.tv.MainActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.video.ActivityRunnable;
import app.wallpaper.LifecycleCallback;

public final class ActivityReadyGate extends Lambda implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public ActivityReadyGate(int kind, MainActivity mainActivity) {
        super(0);
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = this.activity;
                return new SavedStateViewModelFactory(mainActivity.getApplication(), mainActivity,
                        mainActivity.getIntent() != null ? mainActivity.getIntent().getExtras() : null);
            }
            case 1:
                this.activity.reportFullyDrawn();
                return Unit.INSTANCE;
            case 2: {
                MainActivity mainActivity = this.activity;
                return new ReadyState(mainActivity.drawDeferrer, new ActivityReadyGate(1, mainActivity));
            }
            case 3: {
                MainActivity mainActivity = this.activity;
                BackDispatcher dispatcher = new BackDispatcher(new MainActivityTask(0, mainActivity));
                // On API 33 and later the dispatcher is also hooked to the activity lifecycle;
                // lifecycle observers must be added on the main thread, so calls from other
                // threads are posted to the main looper.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (!Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
                        new Handler(Looper.getMainLooper()).post(new ActivityRunnable(mainActivity, 7, dispatcher));
                    } else {
                        mainActivity.lifecycleRegistry.addObserver(new LifecycleCallback(dispatcher, 1, mainActivity));
                    }
                }
                return dispatcher;
            }
            case 4:
                // viewModelFactory is a lazy value, and the cast expects it to hold a
                // ViewModelProvider.Factory.
                return (ViewModelProvider.Factory) this.activity.viewModelFactory.getValue();
            case 5:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
