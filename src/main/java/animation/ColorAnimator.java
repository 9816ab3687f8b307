package animation;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/** animateColorAsState(color, spec, label) under the name these callers use (k.X_2.a). */
public final class ColorAnimator {
    private ColorAnimator() {
    }

    public static State animateColor(long color, AnimationSpec animationSpec, String label, Composer composer) {
        return k.X_2.a(color, animationSpec, label, composer);
    }
}
