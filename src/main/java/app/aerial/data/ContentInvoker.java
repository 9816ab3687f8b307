/*
 * Holds the arguments of one AppHelper.labeledButton call, and repeats that call with them each
 * time the composer invokes it, so the button can be recomposed on its own. Before passing the
 * stored flags on, it sets bit 1 in them and runs them through ComposeHelpers.updateChangedFlags.
 */
package app.aerial.data;

import app.aerial.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import app.core.AppHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/** Recomposition lambda that calls AppHelper.labeledButton again with the captured arguments. */
public final class ContentInvoker implements Function2 {
    public final String text;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 ok;
    public final ComposableLambda content;
    public final int flags;

    public ContentInvoker(String text, boolean enabled, Modifier modifier, Function0 ok, ComposableLambda content, int flags) {
        this.text = text;
        this.enabled = enabled;
        this.modifier = modifier;
        this.ok = ok;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).getClass();
        int $changed = this.flags;
        AppHelper.labeledButton(this.text, this.enabled, this.modifier, this.ok, this.content, $composer, ComposeHelpers.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
