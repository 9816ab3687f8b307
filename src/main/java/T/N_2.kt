package T

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope

/** GraphicsLayerScope setters whose real names are mangled. */
object N_2 {
    /** compositingStrategy by number: 0 Auto, 1 Offscreen, 2 ModulateAlpha. */
    @JvmStatic
    fun g(scope: GraphicsLayerScope, strategy: Int) {
        scope.compositingStrategy = when (strategy) {
            1 -> CompositingStrategy.Offscreen
            2 -> CompositingStrategy.ModulateAlpha
            else -> CompositingStrategy.Auto
        }
    }
}
