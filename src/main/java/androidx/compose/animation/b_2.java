/*
 * Forwards both overloads to AnimatedVisibilityKt.AnimatedVisibility, passing visible, modifier,
 * enter and exit transitions, label, content, composer and the changed and defaults masks through
 * unchanged. The overloads differ only in the declared type of the content.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** AnimatedVisibility under the name the callers use. */
public final class b_2 {
    private b_2() {
    }

    public static void c(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
            Function3<? super AnimatedVisibilityScope, ? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, defaults);
    }

    /** The same, for content built as a ComposableLambda (I.k_2.e): the lambda is the real content. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void c(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
            androidx.compose.runtime.internal.ComposableLambda content, Composer composer, int changed, int defaults) {
        // The raw cast lets a ComposableLambda reach the Function3 parameter, relying on that
        // lambda also being a three-argument function.
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, (Function3) content, composer, changed, defaults);
    }
}
