package anim;

import androidx.compose.runtime.Composer;

/**
 * The composable FocusLambda's variant 1 restarts. No code in the app builds that variant and
 * nothing names the composable, so its body is not known; build draws nothing.
 */
public final class ItemStateFactory {
    private ItemStateFactory() {
    }

    public static void build(AerialAnimationState state, Observer observer, Float from, Float to, AerialInterpolator interpolator, Composer composer, int changed) {
    }
}
