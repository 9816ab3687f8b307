package graphics

import androidx.compose.ui.graphics.Shape

/** Shapes under the names these callers use. */
object RectangleShapeKt {
    @JvmField
    val RectangleShape: Shape = androidx.compose.ui.graphics.RectangleShape
}
