/*
 * Emits a SubcomposeLayout with the given modifier and measure policy.
 */
package layouts;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.SubcomposeLayoutKt;
import kotlin.jvm.functions.Function2;

/** SubcomposeLayout(modifier, measurePolicy) under j1/ComposeHelpersKt.kt's name. */
public final class Layouts {
    private Layouts() {
    }

    /**
     * The trailing 0 is the defaults mask, so both modifier and measurePolicy are used exactly as
     * passed.
     */
    public static void layout(Modifier modifier, Function2 measurePolicy, Composer composer, int changed) {
        SubcomposeLayoutKt.SubcomposeLayout(modifier, measurePolicy, composer, changed, 0);
    }
}
