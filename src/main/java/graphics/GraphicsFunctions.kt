/*
 * Puts Compose's rectangle shape and TransformOrigin factory on one object for ComposeLambda.
 */
package graphics

import androidx.compose.ui.graphics.Shape

/** Compose graphics top-level names ComposeLambda calls. */
object GraphicsFunctions {
    val rectangleShape: Shape = androidx.compose.ui.graphics.RectangleShape

    /**
     * Fractions of the layer's size: (0.5, 0.5) pivots at its centre.
     */
    fun transformOrigin(pivotFractionX: Float, pivotFractionY: Float): androidx.compose.ui.graphics.TransformOrigin =
        androidx.compose.ui.graphics.TransformOrigin(pivotFractionX, pivotFractionY)
}
