/*
 * Pointer input block that listens for gestures through ScrollDispatcher.detectGestures only when
 * enabled. It pairs a press handler built from glassState with a CallbackLambda tap callback that
 * shares this receiver and state.
 */
package app.film;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.scroll.ScrollDispatcher;

public final class ConditionalPointerHandler implements PointerInputEventHandler {
    public final boolean enabled;
    public final GlassState glassState;
    public final FocusRequester receiver;
    public final MutableState state;

    public ConditionalPointerHandler(boolean isEnabled, GlassState glassState, FocusRequester receiver, MutableState state) {
        this.enabled = isEnabled;
        this.glassState = glassState;
        this.receiver = receiver;
        this.state = state;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // When disabled, the block returns Unit at once, so no gesture detection is installed for
        // this pointer scope.
        if (this.enabled) {
            Object detectGestures = ScrollDispatcher.detectGestures(pointerInputScope, null, ToggleSuspendLambdaKt.pressIndicatorHandler(this.glassState), new CallbackLambda(pointerInputScope, this.receiver, this.state), continuation, 3);
            // The suspension marker must be returned as is so the coroutine resumes later; any
            // other result is replaced by Unit.
            if (detectGestures == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return detectGestures;
            }
        }
        return Unit.INSTANCE;
    }
}
