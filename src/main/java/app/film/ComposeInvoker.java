/*
 * Replays one call to AppHelper.PressableSurface with arguments captured at construction, taking
 * the Composer as its first argument, so the composable can be re-run with the same inputs.
 */
package app.film;

import app.aerial.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.Modifier;
import app.core.AppHelper;

public final class ComposeInvoker implements Function2 {
    public final Function0 action;
    public final Modifier modifier;
    public final boolean enabled;
    public final FocusRequester receiver;
    public final float amount;
    public final Function1 callback;
    public final String text;
    public final ComposableLambda content;
    /**
     * changed and defaults are the bit masks from the captured call; defaults is passed through
     * unchanged.
     */
    public final int changed;
    public final int defaults;

    public ComposeInvoker(Function0 action, Modifier modifier, boolean enabled, FocusRequester aerialReceiver, float amount, Function1 function1, String text, ComposableLambda content, int changed, int defaults) {
        this.action = action;
        this.modifier = modifier;
        this.enabled = enabled;
        this.receiver = aerialReceiver;
        this.amount = amount;
        this.callback = function1;
        this.text = text;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object arg, Object changedArg) {
        Composer composer = (Composer) arg;
        // The low bit is forced on before ComposeHelpers.updateChangedFlags runs, so changed 6
        // becomes 7. The second invoke argument is not read, so the flags come only from the
        // captured value.
        int updateChangedFlags = ComposeHelpers.updateChangedFlags(changed | 1);
        AppHelper.PressableSurface(action, modifier, enabled, receiver, amount, callback, text, content, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
