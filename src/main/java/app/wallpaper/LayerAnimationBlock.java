/*
 * Drives a graphics layer from one Animatable value, chosen by kind. Kinds 0, 1 and 3 set alpha to
 * one minus a value derived from value/scale with factor 1.6. Kind 2 uses factor 2.5 without the
 * inversion. Any other kind scales the layer and moves it sideways. The scale field divides the
 * value in the alpha cases and multiplies the sideways offset in the last case.
 */
package app.wallpaper;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.jvm.functions.Function1;

public final class LayerAnimationBlock implements o3.c_2 {
    public final int kind;
    public final Animatable state;
    public final float scale;

    public LayerAnimationBlock(Animatable state, float scale, int kind) {
        this.kind = kind;
        this.state = state;
        this.scale = scale;
    }

    @Override
    public final Object a(Object obj) {
        int i2 = this.kind;
        GraphicsLayerScope receiver = (GraphicsLayerScope) obj;
        switch (i2) {
            case 0:
                p3.j_2.e(receiver, "$this$graphicsLayer");
                // value / scale * 1.6 goes to j1.g_2.A with the limits 0 and 1, and alpha is one
                // minus the result; value 0.5 with scale 2 passes 0.4. A scale of 0 makes the
                // quotient infinite or NaN.
                receiver.setAlpha(1.0f - j1.g_2.A(((Number) this.state.getValue()).floatValue() / this.scale * 1.6f, 0.0f, 1.0f));
                T.N_2.g(receiver, 2);
                break;
            case 1:
                p3.j_2.e(receiver, "$this$graphicsLayer");
                receiver.setAlpha(1.0f - j1.g_2.A(((Number) this.state.getValue()).floatValue() / this.scale * 1.6f, 0.0f, 1.0f));
                T.N_2.g(receiver, 2);
                break;
            case 2:
                p3.j_2.e(receiver, "$this$graphicsLayer");
                // Same input with factor 2.5 and no inversion, so value 0.5 with scale 2 passes
                // 0.625.
                receiver.setAlpha(j1.g_2.A(((Number) this.state.getValue()).floatValue() / this.scale * 2.5f, 0.0f, 1.0f));
                T.N_2.g(receiver, 2);
                break;
            case 3:
                p3.j_2.e(receiver, "$this$graphicsLayer");
                receiver.setAlpha(1.0f - j1.g_2.A(((Number) this.state.getValue()).floatValue() / this.scale * 1.6f, 0.0f, 1.0f));
                T.N_2.g(receiver, 2);
                break;
            default:
                p3.j_2.e(receiver, "$this$graphicsLayer");
                // Layer scale goes from 1.04 at value 0 to 1.12 at value 1.
                float scaleValue = ((Number) this.state.getValue()).floatValue() * 0.08f + 1.04f;
                receiver.setScaleX(scaleValue);
                receiver.setScaleY(scaleValue);
                // The offset is zero at value 0.5. With scale 1 it runs from -0.5 to 0.5, so at
                // density 2 the translation spans -40 to 40.
                float offset = (((Number) this.state.getValue()).floatValue() - 0.5f) * this.scale;
                // horizontal sway of up to 40 units, scaled by the layer density
                receiver.setTranslationX(receiver.getDensity() * 40 * offset);
                break;
        }
        return Z2.o_2.a;
    }
}
