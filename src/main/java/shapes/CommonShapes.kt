package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/** Shapes under the names these callers use. */
object CommonShapes {
    @JvmField
    val circle: Shape = CircleShape
}
