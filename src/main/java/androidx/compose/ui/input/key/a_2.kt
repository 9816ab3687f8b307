package androidx.compose.ui.input.key

import androidx.compose.ui.Modifier

/** Key modifiers under the name the callers use; the block gets the boxed KeyEvent. */
@Suppress("UNCHECKED_CAST")
object a_2 {
    /**
     * Modifier.onKeyEvent { ... }: the library's first key modifier (a tile's own key handler,
     * which the focused tile gets first).
     */
    @JvmStatic
    fun a(modifier: Modifier, onKeyEvent: Function1<*, *>): Modifier {
        val block = onKeyEvent as (KeyEvent) -> Any?
        return modifier.onKeyEvent { block(it) as Boolean }
    }

    /**
     * Modifier.onPreviewKeyEvent { ... }: the second (the home box's handler, which sees a key
     * before the focused tile does).
     */
    @JvmStatic
    fun b(modifier: Modifier, onPreviewKeyEvent: Function1<*, *>): Modifier {
        val block = onPreviewKeyEvent as (KeyEvent) -> Any?
        return modifier.onPreviewKeyEvent { block(it) as Boolean }
    }
}
