package app.aerial;

import app.aerial.scatter.Callback;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Compose's recomposer as the merged branch DispatchLambda 1 reads it: its lock, its state, the
 * changed objects it collects, and the waiting work it hands back.
 * DispatchLambda 1 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public abstract class StateBox {
    public final Object lock = new Object();
    public MutableStateFlow state;
    public final Callback pending = new Callback();

    /** The waiting work to resume now that changes are pending, or null. */
    public abstract CancellableContinuation drain();
}
