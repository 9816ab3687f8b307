package color

import androidx.compose.ui.graphics.Color as UiColor

/** Colour constants and helpers under the names these callers use; colours are packed Longs. */
object ArtVersion {
    /** color.copy(alpha = alpha), as a packed colour. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = UiColor(color.toULong()).copy(alpha = alpha).value.toLong()

    /** The packed colour of a boxed Compose Color (PlayPauseIcon's tint). */
    @JvmStatic
    fun value(color: Any): Long = (color as UiColor).value.toLong()
}
