/*
 * Holds every argument of a PhotoSourceTile call so that the tile can be composed again later.
 * invoke takes only the Composer from its arguments and replays PhotoSourceTile with the stored
 * wallpaper, four focus requesters, two booleans and two callbacks. The first mask is or-ed with 1
 * and passed through updateChangedFlags; the second mask is passed unchanged.
 */
package app.focus;

import app.aerial.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.wallpaper2.Wallpaper;
import kotlin.jvm.functions.Function0;
import functions.Function1;
import functions.SuspendFunction2;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;

public final class ComposableLambdaWrapper implements SuspendFunction2 {
    public final int $$dirty;
    public final FocusRequester $focusLeft;
    public final FocusRequester $focusLeft2;
    public final FocusRequester $focusLeft3;
    public final Function1 $modifier;
    public final boolean $onClick;
    public final FocusRequester $onLongClick;
    public final boolean $onSubtitleClick;
    public final Wallpaper $source;
    public final Function0 $onSelect;
    public final int $$default;

    public ComposableLambdaWrapper(Wallpaper wallpaper, FocusRequester aerialReceiver, FocusRequester aerialReceiver2, FocusRequester aerialReceiver3, FocusRequester aerialReceiver4, boolean z, boolean z2, Function1 function1, Function0 action, int i, int i2) {
        this.$source = wallpaper;
        this.$onLongClick = aerialReceiver;
        this.$focusLeft = aerialReceiver2;
        this.$focusLeft2 = aerialReceiver3;
        this.$focusLeft3 = aerialReceiver4;
        this.$onClick = z;
        this.$onSubtitleClick = z2;
        this.$modifier = function1;
        this.$onSelect = action;
        this.$$dirty = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments follow the constructor's parameter order, not the field declaration order,
        // so a change to PhotoSourceTile's signature has to be mirrored in the constructor and
        // here at the same position.
        HomeSettingsComposablesKt.PhotoSourceTile(this.$source, this.$onLongClick, this.$focusLeft, this.$focusLeft2, this.$focusLeft3, this.$onClick, this.$onSubtitleClick, this.$modifier, this.$onSelect, (Composer) obj, ComposeHelpers.updateChangedFlags(this.$$dirty | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
