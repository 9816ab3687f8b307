package l;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.IntOffset;

/** animateFloatAsState and animateIntOffsetAsState under the name the callers use. */
public final class e_2 {
    private e_2() {
    }

    /** animateFloatAsState(target, spec, label); the visibility threshold and listener take their defaults. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static State b(float targetValue, AnimationSpec animationSpec, String label, Composer composer, int changed) {
        return AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, 0.01f, label, null, composer, changed, 4 | 16);
    }

    /** animateIntOffsetAsState(target, spec); the offset is packed x (high) and y (low). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static State c(long targetValue, AnimationSpec animationSpec, Composer composer) {
        TwoWayConverter converter = VectorConvertersKt.getVectorConverter(IntOffset.Companion);
        return AnimateAsStateKt.animateValueAsState(G0.i_2.box(targetValue), converter, animationSpec, G0.i_2.box(1L << 32 | 1L), "IntOffsetAnimation", null, composer, 0, 0);
    }
}
