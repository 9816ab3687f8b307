package app.settings;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A LaunchedEffect block that moves the focus, by kind. Kind 5 (AppMenus.UnhideAppsSheet, keyed on
 * the visibility and the number of apps): while the sheet is visible, its first entry (the focus
 * target AnimatedChoiceContent hands to it) takes the focus. The block does not suspend. The
 * continuation argument of the Java caller is not used.
 */
public final class FocusEffect implements Function2 {
    public final boolean visible;
    public final FocusRequester target;
    public final int kind;

    public FocusEffect(boolean visible, FocusRequester target, Continuation completion, int kind) {
        this.visible = visible;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (this.kind != 5) {
            throw new IllegalStateException("FocusEffect kind " + this.kind + " is built by no caller");
        }
        if (this.visible) {
            R.t_2.b(this.target);
        }
        return Unit.INSTANCE;
    }
}
