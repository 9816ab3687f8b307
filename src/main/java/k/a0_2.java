/*
 * A single stateless static accessor; the decay spec comes from rememberSplineBasedDecay, so it is
 * remembered across recompositions.
 */
package k;

import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec_androidKt;
import androidx.compose.runtime.Composer;

/** rememberSplineBasedDecay() under the name the callers use. */
public final class a0_2 {
    private a0_2() {
    }

    public static DecayAnimationSpec a(Composer composer) {
        return SplineBasedFloatDecayAnimationSpec_androidKt.rememberSplineBasedDecay(composer, 0);
    }
}
