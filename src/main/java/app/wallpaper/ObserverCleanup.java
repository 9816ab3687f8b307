/*
 * Undoes a lifecycle-driven receiver registration when a disposable effect ends. The observer is
 * removed first, so it gets no further lifecycle events. The ClockReceiver is unregistered only
 * while the shared flag says it is registered, and the flag is then cleared.
 */
package app.wallpaper;

import androidx.compose.runtime.DisposableEffectResult;
import android.content.Context;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class ObserverCleanup implements DisposableEffectResult {
    public final Context context;
    public final androidx.lifecycle.Lifecycle lifecycle;
    public final ReceiverLifecycleObserver observer;
    public final ClockReceiver receiver;
    /**
     * Shared by reference with the code that built this object; the flag stops a second
     * unregister, which the platform would reject with IllegalArgumentException.
     */
    public final BooleanRef state;

    public ObserverCleanup(androidx.lifecycle.Lifecycle lifecycle, ReceiverLifecycleObserver observer, BooleanRef registered, Context context, ClockReceiver receiver) {
        this.lifecycle = lifecycle;
        this.observer = observer;
        this.state = registered;
        this.context = context;
        this.receiver = receiver;
    }

    @Override
    public final void dispose() {
        this.lifecycle.removeObserver(this.observer);
        if (this.state.element) {
            this.context.unregisterReceiver(this.receiver);
            this.state.element = false;
        }
    }
}
