package graphics

import androidx.compose.ui.graphics.Color as UiColor

/** Colour constants and helpers under the names these callers use; colours are packed Longs. */
object Colors {
    /** White. */
    @JvmField
    val light: Long = UiColor.White.value.toLong()

    /** Black. */
    @JvmField
    val dark: Long = UiColor.Black.value.toLong()

    /** color.copy(alpha = alpha), as a packed colour. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = UiColor(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Color(argb) from its 32-bit ARGB value, as a packed colour. */
    @JvmStatic
    fun color(argb: Long): Long = UiColor(argb.toInt()).value.toLong()
}
