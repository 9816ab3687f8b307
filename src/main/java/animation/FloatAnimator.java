package animation;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/** animateFloatAsState under the name TileComponents calls it by. */
public final class FloatAnimator {
    private FloatAnimator() {
    }

    /**
     * animateFloatAsState(target, spec, label = label): the visibility threshold (0.01) and the
     * finished listener (none) are left at their defaults (default mask 0b10100). changed is the
     * caller's $changed, whose slots already follow the real parameter positions.
     */
    public static State animateFloat(float target, AnimationSpec spec, String label, Composer composer, int changed) {
        return AnimateAsStateKt.animateFloatAsState(target, spec, 0.0f, label, null, composer, changed, 20);
    }
}
