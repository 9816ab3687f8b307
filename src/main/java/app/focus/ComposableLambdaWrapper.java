package app.focus;

import app.aerial.ComposeHelpers;
import app.aerial.Composer;
import app.wallpaper2.Wallpaper;
import functions.Action;
import functions.Function1;
import functions.SuspendFunction2;
import ui.focus.AerialReceiver;
import core.Unit;

/**
 * Calls PhotoSourceTile again with the captured arguments in constructor order. The composer comes
 * from the first invoke argument.
 */
public final class ComposableLambdaWrapper implements SuspendFunction2 {
    public final int $$dirty;
    public final AerialReceiver $focusLeft;
    public final AerialReceiver $focusLeft2;
    public final AerialReceiver $focusLeft3;
    public final Function1 $modifier;
    public final boolean $onClick;
    public final AerialReceiver $onLongClick;
    public final boolean $onSubtitleClick;
    public final Wallpaper $source;
    public final Action $onSelect;
    public final int $$default;

    public ComposableLambdaWrapper(Wallpaper wallpaper, AerialReceiver aerialReceiver, AerialReceiver aerialReceiver2, AerialReceiver aerialReceiver3, AerialReceiver aerialReceiver4, boolean z, boolean z2, Function1 function1, Action action, int i, int i2) {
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
        // $$dirty gets its low bit set before updateChangedFlags; for example, 8 becomes 9.
        // $$default is passed through unchanged.
        HomeSettingsComposablesKt.PhotoSourceTile(this.$source, this.$onLongClick, this.$focusLeft, this.$focusLeft2, this.$focusLeft3, this.$onClick, this.$onSubtitleClick, this.$modifier, this.$onSelect, (Composer) obj, ComposeHelpers.updateChangedFlags(this.$$dirty | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
