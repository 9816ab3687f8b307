package app.canvas

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/*
 * The draw scope a drawBehind lambda gets, as DecorationLambda (Java) takes it: the scope the
 * library hands in, taken as it is (every DrawScope member goes to it, V.d_2), plus getSize() =
 * its size as packed Size bits and toPx(dp), which Java cannot call under the real (mangled)
 * names. The static members do the same for the scope's draw context and transform.
 */
class CanvasScope(scope: Any) : V.d_2(scope) {
    /** The scope's size, packed as Size packs it (width in the high 32 bits). */
    fun getSize(): Long = b()

    /** Dp.toPx() of a dp value. */
    fun toPx(dp: Float): Float = m(dp)

    companion object {
        /** The draw context's size, packed. */
        @JvmStatic
        fun sizeOf(context: DrawContext): Long = context.size.packedValue

        /** Sets the draw context's size from packed Size bits. */
        @JvmStatic
        fun setSize(context: DrawContext, packed: Long) {
            context.size = Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
        }

        /** Dp.toPx() of a dp value in [density]. */
        @JvmStatic
        fun toPx(density: Density, dp: Float): Float = with(density) { Dp(dp).toPx() }

        /** Clips the context's drawing to the rectangle; op 0 = ClipOp.Difference, 1 = Intersect. */
        @JvmStatic
        fun clipRect(context: DrawContext, left: Float, top: Float, right: Float, bottom: Float, op: Int) {
            context.transform.clipRect(left, top, right, bottom, if (op == 0) ClipOp.Difference else ClipOp.Intersect)
        }

        /** DrawTransform.scale about the pivot given as packed Offset bits. */
        @JvmStatic
        fun scale(transform: DrawTransform, scaleX: Float, scaleY: Float, pivot: Long) {
            transform.scale(scaleX, scaleY, Offset(Float.fromBits((pivot ushr 32).toInt()), Float.fromBits(pivot.toInt())))
        }
    }

    /** The scope's size, packed, under the name the glass layer (app.film.ShaderDrawer) uses: getSize(). */
    fun size(): Long = b()
}
