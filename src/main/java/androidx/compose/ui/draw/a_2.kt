/*
 * Each method casts a caller's untyped Function1 to a block over one draw scope and wraps it in
 * the matching Compose draw modifier. The modifier's receiver, a DrawScope, CacheDrawScope or
 * ContentDrawScope, becomes the block's only argument.
 */
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draw modifiers under the name the callers use. */
@Suppress("UNCHECKED_CAST")
object a_2 {
    /** Modifier.drawBehind { ... } */
    @JvmStatic
    fun a(modifier: Modifier, onDraw: Function1<*, *>): Modifier {
        val block = onDraw as (DrawScope) -> Any?
        return modifier.drawBehind { block(this) }
    }

    /** Modifier.drawWithCache { ... }: the block returns the DrawResult. */
    @JvmStatic
    fun b(modifier: Modifier, onBuildDrawCache: Function1<*, *>): Modifier {
        // The block must return a DrawResult. Any other value, Unit included, fails this cast when
        // the cache is built.
        val block = onBuildDrawCache as (CacheDrawScope) -> Any?
        return modifier.drawWithCache { block(this) as DrawResult }
    }

    /** Modifier.drawWithContent { ... } */
    @JvmStatic
    fun c(modifier: Modifier, onDraw: Function1<*, *>): Modifier {
        val block = onDraw as (ContentDrawScope) -> Any?
        return modifier.drawWithContent { block(this) }
    }
}
