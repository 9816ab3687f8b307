package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/** Focus modifiers under the name these callers use (see a_2). */
object FocusModifiers {
    @JvmStatic
    fun focusProperties(modifier: Modifier, scope: Function1<*, *>): Modifier = a_2.a(modifier, scope)

    @JvmStatic
    fun focusRequester(modifier: Modifier, focusRequester: FocusRequester): Modifier = a_2.b(modifier, focusRequester)
}
