package app.film;

import app.aerial.ComposeHelpers;
import app.aerial.ProviderValue;

public final class GlassState {
    public boolean lastValue;
    public final ProviderValue active;
    public final ProviderValue hovered;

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
}
