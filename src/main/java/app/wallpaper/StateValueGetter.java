/*
 * Reads a numeric State on each call. Mode 0 turns the value into a Boolean test; every other mode
 * returns the value as a boxed Float.
 */
package app.wallpaper;

import androidx.compose.runtime.State;
import o3.Function0;

public final class StateValueGetter implements Function0 {
    public final State valueState;
    public final int mode;

    public StateValueGetter(State valueState, int mode) {
        this.mode = mode;
        this.valueState = valueState;
    }

    @Override
    public Object invoke() {
        switch (this.mode) {
            // The comparison is strict: 0.005 or exactly 0.01 gives false, and 0.02 gives true.
            case 0: return ((Number) this.valueState.getValue()).floatValue() > 0.01f;
            case 1: return ((Number) this.valueState.getValue()).floatValue();
            case 2: return ((Number) this.valueState.getValue()).floatValue();
            case 3: return ((Number) this.valueState.getValue()).floatValue();
            default: return ((Number) this.valueState.getValue()).floatValue();
        }
    }
}
