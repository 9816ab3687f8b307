package app.folders

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * A graphics layer the glass draw records once and draws every frame (Compose's GraphicsLayer,
 * obtained from the draw cache), with the calls Java cannot make under their mangled names.
 */
class DrawCache(@JvmField val layer: GraphicsLayer) {
    /** Records block into the layer at size (packed IntSize bits); block gets the layer's DrawScope. */
    @Suppress("UNCHECKED_CAST")
    fun draw(density: Density, layoutDirection: LayoutDirection, size: Long, block: Function1<*, *>) {
        val body = block as (DrawScope) -> Any?
        layer.record(density, layoutDirection, IntSize((size shr 32).toInt(), size.toInt())) { body(this) }
    }

    /** Draws the recorded layer into scope. */
    fun drawInto(scope: DrawScope) {
        scope.drawLayer(layer)
    }

    companion object {
        /** The cache scope's size, packed as Size packs it (width bits in the high 32). */
        @JvmStatic
        fun sizeOf(scope: androidx.compose.ui.draw.CacheDrawScope): Long = scope.size.packedValue

        /** The layer's blend mode as its Int value (1 = Src). */
        @JvmStatic
        fun blendModeOf(layer: GraphicsLayer): Int = layer.blendMode.hashCode()

        /** Sets the layer's blend mode from its Int value. */
        @JvmStatic
        fun setBlendMode(layer: GraphicsLayer, value: Int) {
            layer.blendMode = graphics.TintFilters.blendMode(value)
        }
    }
}
