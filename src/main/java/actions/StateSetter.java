package actions;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * One-argument callbacks that write a home-screen state; kind picks the body. 7: the settings
 * panel reports whether it holds the backdrop capture (HomeScreenKt's backdropCaptured flag), as
 * StateUpdater's variant 7, which it hands on to.
 */
public final class StateSetter implements o3.c_2 {
    public final MutableState state;
    public final int kind;

    public StateSetter(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object a(Object value) {
        switch (this.kind) {
            case 7:
                // StateUpdater's variant 7 (a Boolean state), whose twin this kind is.
                return new app.settings.StateUpdater(this.state, 7).invoke(value);
                // 24: BasicText's text-with-links state; 25: its measured placeholder positions.
            case 24:
            case 25:
                this.state.setValue(value);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("StateSetter kind " + this.kind);
        }
    }
}
