package T

import androidx.compose.ui.graphics.Color as UiColor

/** Colour constants and helpers under the names these callers use; colours are packed Longs. */
object Color {
    /** White. */
    @JvmField
    val c: Long = UiColor.White.value.toLong()

    /** color.copy(alpha = alpha), as a packed colour. */
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = UiColor(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Black. */
    @JvmField
    val b: Long = UiColor.Black.value.toLong()
}
