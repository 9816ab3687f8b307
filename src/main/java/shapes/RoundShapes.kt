package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Shapes under the names these callers use. */
object RoundShapes {
    /** A pill: fully rounded ends. */
    @JvmField
    val pill: Shape = RoundedCornerShape(50)

    /** RoundedCornerShape(radius) with the radius in dp. */
    @JvmStatic
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}
