package graphics

import androidx.compose.ui.graphics.Color as UiColor

/** Colour constants and helpers under the names these callers use; colours are packed Longs. */
object ArtVersion {
    /** White, the glass tint. */
    @JvmField
    val DEFAULT: Long = UiColor.White.value.toLong()

    /** White, the icon colour. */
    @JvmField
    val DEFAULT_COLOR: Long = UiColor.White.value.toLong()

    /** Black, the dimming layer. */
    @JvmField
    val placeholder: Long = UiColor.Black.value.toLong()

    /** Black, the shadow colour. */
    @JvmField
    val shadowColor: Long = UiColor.Black.value.toLong()

    /** White. */
    @JvmField
    val unit: Long = UiColor.White.value.toLong()

    /** Transparent. */
    @JvmField
    val transparentColor: Long = UiColor.Transparent.value.toLong()

    /** color.copy(alpha = alpha), as a packed colour. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = UiColor(color.toULong()).copy(alpha = alpha).value.toLong()

    /** color.copy(alpha = alpha), as a packed colour. */
    @JvmStatic
    fun scaled(alpha: Float, color: Long): Long = UiColor(color.toULong()).copy(alpha = alpha).value.toLong()
}
