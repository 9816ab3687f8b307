/*
 * Lets Java code get a graphics layer that the current composition remembers.
 */
package T;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.GraphicsLayerScopeKt;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

/** rememberGraphicsLayer() under the name the callers use. */
public final class C_2 {
    private C_2() {
    }

    public static GraphicsLayer a(Composer composer) {
        // The 0 passes no changed bits, and the layer is released when it leaves the composition.
        return GraphicsLayerScopeKt.rememberGraphicsLayer(composer, 0);
    }
}
