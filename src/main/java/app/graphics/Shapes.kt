package app.graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Shapes under the names these callers use. */
object Shapes {
    @JvmField
    val rectangle: Shape = RectangleShape
}
