/*
 * Applies a stored FocusRequester to the FocusProperties receiver passed to a. Variant 0 calls b
 * with the target as is; any other variant calls d and substitutes R.t_2.c when the stored target
 * is null.
 */
package app.settings;

import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;

public final class FocusPropertiesAction implements o3.c_2 {
    public final int variant;
    public final FocusRequester focusTarget;

    public FocusPropertiesAction(FocusRequester focusTarget, int variant) {
        this.variant = variant;
        this.focusTarget = focusTarget;
    }

    @Override
    public final Object a(Object arg) {
        int variant = this.variant;
        // The argument is cast without a check, so anything that is not a FocusProperties throws
        // ClassCastException here.
        FocusProperties focusScope = (FocusProperties) arg;
        switch (variant) {
            case 0:
                p3.j_2.e(focusScope, "$this$focusProperties");
                focusScope.b(this.focusTarget);
                break;
            default:
                {
                    p3.j_2.e(focusScope, "$this$focusProperties");
                    FocusRequester target = this.focusTarget;
                    // fall back to the default target when none was given
                    focusScope.d(target == null ? R.t_2.c : target);
                    break;
                }
        }
        return Z2.o_2.a;
    }
}
