/*
 * Focus-properties block that overrides only what it is asked to: up and down are set to the given
 * requesters when they are non-null, and start and end are set to FocusRequester.Default when
 * their flags are true.
 */
package app.focus;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusProperties;
import functions.Function1;
import intrinsics.Intrinsics;
import kotlin.Unit;

public final class FocusPropertiesBlock implements Function1 {
    public final FocusRequester $down;
    public final boolean $end;
    public final boolean $start;
    public final FocusRequester $up;

    public FocusPropertiesBlock(FocusRequester aerialReceiver, FocusRequester aerialReceiver2, boolean z, boolean z2) {
        this.$up = aerialReceiver;
        this.$down = aerialReceiver2;
        this.$start = z;
        this.$end = z2;
    }

    @Override
    public final Object apply(Object obj) {
        FocusProperties focusScope = (FocusProperties) obj;
        Intrinsics.checkNotNullParameter(focusScope, "$this$focusProperties");
        FocusRequester aerialReceiver = this.$up;
        // A null requester leaves that direction as the focus system already has it, instead of
        // clearing it.
        if (aerialReceiver != null) {
            focusScope.setUp(aerialReceiver);
        }
        FocusRequester aerialReceiver2 = this.$down;
        if (aerialReceiver2 != null) {
            focusScope.setDown(aerialReceiver2);
        }
        // The booleans only switch start and end to Default. A false flag leaves that side
        // untouched.
        if (this.$start) {
            focusScope.setStart(FocusRequester.Companion.getDefault());
        }
        if (this.$end) {
            focusScope.setEnd(FocusRequester.Companion.getDefault());
        }
        return Unit.INSTANCE;
    }
}
