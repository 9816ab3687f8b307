/*
 * Composes an arrow indicator from a nullable Pair. When the pair is present it remembers an
 * Animatable that starts at 0 and runs an ArrowTransition effect keyed on the animate flag and
 * that Animatable. It draws through a modifier built from a LayerAnimationBlock whose sign flips
 * with the parity of the pair's first value, plus a draw block built from the pair. Each
 * remembered object is rebuilt only when the Composer change checks report new inputs. A null pair
 * emits only an empty group.
 */
package app.wallpaper;
import androidx.compose.runtime.Composer;
import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.Modifier;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ArrowIndicator implements o3.f_2 {
    /**
     * Passed into ArrowTransition and checked as one of its remember keys, so toggling it rebuilds
     * the transition.
     */
    public final boolean animate;

    public ArrowIndicator(boolean animate) {
        this.animate = animate;
    }

    @Override
    public final Object g(Object o, Object o2, Object flags) {
        Pair info = (Pair) o;
        Composer obj = (Composer) o2;
        ((Integer) flags).intValue();
        Unit unit = Z2.o_2.a;
        if(info != null) {
            // The two branches open groups with different keys so their remembered slots stay
            // apart; both then reach the shared endReplaceGroup.
            obj.startReplaceGroup(-1722118804);
            Object animatable = obj.rememberedValue();
            Object empty = A.o_2.a;
            if(animatable == empty) {
                Object a = l.d_2.a(0.0F);
                obj.updateRememberedValue(a);
                animatable = a;
            }

            // Bitwise | makes both change checks run on every composition; with || a true first
            // result would skip the second check and leave its recorded value stale.
            boolean changed = obj.changed(this.animate) | obj.changedInstance(((Animatable)animatable));
            Object anonArrowTransition = obj.rememberedValue();
            if(changed || anonArrowTransition == empty) {
                anonArrowTransition = new ArrowTransition(animate, ((Animatable)animatable), null, 0);
                obj.updateRememberedValue(anonArrowTransition);
            }

            A.b_2.f(obj, unit, ((o3.e_2)anonArrowTransition));
            // flip direction every second index; the expression is the non-negative remainder modulo 2
            int indexFlip = ((Number) info.getFirst()).intValue() % 2;
            // Index 3 gives remainder 1 and factor -1. Index -3 gives -1, which the mask lifts to
            // 1, so it also gets -1. Any even index gives 0 and factor 1.
            float factor = (indexFlip + ((((indexFlip ^ 2) & (-indexFlip | indexFlip)) >> 31) & 2) == 0) ? 1.0f : -1.0f;
            boolean layerChanged = obj.changedInstance(((Animatable)animatable)) | obj.changed(factor);
            Object layerBlock = obj.rememberedValue();
            if(layerChanged || layerBlock == empty) {
                // Keyed on both the Animatable and the factor, so a change of parity rebuilds the
                // block with the new sign.
                Object block = new LayerAnimationBlock(((Animatable)animatable), factor, 4);
                obj.updateRememberedValue(block);
                layerBlock = block;
            }
            Modifier modifier = androidx.compose.ui.graphics.a_2.a(androidx.compose.foundation.layout.a_2.c, ((Function1)layerBlock));
            boolean infoChanged = obj.changedInstance(info);
            Object drawBlock = obj.rememberedValue();
            // The draw block captures info, so it is rebuilt whenever a different Pair instance
            // arrives.
            if(infoChanged || drawBlock == empty) {
                drawBlock = new A.I0_2(12, info);
                obj.updateRememberedValue(drawBlock);
            }
            j1.g_2.f(modifier, (Function1) drawBlock, obj, 0);
        } else {
            obj.startReplaceGroup(-1757966553);
        }
        obj.endReplaceGroup();
        return unit;
    }
}
