package app.shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/**
 * Compose's RoundedCornerShape under the name ButtonContent declares it with: a Shape handing
 * every member to the RoundedCornerShape it holds.
 */
class CornerShape(val shape: RoundedCornerShape) : Shape by shape

/** Compose's RoundedCornerShapeKt under the name ButtonContent calls. */
object CornerShapes {
    private val circle = CornerShape(CircleShape)

    /** CircleShape, the one shape RoundedCornerShapeKt holds (its getter takes no argument). */
    @JvmStatic
    fun roundedShape(): CornerShape = circle
}
