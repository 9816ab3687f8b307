/*
 * Runs one of two guarded actions chosen by kind. Kind 0 calls a no-argument function only when
 * enabled. Any other kind passes enabled to a one-argument function, but only when it differs from
 * the stored PIN setting.
 */
package app.aerial.data;

import kotlin.Function;
import kotlin.Unit;
import app.restriction.AppSettings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import functions.Action;

public final class ToggleAction implements Action {
    public final int kind;
    public final boolean $enabled;
    /**
     * Typed as a general Function and cast per kind, so it must be a Function0 for kind 0 and a
     * Function1 otherwise, or invoke throws ClassCastException.
     */
    public final Function $effect;

    public ToggleAction(boolean enabled, Function holder, int kind) {
        this.kind = kind;
        this.$enabled = enabled;
        this.$effect = holder;
    }

    @Override // functions.Action
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function holder = this.$effect;
        boolean enabled = this.$enabled;
        switch (kind) {
            case 0:
                Function0 action = (Function0) holder;
                if (enabled) {
                    action.invoke();
                    break;
                }
                break;
            default:
                Function1 function1 = (Function1) holder;
                AppSettings appSettings = AppSettings.INSTANCE;
                // When the stored setting already equals enabled, the function is not called at
                // all.
                if (AppSettings.getPinEnabled() != enabled) {
                    function1.invoke(Boolean.valueOf(enabled));
                    break;
                }
                break;
        }
        return unit;
    }
}
