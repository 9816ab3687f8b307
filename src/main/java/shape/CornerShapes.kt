package shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Compose's CornerSize(radius.dp) under the name LiquidGlassModifier builds it with (radius in dp). */
class CornerSize(radius: Float) :
    androidx.compose.foundation.shape.CornerSize by androidx.compose.foundation.shape.CornerSize(radius.dp)

/**
 * Compose's RoundedCornerShape under the name LiquidGlassModifier uses: a Shape handing every
 * member to the RoundedCornerShape it holds.
 */
class RoundedShape(val shape: RoundedCornerShape) : Shape by shape {
    constructor(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize) :
        this(RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart))
}

/** Compose's RoundedCornerShapeKt members under the names LiquidGlassModifier reads. */
object RoundedCornersKt {
    /** CircleShape, the one shape RoundedCornerShapeKt holds. */
    @JvmField
    val defaultShape: RoundedShape = RoundedShape(CircleShape)

    /** RoundedCornerShape(radius.dp): every corner rounded by radius. */
    @JvmStatic
    fun circle(radius: Float): RoundedShape = RoundedShape(RoundedCornerShape(radius.dp))
}
