/*
 * Focus-change callback that hands a fixed string to a target function each time the reported
 * focus state is focused; losing focus does nothing. The mode field picks a switch branch, but
 * both branches act the same, so mode has no effect on the result.
 */
package app.wallpaper;

import o3.Function1;
import p3.Intrinsics;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusState;

public final class ConditionalAction implements Function1 {
    public final Function1 target;
    public final String payload;
    public final int mode;

    public ConditionalAction(Function1 target, String payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object obj) {
        int i = this.mode;
        FocusState focusState = (FocusState) obj;
        switch (i) {
            case 0:
                Intrinsics.e(focusState, "it");
                if (focusState.isFocused()) {
                    this.target.invoke(this.payload);
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.e(focusState, "it");
                if (focusState.isFocused()) {
                    this.target.invoke(this.payload);
                }
                return Unit.INSTANCE;
        }
    }

    /** SchedulePanels.SettingsRow (its focus handler) hands in its row listener as a plain Function1. */
    public ConditionalAction(kotlin.jvm.functions.Function1 target, String payload, int mode) {
        // A function that already implements o3.Function1 is kept as it is; any other is wrapped
        // in a method reference to its invoke. Either way, invoke always calls through an
        // o3.Function1.
        this(target instanceof Function1 ? (Function1) target : target::invoke, payload, mode);
    }
}
