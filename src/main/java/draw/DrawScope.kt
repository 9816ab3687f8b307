package draw

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/*
 * Compose's CacheDrawScope (the drawWithCache receiver) as GraphicsLayerDrawer reads it: the scope
 * the library hands in, taken as it is. Java cannot reach its size (mangled getSize), so
 * params.getSize() gives it as packed Size bits; getDensity() = density; onDraw(block) =
 * onDrawWithContent(block) (block is CacheDrawScope.onDrawBehind's content lambda, DrawCallback).
 * Only the DrawResult goes back to the library.
 */
class DrawScope(scope: Any) {
    private val scope = scope as CacheDrawScope

    /** The cache params the size is read from. */
    @JvmField
    val params: Params = Params(this.scope)

    fun getDensity(): Float = scope.density

    @Suppress("UNCHECKED_CAST")
    fun onDraw(block: Any): DrawResult = scope.onDrawWithContent(block as ContentDrawScope.() -> Unit)

    class Params(private val scope: CacheDrawScope) {
        fun getSize(): Long = scope.size.packedValue
    }
}
