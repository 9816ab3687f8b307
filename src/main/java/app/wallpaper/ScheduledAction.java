/*
 * Stores the arguments of WidgetContentKt.drawNetworkButton and replays the call as a two-argument
 * function that receives a Composer and an int, returning Unit.
 */
package app.wallpaper;

import java.time.LocalDateTime;

import app.aerial.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import app.functions.Function1;
import app.functions.SuspendFunction2;
import androidx.compose.ui.Modifier;
import aerial.mitv.NetworkStatus;

public final class ScheduledAction implements SuspendFunction2 {
    public final FocusRequester boxColor;
    public final Function0 icon;
    public final Function1 isDisabled;
    public final LocalDateTime isExpanded;
    public final NetworkStatus isVertical;
    public final boolean label;
    public final boolean onClick;
    public final Modifier text;

    /**
     * The trailing int is not stored; the flags passed on in invoke come from a fixed constant.
     */
    public ScheduledAction(LocalDateTime localDateTime, NetworkStatus networkStatus, boolean z, boolean z2, FocusRequester aerialReceiver, Function1 function1, Function0 action, Modifier modifier, int i) {
        this.isExpanded = localDateTime;
        this.isVertical = networkStatus;
        this.onClick = z;
        this.label = z2;
        this.boxColor = aerialReceiver;
        this.isDisabled = function1;
        this.icon = action;
        this.text = modifier;
    }

    @Override
    public final Object invoke(Object t, Object arg2) {
        ((Number) arg2).intValue();
        // The int argument is unboxed but not used; the flags value is a constant passed through
        // updateChangedFlags, so it does not depend on the caller.
        WidgetContentKt.drawNetworkButton(this.isExpanded, this.isVertical, this.onClick, this.label, this.boxColor, this.isDisabled, this.icon, this.text, (Composer) t, ComposeHelpers.updateChangedFlags(24577));
        return Unit.INSTANCE;
    }
}
