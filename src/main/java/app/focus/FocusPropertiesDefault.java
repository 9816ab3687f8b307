package app.focus;

import ui.focus.AerialReceiver;
import ui.focus.FocusScope;
import functions.Function1;
import intrinsics.Intrinsics;
import core.Unit;

/**
 * Up and end are always written. Start and down are written only when their flags are set.
 */
public final class FocusPropertiesDefault implements Function1 {
    public final AerialReceiver $modifier;
    public final boolean $rightMost;
    public final boolean $topMost;

    public FocusPropertiesDefault(AerialReceiver aerialReceiver, boolean z, boolean z2) {
        this.$modifier = aerialReceiver;
        this.$rightMost = z;
        this.$topMost = z2;
    }

    @Override
    public final Object apply(Object obj) {
        FocusScope focusScope = (FocusScope) obj;
        Intrinsics.checkNotNullParameter(focusScope, "$this$focusProperties");
        // A null modifier resolves to DEFAULT instead of leaving up untouched.
        AerialReceiver aerialReceiver = this.$modifier;
        if (aerialReceiver == null) {
            aerialReceiver = AerialReceiver.DEFAULT;
        }
        focusScope.setUp(aerialReceiver);
        AerialReceiver aerialReceiver2 = AerialReceiver.DEFAULT;
        focusScope.setEnd(aerialReceiver2);
        if (this.$rightMost) {
            focusScope.setStart(aerialReceiver2);
        }
        if (this.$topMost) {
            focusScope.setDown(aerialReceiver2);
        }
        return Unit.INSTANCE;
    }
}
