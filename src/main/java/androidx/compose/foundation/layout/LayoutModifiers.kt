@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** Size and padding modifiers under the name these callers use (see a_2); sizes in dp. */
object LayoutModifiers {
    /** Modifier.fillMaxSize() */
    @JvmField
    val FillMaxSize: FillElement = a_2.c

    /** Modifier.padding(horizontal, vertical) */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = a_2.j(modifier, horizontal, vertical)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = a_2.d(modifier, height)

    /** Modifier.widthIn(min, max); mask bit 1 leaves min, bit 2 leaves max unspecified. */
    @JvmStatic
    fun widthIn(min: Float, max: Float, mask: Int): Modifier = a_2.r(min, max, mask)

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = a_2.o(modifier, size)

    @JvmStatic
    fun size(modifier: Modifier, width: Float, height: Float): Modifier = a_2.p(modifier, width, height)
}
