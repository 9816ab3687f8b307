package drawscope

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * The onDrawBehind receiver as TileDrawer reads it: the draw scope the library hands in, with its
 * size as packed Size bits, toPx(dp) and its draw context as a ComposeLocalState view, which Java
 * cannot reach under the real (mangled) names. The draw calls get the real scope (scope).
 */
class CanvasScope(scope: Any) {
    /** The real draw scope. */
    @JvmField
    val scope: DrawScope = scope as DrawScope

    /** The scope's size, packed as Size packs it (width in the high 32 bits). */
    fun getSize(): Long = scope.size.packedValue

    /** Dp.toPx() of a dp value. */
    fun toPx(dp: Float): Float = with(scope) { Dp(dp).toPx() }

    /** The scope's draw context. */
    fun getDrawContext(): ComposeLocalState = ComposeLocalState(scope.drawContext)
}
