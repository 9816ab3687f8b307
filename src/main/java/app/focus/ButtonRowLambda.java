/*
 * Holds the arguments of one LabeledField call and replays that call against whatever Composer it
 * is given, so the same field can be composed again later with the captured values.
 */
package app.focus;

import app.aerial.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import functions.Function1;
import functions.SuspendFunction2;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ButtonRowLambda implements SuspendFunction2 {
    public final int labelResId;
    public final String text;
    public final Function1 icon;
    public final boolean enabled;
    public final String contentDescription;
    public final ComposableLambda onClick;
    public final int flags;
    public final int changedBits;

    public ButtonRowLambda(int i, String str, Function1 function1, boolean z, String str2, ComposableLambda composableLambda, int i2, int i3) {
        this.labelResId = i;
        this.text = str;
        this.icon = function1;
        this.enabled = z;
        this.contentDescription = str2;
        this.onClick = composableLambda;
        this.flags = i2;
        this.changedBits = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only unboxed as a type check; its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // flags is OR-ed with 1 before updateChangedFlags, so the replayed call always has bit 0
        // set in that mask, while changedBits is passed through untouched.
        HomeSettingsComposablesKt.LabeledField(this.labelResId, this.text, this.icon, this.enabled, this.contentDescription, this.onClick, composer, ComposeHelpers.updateChangedFlags(this.flags | 1), this.changedBits);
        return Unit.INSTANCE;
    }
}
