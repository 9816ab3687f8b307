package graphics

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * A graphics layer's scope (the real GraphicsLayerScope) as TileComponents.applyTileScale reads it:
 * its size as packed Size bits (width in the high 32 bits) and its x/y scale.
 */
class Transform(private val scope: GraphicsLayerScope) {
    @JvmField
    val packedSize: Long = scope.size.packedValue

    fun setScaleX(value: Float) {
        scope.scaleX = value
    }

    fun setScaleY(value: Float) {
        scope.scaleY = value
    }
}
