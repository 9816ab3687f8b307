package app.film;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.aerial.MutableState;
import app.continuations.Continuation;
import app.core.Unit;
import app.coroutines.CoroutineSingletons;
import app.input.AerialReceiver;
import app.pointer.PointerInputScope;
import app.scroll.ScrollDispatcher;

/**
 * Gesture detection is installed only when enabled. When disabled, invoke returns Unit at once and
 * no gestures are handled.
 */
public final class ConditionalPointerHandler implements PointerInputEventHandler {
    public final boolean enabled;
    public final GlassState glassState;
    public final AerialReceiver receiver;
    public final MutableState state;

    public ConditionalPointerHandler(boolean isEnabled, GlassState glassState, AerialReceiver receiver, MutableState state) {
        this.enabled = isEnabled;
        this.glassState = glassState;
        this.receiver = receiver;
        this.state = state;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        if (this.enabled) {
            Object detectGestures = ScrollDispatcher.detectGestures(pointerInputScope, null, new ToggleSuspendLambda(this.glassState, null, 0), new CallbackLambda(pointerInputScope, this.receiver, this.state), continuation, 3);
            // COROUTINE_SUSPENDED must pass up unchanged so the caller resumes later. Any other
            // result completes with Unit.
            if (detectGestures == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return detectGestures;
            }
        }
        return Unit.INSTANCE;
    }
}
