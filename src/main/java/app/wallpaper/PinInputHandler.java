/*
 * Sets up tap handling for the PIN area when enabled is true, and otherwise returns at once
 * without waiting for input. detectTapGestures takes its handlers in this order: none for double
 * tap, StateEffectLambda for long press, pressFlagHandler over entered for press, and DragHandler
 * for tap. StateEffectLambda gets the focus requester and the entered, attempts and error states.
 * DragHandler gets the scope, the focus requester and the visible and error states.
 */
package app.wallpaper;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.film.ToggleSuspendLambdaKt;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class PinInputHandler implements PointerInputEventHandler {
    public final boolean enabled;
    public final MutableState entered;
    public final FocusRequester focusRequester;
    public final MutableState attempts;
    public final MutableState error;
    public final MutableState visible;

    public PinInputHandler(boolean enabled, MutableState entered, FocusRequester focusRequester, MutableState attempts, MutableState error, MutableState visible) {
        this.enabled = enabled;
        this.entered = entered;
        this.focusRequester = focusRequester;
        this.attempts = attempts;
        this.error = error;
        this.visible = visible;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        if (this.enabled) {
            Object result = TapGestureDetectorKt.detectTapGestures(pointerInputScope, null, new StateEffectLambda(this.focusRequester, this.entered, this.attempts, this.error, 2), ToggleSuspendLambdaKt.pressFlagHandler(this.entered), new DragHandler(pointerInputScope, this.focusRequester, this.visible, this.error), continuation);
            // The suspension marker is passed back so the coroutine can resume later. Any other
            // result means detection has finished.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
