/*
 * Lays out a text's children over the full maximum constraints. Those whose parent data is a
 * TextRangeLayoutModifier are link boxes, measured by measureRanges and placed at the offset each
 * result supplies; the nth other child is measured into and placed at the nth rectangle from
 * placements().
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package measure

import androidx.compose.foundation.text.TextRangeLayoutModifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import j1.measureRanges
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * The measure policy of a text with inline content (kind 1): each inline child in its placeholder's
 * rectangle (placements() from the text layout, null until laid out), the link boxes as LinkPolicy.
 */
class DualPolicy(val shouldMeasureLinks: () -> Any?, val kind: Int, val placements: () -> Any?) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val inline = measurables.filter { it.parentData !is TextRangeLayoutModifier }
        val links = measurables.filter { it.parentData is TextRangeLayoutModifier }
        // Null before text layout; then no inline child is measured or placed.
        val rects = placements() as List<Rect?>?
        val inlineToPlace = rects?.let {
            // A missing or null rectangle skips its child; sizes floor so it fits: 40.7 x 20.2 at
            // (3.6, 8.4) allows 40 x 20, placed at (4, 8).
            inline.mapIndexedNotNull { index, measurable ->
                rects.getOrNull(index)?.let { rect ->
                    Pair(
                        measurable.measure(Constraints(maxWidth = floor(rect.width).toInt(), maxHeight = floor(rect.height).toInt())),
                        IntOffset(rect.left.roundToInt(), rect.top.roundToInt())
                    )
                }
            }
        }
        val linksToPlace = measureRanges(links, shouldMeasureLinks)
        return layout(constraints.maxWidth, constraints.maxHeight) {
            inlineToPlace?.forEach { (placeable, position) -> placeable.place(position) }
            // position() is read at placement; a null result places the box at the origin.
            linksToPlace?.forEach { (placeable, position) -> placeable.place(position() as IntOffset? ?: IntOffset.Zero) }
        }
    }
}
