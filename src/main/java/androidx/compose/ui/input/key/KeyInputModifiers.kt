package androidx.compose.ui.input.key

import androidx.compose.ui.Modifier

/** Modifier.onKeyEvent under the name these callers use (see a_2). */
object KeyInputModifiers {
    @JvmStatic
    fun onKeyEvent(modifier: Modifier, onKeyEvent: Function1<*, *>): Modifier = a_2.a(modifier, onKeyEvent)
}
