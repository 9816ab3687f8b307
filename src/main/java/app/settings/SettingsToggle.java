package app.settings;

import androidx.compose.ui.focus.FocusProperties;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A focusProperties block on a flag (kind 1: the app tile, whose flag HomeScreenKt sets when the
 * tile ends its row): a tile that ends its row lets no D-pad move go right past it, so focus does
 * not wrap into the next row. The code shows only the flag; this use of it is a reading.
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
        if (this.enabled) {
            ((FocusProperties) receiver).setRight(androidx.compose.ui.focus.FocusRequester.Companion.getCancel());
        }
        return Unit.INSTANCE;
    }
}
