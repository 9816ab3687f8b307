/*
 * Unpacks the colour into a Color and its colour space. It keeps one converter per colour space in
 * the composer's slot and animates toward the target with it.
 */
package k;

import androidx.compose.animation.ColorVectorConverterKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;
import kotlin.jvm.functions.Function1;

/**
 * animateColorAsState(color, spec, label) under the name the callers use; the colour is its
 * packed Long. The converter is remembered per colour space, as animateColorAsState does.
 */
public final class X_2 {
    private X_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static State a(long color, AnimationSpec animationSpec, String label, Composer composer) {
        Color target = T.u_2.box(color);
        Object colorSpace = T.u_2.colorSpace(color);
        boolean changed = composer.changed(colorSpace);
        Object converter = composer.rememberedValue();
        // The converter is rebuilt when the colour space differs from the last composition or the
        // slot is still empty on first composition. Otherwise the remembered converter is reused,
        // so a new converter is not made on every recomposition.
        if (changed || converter == Composer.Companion.getEmpty()) {
            converter = ((Function1) ColorVectorConverterKt.getVectorConverter(Color.Companion)).invoke(colorSpace);
            composer.updateRememberedValue(converter);
        }
        return AnimateAsStateKt.animateValueAsState(target, (TwoWayConverter) converter, animationSpec, null, label, null, composer, 0, 8 | 32);
    }
}
