/*
 * Moves a graphics layer by a fixed packed offset, reading its two parts through G0.g_2.a and
 * G0.g_2.b and multiplying each by the layer's density.
 */
package app.wallpaper;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.jvm.functions.Function1;

public final class LayerTranslateBlock implements o3.c_2 {

    /**
     * A packed pair whose two parts G0.g_2.a and G0.g_2.b read out on every call.
     */
    public final long offset;

    public LayerTranslateBlock(long offset) {
        this.offset = offset;
    }

    @Override
    public final Object a(Object obj) {
        GraphicsLayerScope receiver = (GraphicsLayerScope) obj;
        p3.j_2.e(receiver, "$this$graphicsLayer");
        long packed = this.offset;
        // translate by the offset scaled with the layer density; y is inverted
        float dx = G0.g_2.a(packed);
        receiver.setTranslationX(receiver.getDensity() * dx);
        float dy = G0.g_2.b(packed);
        // A second part of 10 at density 2 translates by -20.
        receiver.setTranslationY(-(receiver.getDensity() * dy));
        return Z2.o_2.a;
    }
}
