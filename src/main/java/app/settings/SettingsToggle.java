package app.settings;

import androidx.compose.ui.focus.FocusProperties;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A focusProperties block that lets its node take focus only while a flag is set (kind 1: the
 * app tile, focusable while enabled).
 */
public final class SettingsToggle implements Function1 {
    public final int kind;
    public final boolean enabled;

    public SettingsToggle(int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object receiver) {
        if (this.kind != 1) {
            throw new IllegalStateException("SettingsToggle kind " + this.kind);
        }
        ((FocusProperties) receiver).setCanFocus(this.enabled);
        return Unit.INSTANCE;
    }
}
