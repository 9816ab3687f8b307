/*
 * Holds every argument of a FocusCard call so that the card can be composed again later. invoke
 * takes only the Composer from its arguments and replays FocusCard with the stored title,
 * callbacks, focus requesters, booleans and both masks. The changed mask is or-ed with 1 before
 * updateChangedFlags, and the second mask is passed through unchanged.
 */
package app.focus;

import app.aerial.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import functions.Function1;
import functions.SuspendFunction2;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;

public final class ComposableLambda implements SuspendFunction2 {
    public final int $$dirty;
    public final FocusRequester $focusOff;
    public final FocusRequester $focusOn;
    public final boolean $focusTarget;
    public final boolean $focusTarget2;
    public final Function0 $modifier;
    public final Function1 $onFocusChange;
    public final String $title;
    public final Function0 $value;
    public final int $changed;

    public ComposableLambda(String str, Function0 action, FocusRequester aerialReceiver, FocusRequester aerialReceiver2, Function0 action2, boolean z, boolean z2, Function1 function1, int i, int i2) {
        this.$title = str;
        this.$value = action;
        this.$focusOn = aerialReceiver;
        this.$focusOff = aerialReceiver2;
        this.$modifier = action2;
        this.$focusTarget = z;
        this.$focusTarget2 = z2;
        this.$onFocusChange = function1;
        this.$changed = i;
        this.$$dirty = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function0 action = this.$modifier;
        FocusRequester aerialReceiver = this.$focusOn;
        FocusRequester aerialReceiver2 = this.$focusOff;
        // The fields go back in the same order the constructor took them, so a new FocusCard
        // parameter has to be added at the same position in both. The Integer argument is ignored,
        // and $changed | 1 is used instead.
        HomeSettingsComposablesKt.FocusCard(this.$title, this.$value, aerialReceiver, aerialReceiver2, action, this.$focusTarget, this.$focusTarget2, this.$onFocusChange, (Composer) obj, ComposeHelpers.updateChangedFlags(this.$changed | 1), this.$$dirty);
        return Unit.INSTANCE;
    }
}
