package app.wallpaper;

import androidx.compose.runtime.State;

/**
 * No-argument readers of one of the home screen's float states, handed to the chrome as value
 * sources; kind picks the state: 1 shelf lift, 2 frost alpha, 3 veil alpha, 4 film stopped. Each
 * returns the state's current value: the first commit's StateValueGetter (the same captures),
 * which this hands on to.
 */
public final class StateFloatGetter implements o3.a_2 {
    public final State state;
    public final int kind;
    private final StateValueGetter body;

    public StateFloatGetter(State state, int kind) {
        this.state = state;
        this.kind = kind;
        this.body = new StateValueGetter(state, kind);
    }

    @Override
    public final Object b() {
        return body.invoke();
    }
}
