package app.wallpaper;

import androidx.compose.runtime.State;

/**
 * No-argument readers of one of the home screen's float states, handed to the chrome as value
 * sources; kind picks the state: 1 shelf lift, 2 frost alpha, 3 veil alpha, 4 film stopped. Each
 * returns the state's current value.
 */
public final class StateFloatGetter implements o3.a_2 {
    public final State state;
    public final int kind;

    public StateFloatGetter(State state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 1:
            case 2:
            case 3:
            case 4:
                return this.state.getValue();
            default:
                throw new IllegalStateException("StateFloatGetter kind " + this.kind);
        }
    }
}
