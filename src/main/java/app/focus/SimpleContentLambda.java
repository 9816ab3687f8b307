/*
 * Composes ChoiceGroup with two content functions and two focus requesters. The five-argument
 * constructor sets mode 0, and the six-argument one sets mode 1.
 */
package app.focus;

import app.aerial.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function2;

public final class SimpleContentLambda implements Function2 {
    /**
     * 0 when built by the five-argument constructor and 1 when built by the six-argument
     * constructor.
     */
    public final int mode;
    public final Function1 leadingContent;
    public final FocusRequester trailingContent;
    public final FocusRequester startContent;
    public final Function1 endContent;
    public final Function2 bodyContent;

    public SimpleContentLambda(Function1 function1, FocusRequester aerialReceiverSurfaceImpl, FocusRequester aerialReceiverSurfaceImpl2, Function1 function12, Function2 suspendFunction2) {
        this.mode = 0;
        this.leadingContent = function1;
        this.trailingContent = aerialReceiverSurfaceImpl;
        this.startContent = aerialReceiverSurfaceImpl2;
        this.endContent = function12;
        this.bodyContent = suspendFunction2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // mode 1 recomposes ChoiceGroup with fixed changed flags
        switch (this.mode) {
            // Mode 0 leaves the switch and runs the shared code below.
            case 0:
                break;
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                HomeSettingsComposablesKt.ChoiceGroup(this.leadingContent, this.trailingContent, this.startContent, this.endContent, this.bodyContent, composer, ComposeHelpers.updateChangedFlags(3073));
                return Unit.INSTANCE;
            }
        }
        // Only mode 0 reaches this point; it honours the incoming changed mask and may skip.
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            // 3072 is passed raw here, while mode 1 passes 3073, which is 3072 | 1, through
            // updateChangedFlags.
            HomeSettingsComposablesKt.ChoiceGroup(this.leadingContent, this.trailingContent, this.startContent, this.endContent, this.bodyContent, composer, 3072);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The extra int only selects this constructor and mode 1.
     */
    public SimpleContentLambda(Function1 function1, FocusRequester aerialReceiverSurfaceImpl, FocusRequester aerialReceiverSurfaceImpl2, Function1 function12, Function2 suspendFunction2, int i) {
        this.mode = 1;
        this.leadingContent = function1;
        this.trailingContent = aerialReceiverSurfaceImpl;
        this.startContent = aerialReceiverSurfaceImpl2;
        this.endContent = function12;
        this.bodyContent = suspendFunction2;
    }
}
