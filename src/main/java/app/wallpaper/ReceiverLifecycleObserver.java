/*
 * Ties a ClockReceiver's registration to a lifecycle: it registers on start and unregisters on
 * stop. It stamps lastEvent with the current time on start and on resume. The shared BooleanRef
 * records whether the receiver is registered, so a stop without a prior start does not call
 * unregisterReceiver.
 */
package app.wallpaper;

import android.content.Context;
import android.content.IntentFilter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.time.LocalDateTime;

import androidx.compose.runtime.MutableState;
import compat.PermissionChecker;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class ReceiverLifecycleObserver implements LifecycleEventObserver {
    public final Context context;
    public final ClockReceiver receiver;
    public final IntentFilter filter;
    public final BooleanRef registered;
    public final MutableState lastEvent;

    public ReceiverLifecycleObserver(Context context, ClockReceiver receiver, IntentFilter filter, BooleanRef registered, MutableState lastEvent) {
        this.context = context;
        this.receiver = receiver;
        this.filter = filter;
        this.registered = registered;
        this.lastEvent = lastEvent;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_START:
                PermissionChecker.registerReceiver(this.context, this.receiver, this.filter, 4);
                // The flag is set after registering so that ON_STOP knows there is something to
                // undo; being a shared Ref, it is also visible to whoever created it.
                this.registered.element = true;
                this.lastEvent.setValue(LocalDateTime.now());
                return;
            case ON_RESUME:
                this.lastEvent.setValue(LocalDateTime.now());
                return;
            case ON_STOP:
                if (this.registered.element) {
                    this.context.unregisterReceiver(this.receiver);
                    this.registered.element = false;
                }
                break;
            // Every other event, such as ON_PAUSE or ON_DESTROY, does nothing.
            default:
                break;
        }
    }
}
