/*
 * Runs a dismiss step in stages. If pendingState reads true, the step only confirms:
 * confirmedState becomes true and pendingState false, and nothing else happens. Otherwise, with
 * exitDirectly true, onExit runs at once. If exitDirectly is false, it first tries to send focus
 * to the FocusRequester mapped to the selected MirrorView, then tries to move focus through
 * focusManager, and calls onExit only when both attempts give false or throw.
 */
package app.focus;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Result.Failure;
import kotlin.Unit;
import collections.MapUtils;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusManager;
import functions.Function0;
import util.StdlibHelpers;

import java.util.Map;

public final class FocusDismissHandler implements Function0 {

    public final Function0 onExit;

    public final MutableState pendingState;

    public final MutableState confirmedState;

    public final MutableState exitDirectly;

    public final Map focusRequesters;

    public final MutableState selectedView;

    public final FocusManager focusManager;

    public FocusDismissHandler(Function0 onExit, MutableState pendingState, MutableState confirmedState, MutableState exitDirectly, Map focusRequesters, MutableState selectedView, FocusManager focusManager) {
        this.onExit = onExit;
        this.pendingState = pendingState;
        this.confirmedState = confirmedState;
        this.exitDirectly = exitDirectly;
        this.focusRequesters = focusRequesters;
        this.selectedView = selectedView;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke() {
        Map map = this.focusRequesters;
        State selected = this.selectedView;
        FocusManager focusManager = this.focusManager;
        MutableState mutableState = this.pendingState;
        // Clearing pendingState here means the next invocation skips this branch and goes on to
        // the exit logic.
        if (HomeSettingsComposablesKt.readState(mutableState)) {
            this.confirmedState.setValue(Boolean.TRUE);
            mutableState.setValue(Boolean.FALSE);
        } else {
            boolean booleanValue = (Boolean) this.exitDirectly.getValue();
            Function0 action = this.onExit;
            if (booleanValue) {
                action.invoke();
            } else {
                Object focused;
                try {
                    // Any throwable from the map lookup or from R.t_2.b is wrapped as a Result
                    // failure, and the check below turns that failure into false. A request that
                    // throws therefore counts the same as one that returned false.
                    focused = R.t_2.b((FocusRequester) MapUtils.mapGet((MirrorView) selected.getValue(), map));
                } catch (Throwable th) {
                    focused = StdlibHelpers.createFailure(th);
                }
                Boolean bool = Boolean.FALSE;
                if (focused instanceof Failure) {
                    focused = bool;
                }
                if (!((Boolean) focused).booleanValue()) {
                    Object moved;
                    try {
                        // Fallback when the selected view's requester gives false: focus is moved
                        // through the FocusManager with argument 3. A throw again counts as false,
                        // and only a false result leads to onExit.
                        moved = R.t_2.moveFocus(focusManager, 3);
                    } catch (Throwable th) {
                        moved = StdlibHelpers.createFailure(th);
                    }
                    Boolean bool2 = Boolean.FALSE;
                    if (moved instanceof Failure) {
                        moved = bool2;
                    }
                    if (!((Boolean) moved).booleanValue()) {
                        action.invoke();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
