package drawing

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke as RealStroke

/**
 * Compose's Stroke draw style under the name CanvasDrawer2 imports. Java cannot call the real
 * constructor (its cap and join are value classes): create takes them as ints and the
 * default-argument mask (bit 1 miter, bit 2 cap, bit 3 join, bit 4 pathEffect) as Kotlin fills them.
 */
object Stroke {
    @JvmStatic
    fun create(width: Float, miter: Float, cap: Int, join: Int, mask: Int): RealStroke = RealStroke(
        width = width,
        miter = if (mask and 2 != 0) RealStroke.DefaultMiter else miter,
        cap = if (mask and 4 != 0) RealStroke.DefaultCap else capOf(cap),
        join = if (mask and 8 != 0) RealStroke.DefaultJoin else joinOf(join),
        pathEffect = null as PathEffect?,
    )

    private fun capOf(cap: Int) = when (cap) {
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> StrokeCap.Butt
    }

    private fun joinOf(join: Int) = when (join) {
        1 -> StrokeJoin.Round
        2 -> StrokeJoin.Bevel
        else -> StrokeJoin.Miter
    }
}
