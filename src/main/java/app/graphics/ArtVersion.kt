package app.graphics

import androidx.compose.ui.graphics.Color as UiColor

/** Colour constants and helpers under the names these callers use; colours are packed Longs. */
object ArtVersion {
    /** Black, the fill. */
    @JvmField
    val defaultStyle: Long = UiColor.Black.value.toLong()

    /** Black. */
    @JvmField
    val black: Long = UiColor.Black.value.toLong()

    /** color.copy(alpha = alpha), as a packed colour. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = UiColor(color.toULong()).copy(alpha = alpha).value.toLong()
}
