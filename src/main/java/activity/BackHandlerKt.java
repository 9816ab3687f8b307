/*
 * Passes PinScreen's back-handler call on to activity-compose's BackHandler.
 */
package activity;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/** activity-compose's BackHandler(enabled, onBack) under the name PinScreen imports. */
public final class BackHandlerKt {
    private BackHandlerKt() {
    }

    public static void BackHandler(boolean enabled, Function0 onBack, Composer composer, int changed) {
        // The final 0 marks no argument as defaulted, so the enabled value given here is the one
        // used.
        androidx.activity.compose.BackHandlerKt.BackHandler(enabled, onBack, composer, changed, 0);
    }
}
