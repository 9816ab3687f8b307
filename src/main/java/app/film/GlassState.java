package app.film;

import app.aerial.ComposeHelpers;
import androidx.compose.runtime.MutableState;

public final class GlassState {
    public boolean lastValue;
    public final MutableState active;
    public final MutableState hovered;

    /**
     * Both observable flags start false. lastValue is a plain field and is not observed.
     */
    public GlassState() {
        Boolean bool = Boolean.FALSE;
        this.active = ComposeHelpers.mutableStateOf(bool);
        this.hovered = ComposeHelpers.mutableStateOf(bool);
    }

    public final boolean getActive() {
        return (Boolean) this.active.getValue();
    }

    public final void setHovered(boolean z) {
        this.hovered.setValue(z);
    }

    /** The active flag, as the now-playing card's buttons (app.aerial.data.PressableContent) read it. */
    public final boolean isActive() {
        return getActive();
    }

    /** Shown as pressed (the active flag) while a press lasts; pressIndicatorHandler sets it. */
    public final void setPressed(boolean pressed) {
        this.active.setValue(pressed);
    }

    /** While set, a release leaves the state pressed. */
    public final boolean getKeepPressed() {
        return this.lastValue;
    }
}
