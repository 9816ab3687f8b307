/*
 * Re-invokes SchedulePanels.ActionButton with the text, enabled flag, focus requester and click
 * action it captured, plus the composer passed in. The Integer argument is unboxed, but its value
 * is not used.
 */
package app.wallpaper;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;

/*
 * Restart lambda that recomposes an action button with its captured
 * arguments.
 */
public final class ComposeRowBlock
implements Function2 {
    public final String text;
    public final boolean enabled;
    public final FocusRequester style;
    public final Function0 onClick;
    public final int changedBits;
    public final int defaultBits;

    public ComposeRowBlock(String string, boolean bl, FocusRequester style, Function0 action, int n2, int n3) {
        this.text = string;
        this.enabled = bl;
        this.style = style;
        this.onClick = action;
        this.changedBits = n2;
        this.defaultBits = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // Sets bit 0 of the captured changed mask and passes the result through A.b_2.D as the new
        // mask. The default mask goes through unchanged, so the repeated call keeps the first
        // call's default flags.
        int n2 = A.b_2.D(this.changedBits | 1);
        SchedulePanels.ActionButton(this.text, this.enabled, this.style, this.onClick, composer, n2, this.defaultBits);
        return Unit.INSTANCE;
    }
}
