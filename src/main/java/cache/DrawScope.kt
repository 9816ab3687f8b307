package cache

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

/**
 * The drawWithCache scope as IconDrawer kind 2 (Java) takes it: the scope the library hands in,
 * its size as packed Size bits (canvasScope.getSize(), which Java cannot call under the real,
 * mangled name) and onDrawWithContent (drawWithContent). A Kotlin caller hands the lambda
 * DrawScope(this).
 */
class DrawScope(@JvmField val scope: CacheDrawScope) {
    /** The same scope, where IconDrawer reads the size. */
    @JvmField
    val canvasScope: DrawScope = this

    /** The size of the area being drawn, packed as Size packs it (width in the high 32 bits). */
    fun getSize(): Long = scope.size.packedValue

    /** onDrawWithContent(block): the draw step the cache hands back. */
    fun drawWithContent(block: DrawBlock): DrawResult = scope.onDrawWithContent { block.invoke(this) }
}
