package imaging

import androidx.compose.ui.graphics.Color

/** Colour packing under the name these callers use. */
object AnimationSpec {
    /** Color(argb) from a 32-bit ARGB value, as a packed colour. */
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb.toInt()).value.toLong()

    /** Color(argb) from an ARGB int, as a packed colour. */
    @JvmStatic
    fun packColor(argb: Int): Long = Color(argb).value.toLong()
}
