package app.wallpaper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope

private class LayoutBlock(
    private val scope: () -> Float,
    private val state: Animatable<Float, AnimationVector1D>,
    private val cache: Animatable<Float, AnimationVector1D>,
    private val key: State<Float>?,
    private val id: Animatable<Offset, AnimationVector2D>,
    private val callback: State<Float>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) = layer.run { alpha = scope()
        compositingStrategy = CompositingStrategy.ModulateAlpha
        applyTileScale(this, callback.value)
        // The press and tilt rotations, as the tile's shadow and ring layers take them: the press
        // animator takes the bump's x (a turn about Y), the tilt animator its y (a turn about X).
        rotationY = state.value
        rotationX = cache.value
        // A null key leaves the tile unrotated.
        rotationZ = key?.value ?: 0f
        val offset = id.value
        translationX = offset.x
        translationY = offset.y
        // cameraDistance is in pixels, so scaling by density keeps the 3D perspective the same
        // across screen densities.
        cameraDistance = 14f * density
        shape = RoundedCornerShape(tileCornerRadius)
        clip = true
        Unit
    }
}

/** TileComponents' TileLayerBlock: the tile's own graphics layer. */
fun tileLayerBlock(
    alpha: () -> Float,
    press: Animatable<Float, AnimationVector1D>,
    tilt: Animatable<Float, AnimationVector1D>,
    wobble: State<Float>?,
    offset: Animatable<Offset, AnimationVector2D>,
    scale: State<Float>
): (GraphicsLayerScope) -> Unit = LayoutBlock(alpha, press, tilt, wobble, offset, scale)
