/*
 * Observes a lifecycle and does one of two jobs, chosen by kind, with first and second cast to the
 * types that job needs. Kind 0 counts stops: on ON_STOP it calls the function held in a
 * MutableState and, if that returns true, adds one to a MutableIntState. Any other kind, on
 * ON_CREATE, passes W0.e_2.c(activity) to an OnBackPressedDispatcher's setOnBackInvokedDispatcher.
 */
package app.wallpaper;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.orchard.tv.MainActivity;
import kotlin.jvm.functions.Function0;

public final class LifecycleCallback implements androidx.lifecycle.LifecycleEventObserver {
    public final int kind;
    public final Object first;
    public final Object second;

    public LifecycleCallback(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        switch (kind) {
            case 0:
                State stateHolder = (MutableState) first;
                MutableIntState unitState = (MutableIntState) second;
                androidx.lifecycle.Lifecycle.Event onStopEvent = androidx.lifecycle.Lifecycle.Event.ON_STOP;
                // The function is read from the state at each ON_STOP, so one stored later is the
                // one used, and other events never call it; for example, a count of 2 becomes 3
                // after one stop that returns true.
                if (event == onStopEvent && ((Boolean) (((Function0) stateHolder.getValue())).invoke()).booleanValue()) {
                    unitState.setIntValue(unitState.getIntValue() + 1);
                }
                break;
            default:
                // Arguments of the wrong type for the kind throw ClassCastException here, and only
                // once an event arrives.
                androidx.activity.OnBackPressedDispatcher paymentHandler = (androidx.activity.OnBackPressedDispatcher) first;
                MainActivity activity = (MainActivity) second;
                androidx.lifecycle.Lifecycle.Event onCreateEvent = androidx.lifecycle.Lifecycle.Event.ON_CREATE;
                if (event == onCreateEvent) {
                    paymentHandler.setOnBackInvokedDispatcher(W0.e_2.c(activity));
                }
                break;
        }
    }
}
