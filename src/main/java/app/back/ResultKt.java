/*
 * Lets Java callers register a Compose back handler, passing the composer and change flags
 * straight through.
 */
package app.back;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/** activity-compose's BackHandler(enabled, onBack) under the name AppMenus calls. */
public final class ResultKt {
    private ResultKt() {
    }

    public static void backHandler(boolean enabled, Function0 onBack, Composer composer, int changed) {
        // The trailing 0 is the default-argument mask, so enabled and onBack are both used as
        // passed.
        androidx.activity.compose.BackHandlerKt.BackHandler(enabled, onBack, composer, changed, 0);
    }
}
