@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.render

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/* Members ComposeLambda calls in their compiled spelling, handed on to the real Compose API. */

/** Dp.roundToPx for a dp value passed as a Float. */
fun Density.roundToPx(dp: Float): Int = with(this) { dp.dp.roundToPx() }

/** Constraints.maxWidth read from the packed value. */
fun Constraints.Companion.maxWidth(value: Long): Int = Constraints(value).maxWidth

/** Constraints.maxHeight read from the packed value. */
fun Constraints.Companion.maxHeight(value: Long): Int = Constraints(value).maxHeight

/** Rect.center as its packed Offset (x in the high, y in the low 32 bits). */
fun Rect.center(): Long {
    val c = center
    return (c.x.toRawBits().toLong() shl 32) or (c.y.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** TransformOrigin(...) called on the graphics.TransformOrigin holder: the origin itself. */
operator fun graphics.TransformOrigin.invoke(origin: androidx.compose.ui.graphics.TransformOrigin) = origin

/** MeasureScope.layout with a placement block written as a plain Function1 (SelectionPathDrawer). */
fun androidx.compose.ui.layout.MeasureScope.layout(
    width: Int,
    height: Int,
    alignmentLines: Map<androidx.compose.ui.layout.AlignmentLine, Int>,
    placementBlock: Function1<*, *>,
): androidx.compose.ui.layout.MeasureResult =
    layout(width, height, alignmentLines) { (placementBlock as Function1<Any?, Any?>).invoke(this) }
