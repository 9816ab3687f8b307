/*
 * Turns one Animatable value into a per-frame effect chosen by kind. Kind 0 returns a boxed packed
 * offset for a Density receiver, whose vertical part grows more negative as the value rises. Any
 * other kind sets a graphics layer's alpha from the same value.
 */
package app.wallpaper;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function1;

public final class GraphicsOffsetAction implements o3.c_2 {
    public final int kind;
    public final Animatable state;

    public GraphicsOffsetAction(Animatable state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0: {
                p3.j_2.e((Density) obj, "$this$offset");
                // x = 0 in the high 32 bits, y = -round(value) in the low 32 bits
                long packed = (long) 0 << 32 | -r3.a_2.h0(((Number) this.state.getValue()).floatValue()) & 0xffffffffL;
                return G0.i_2.box(packed);
            }
            default: {
                GraphicsLayerScope receiver = (GraphicsLayerScope) obj;
                p3.j_2.e(receiver, "$this$graphicsLayer");
                // The value is doubled first, so 0.25 reaches j1.g_2.A as 0.5 together with the
                // limits 0 and 1, and alpha is one minus what comes back.
                receiver.setAlpha(1.0F - j1.g_2.A(((Number) this.state.getValue()).floatValue() * 2.0F, 0.0F, 1.0F));
                T.N_2.g(receiver, 2);
                return Z2.o_2.a;
            }
        }
    }
}
