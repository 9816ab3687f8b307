/*
 * Composable callback that redraws a section title: when invoked with a Composer, it calls
 * SectionTitle with the stored key, and it ignores the Integer flags argument in favour of
 * updateChangedFlags(1).
 */
package app.focus;

import app.aerial.ComposeHelpers;
import androidx.compose.runtime.Composer;
import functions.SuspendFunction2;
import kotlin.Unit;

public final class ActionLambda implements SuspendFunction2 {
    public final int $key;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Integer) obj2).intValue();
        HomeSettingsComposablesKt.SectionTitle(this.$key, composer, ComposeHelpers.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    public ActionLambda(int i, int i2) {
        this.$key = i;
    }
}
