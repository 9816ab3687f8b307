/*
 * Recomposable entry for the home settings screen. It captures the thirteen values
 * HomeSettingsComposablesKt.HomeSettingsScreen takes: two flags, a FocusArea, an index, five
 * Function0 actions, three Function1 change handlers and a StandbyPolicy. When the composer calls
 * invoke, it forwards them in constructor order together with the current composer, and it keeps
 * no state of its own.
 */
package app.focus;

import aerial.mitv.StandbyPolicy;
import app.aerial.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.home.FocusArea;
import kotlin.Unit;
import functions.Function0;
import functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FocusDialogContent implements Function2 {

    public final boolean enabled;

    public final FocusArea focusArea;

    public final Function0 firstAction;

    public final int index;

    public final Function0 secondAction;

    public final Function1 firstChangeHandler;

    public final Function0 thirdAction;

    public final Function1 secondChangeHandler;

    public final Function0 fourthAction;

    public final StandbyPolicy standbyPolicy;

    public final Function0 fifthAction;

    public final Function1 thirdChangeHandler;

    public final boolean active;

    public FocusDialogContent(boolean enabled, FocusArea focusArea, Function0 firstAction, int index, Function0 secondAction, Function1 firstChangeHandler, Function0 thirdAction, Function1 secondChangeHandler, Function0 fourthAction, StandbyPolicy standbyPolicy,
            Function0 fifthAction, Function1 thirdChangeHandler, boolean active, int changedFlags) {
        this.enabled = enabled;
        this.focusArea = focusArea;
        this.firstAction = firstAction;
        this.index = index;
        this.secondAction = secondAction;
        this.firstChangeHandler = firstChangeHandler;
        this.thirdAction = thirdAction;
        this.secondChangeHandler = secondChangeHandler;
        this.fourthAction = fourthAction;
        this.standbyPolicy = standbyPolicy;
        this.fifthAction = fifthAction;
        this.thirdChangeHandler = thirdChangeHandler;
        this.active = active;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // The flags for the nested call always come from the constant 1 through
        // ComposeHelpers.updateChangedFlags, whatever the changed argument holds. The line above
        // only forces that argument to be a non-null Integer, since a null throws on getClass.
        int flags = ComposeHelpers.updateChangedFlags(1);
        HomeSettingsComposablesKt.HomeSettingsScreen(this.enabled, this.focusArea, this.firstAction, this.index, this.secondAction, this.firstChangeHandler, this.thirdAction, this.secondChangeHandler, this.fourthAction, this.standbyPolicy, this.fifthAction, this.thirdChangeHandler, this.active, composer2, flags);
        return Unit.INSTANCE;
    }
}
