package Q

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/*
 * R8 name of Compose's CacheDrawScope (the drawWithCache receiver), as the callers read it: the
 * scope the library hands in, taken as it is. Java cannot reach its size (mangled getSize), so
 * i.b() gives it as packed Size bits; a() = density; c(block) = onDrawWithContent(block). Only the
 * DrawResult goes back to the library.
 */
class f_2(scope: Any) {
    private val scope = scope as CacheDrawScope

    /** The cache params the size is read from (i.b() = size). */
    @JvmField
    val i: Params = Params(this.scope)

    fun a(): Float = scope.density

    @Suppress("UNCHECKED_CAST")
    fun c(block: Any): DrawResult = scope.onDrawWithContent(block as ContentDrawScope.() -> Unit)

    class Params(private val scope: CacheDrawScope) {
        fun b(): Long = scope.size.packedValue
    }
}
