/*
 * Casts the callers' untyped Function1 blocks to the focus types and wraps them in the matching
 * Compose focus modifiers. The blocks' return values are dropped.
 */
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/** Focus modifiers under the name the callers use. */
@Suppress("UNCHECKED_CAST")
object a_2 {
    /** Modifier.focusProperties { ... } */
    @JvmStatic
    fun a(modifier: Modifier, scope: Function1<*, *>): Modifier {
        val block = scope as (FocusProperties) -> Any?
        return modifier.focusProperties { block(this) }
    }

    /** Modifier.focusRequester(requester) */
    @JvmStatic
    fun b(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)

    /** Modifier.onFocusChanged { ... } */
    @JvmStatic
    fun c(modifier: Modifier, onFocusChanged: Function1<*, *>): Modifier {
        // The new FocusState arrives as the lambda argument and is passed on as the block's single
        // parameter.
        val block = onFocusChanged as (FocusState) -> Any?
        return modifier.onFocusChanged { block(it) }
    }
}
