package V

import androidx.compose.ui.graphics.drawscope.DrawScope as RealDrawScope
import androidx.compose.ui.unit.Dp

/*
 * R8 name of Compose's DrawScope as the Canvas/drawBehind lambdas spell it: the scope the library
 * hands in, taken as it is (every DrawScope member goes to it), plus b() = its size (packed Size
 * bits, as the mangled getSize returns them) and m(dp) = toPx, which Java cannot call under the real names.
 */
open class d_2(scope: Any) : RealDrawScope by (scope as RealDrawScope) {
    fun b(): Long = size.packedValue

    /** Dp.toPx() of a dp value (mangled toPx-0680j_4). */
    fun m(dp: Float): Float = Dp(dp).toPx()

    /** The scope's draw context as TransformMapper reaches it: k = its transform. */
    fun s(): DrawContextRef = DrawContextRef(drawContext.transform)
}

/** A draw context's transform under the field name k (A.I_2 moves it). */
class DrawContextRef(transform: androidx.compose.ui.graphics.drawscope.DrawTransform) {
    @JvmField
    val k = A.I_2(transform)
}

/** The same scope under the name CanvasDrawer3 imports. */
class DrawScope(scope: Any) : d_2(scope)
