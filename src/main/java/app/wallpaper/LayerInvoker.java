/*
 * Stores the arguments of one WidgetContentKt.drawCaption call and repeats that call each time it
 * is invoked with a Composer and an int.
 */
package app.wallpaper;

import app.aerial.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class LayerInvoker implements Function2 {
    public final long sizeD;
    public final Modifier modifierD;
    public final long paddingD;
    public final int changedC;
    public final int changedD;

    public LayerInvoker(long size, Modifier modifier, long padding, int changed, int changed1) {
        this.sizeD = size;
        this.modifierD = modifier;
        this.paddingD = padding;
        this.changedC = changed;
        this.changedD = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // changedC gets its lowest bit set before updateChangedFlags; changedD goes through
        // unchanged as the final argument, and the int argument is unboxed and ignored.
        WidgetContentKt.drawCaption(this.sizeD, this.modifierD, this.paddingD, (Composer) obj, ComposeHelpers.updateChangedFlags(this.changedC | 1), this.changedD);
        return Unit.INSTANCE;
    }
}
