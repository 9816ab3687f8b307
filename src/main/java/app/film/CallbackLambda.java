/*
 * Serves as a one-argument callback whose behavior is fixed by variant. Variant 0 handles a tap:
 * it passes the receiver to R.t_2.b, plays the select sound and runs the Function0 currently held
 * in state. Every other variant treats the argument as a FocusState and writes the receiver into
 * state when it is focused. ConditionalPointerHandler builds it through the second constructor as
 * its tap callback.
 */
package app.film;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.functions.Function1;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.result.ResultKt;
import app.core.AppHelper;

public final class CallbackLambda implements Function1 {
    public final int variant;
    public final FocusRequester receiver;
    public final MutableState state;

    public CallbackLambda(FocusRequester aerialReceiver, MutableState mutableState, int variant) {
        this.variant = variant;
        this.receiver = aerialReceiver;
        this.state = mutableState;
    }

    /**
     * The pointer scope argument is not stored; this constructor exists only to fix variant 0.
     */
    public CallbackLambda(PointerInputScope scope, FocusRequester focusRequester, MutableState actionState) {
        this.variant = 0;
        this.receiver = focusRequester;
        this.state = actionState;
    }

    @Override
    public final Object invoke(Object arg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        FocusRequester aerialReceiver = this.receiver;
        switch (variant) {
            case 0:
                // A throw from R.t_2.b is logged and swallowed, so the sound and the stored action
                // still run.
                try {
                    R.t_2.b(aerialReceiver);
                } catch (Throwable th) {
                    ResultKt.logError(th);
                }
                // The action is read from state at call time, so replacing the stored Function0
                // changes what the next tap runs without rebuilding this object.
                AppHelper.playSelectSound();
                ((Function0) mutableState.getValue()).invoke();
                return unit;
            // Variants 1, 2, 3 and default behave the same. Losing focus leaves state untouched,
            // so state keeps the receiver that most recently gained focus.
            case 1:
                FocusState focusEvent1 = (FocusState) arg;
                if (focusEvent1.isFocused()) {
                    mutableState.setValue(aerialReceiver);
                }
                return unit;
            case 2:
                FocusState focusEvent = (FocusState) arg;
                if (focusEvent.isFocused()) {
                    mutableState.setValue(aerialReceiver);
                }
                return unit;
            case 3:
                FocusState focusEvent2 = (FocusState) arg;
                if (focusEvent2.isFocused()) {
                    mutableState.setValue(aerialReceiver);
                }
                return unit;
            default:
                FocusState focusEvent3 = (FocusState) arg;
                if (focusEvent3.isFocused()) {
                    mutableState.setValue(aerialReceiver);
                }
                return unit;
        }
    }
}
