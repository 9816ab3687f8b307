/*
 * Lets Java callers get the spline-based float decay spec remembered in the current composition
 * through a plain static call.
 */
package widgetkit;

import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec_androidKt;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.runtime.Composer;

/** rememberSplineBasedDecay() under j1/ComposeHelpersKt.kt's name. */
public final class DecayHelpers {
    private DecayHelpers() {
    }

    public static DecayAnimationSpec<Float> rememberDecay(Composer composer) {
        // 0 is the changed mask: there are no argument flags to pass.
        return SplineBasedFloatDecayAnimationSpec_androidKt.rememberSplineBasedDecay(composer, 0);
    }
}
