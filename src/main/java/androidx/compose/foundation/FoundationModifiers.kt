package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Background and focus modifiers under the name these callers use (see a_2). */
object FoundationModifiers {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = a_2.a(modifier, color, shape)

    @JvmStatic
    fun focusGroup(modifier: Modifier): Modifier = a_2.c(modifier)

    /** Modifier.focusable(enabled); mask bit 2 leaves the interaction source null. */
    @JvmStatic
    fun focusable(modifier: Modifier, enabled: Boolean, mask: Int): Modifier = a_2.d(modifier, enabled, null, mask)
}
