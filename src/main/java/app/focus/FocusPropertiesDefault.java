/*
 * Focus-properties block that always sets up and end. Up uses the given requester, or Default when
 * it is null. End is always Default. Start and down are also set to Default only when their
 * matching flags are true.
 */
package app.focus;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusProperties;
import functions.Function1;
import intrinsics.Intrinsics;
import kotlin.Unit;

public final class FocusPropertiesDefault implements Function1 {
    public final FocusRequester $modifier;
    public final boolean $rightMost;
    public final boolean $topMost;

    public FocusPropertiesDefault(FocusRequester aerialReceiver, boolean z, boolean z2) {
        this.$modifier = aerialReceiver;
        this.$rightMost = z;
        this.$topMost = z2;
    }

    @Override
    public final Object apply(Object obj) {
        FocusProperties focusScope = (FocusProperties) obj;
        Intrinsics.checkNotNullParameter(focusScope, "$this$focusProperties");
        FocusRequester aerialReceiver = this.$modifier;
        // A null requester still sets up, but to Default.
        if (aerialReceiver == null) {
            aerialReceiver = FocusRequester.Companion.getDefault();
        }
        focusScope.setUp(aerialReceiver);
        FocusRequester aerialReceiver2 = FocusRequester.Companion.getDefault();
        focusScope.setEnd(aerialReceiver2);
        // The one Default requester from above is reused for end, start and down.
        if (this.$rightMost) {
            focusScope.setStart(aerialReceiver2);
        }
        if (this.$topMost) {
            focusScope.setDown(aerialReceiver2);
        }
        return Unit.INSTANCE;
    }
}
