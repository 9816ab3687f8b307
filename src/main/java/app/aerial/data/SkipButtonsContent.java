/*
 * Re-runs the AppHelper.NotificationAccessCard composable with a captured enabled flag and the
 * previous and next callbacks, passing on the Composer it receives.
 */
package app.aerial.data;

import app.aerial.AerialFlows;
import androidx.compose.runtime.Composer;
import app.core.AppHelper;

import kotlin.Unit;
import functions.Function1;
import functions.SuspendFunction2;

public final class SkipButtonsContent implements SuspendFunction2 {
    public final int $$changed;
    public final boolean $enabled;
    public final Function1 $onNext;
    public final Function1 $onPrevious;

    public SkipButtonsContent(boolean enabled, Function1 onPrevious, Function1 onNext, int changed) {
        this.$enabled = enabled;
        this.$onPrevious = onPrevious;
        this.$onNext = onNext;
        this.$$changed = changed;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = AerialFlows.updateChangedFlags(this.$$changed | 1);
        boolean enabled = this.$enabled;
        Function1 function1 = this.$onPrevious;
        Function1 function12 = this.$onNext;
        // The callbacks reach the card as onPrevious first and then onNext, the same order the
        // constructor takes them in, so swapping them at either end swaps the buttons' actions.
        AppHelper.NotificationAccessCard(enabled, function1, function12, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
