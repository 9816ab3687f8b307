package actions;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click actions on one MutableState, merged into one class; kind picks the body. Other owners add
 * their kinds (PinScreen 9 and 10, the Apple Remote screen 19 and 20) here.
 */
public final class StateAction implements Function0 {
    public final MutableState state;
    public final int kind;

    public StateAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 9:
                // The PIN pad's first input-mode choice: digits.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                // The second choice: arrows.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 16:
                // The about group's second action opens what the shared state shows.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 19:
            case 20:
                // The Apple Remote dialogs' first button: closes the dialog.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                // The Apple Remote pairing section: ask the first button to take focus back.
            case 22:
                // The pairing section's second button opens its dialog.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 23:
            case 24:
                // The pairing section's two dialogs: dismissed.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                // BasicText with inline content: the measured placeholder positions, as they stand.
                return this.state.getValue();
            default:
                throw new IllegalStateException("StateAction kind " + this.kind);
        }
    }
}
