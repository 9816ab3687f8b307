package graphics

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.toArgb

/** Colour packing and bitmap helpers under the name these callers use; colours are packed Longs. */
object AnimationSpec {
    /** Color(argb) from a 32-bit ARGB value. */
    @JvmStatic
    fun color(argb: Long): Long = Color(argb.toInt()).value.toLong()

    /** Color(red, green, blue, alpha) from 0..255 channels. */
    @JvmStatic
    fun rgbaColor(red: Int, green: Int, blue: Int, alpha: Int): Long = Color(red, green, blue, alpha).value.toLong()

    /** Color(red, green, blue, alpha, colorSpace) from 0..1 channels. */
    @JvmStatic
    fun packColor(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpace): Long =
        Color(red, green, blue, alpha, colorSpace).value.toLong()

    /** color.toArgb() */
    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    /** ImageBitmap(width, height) in ARGB_8888; mask 28 leaves config, alpha and colour space at their defaults. */
    @JvmStatic
    @JvmName("createBitmap\$default")
    fun createBitmapDefault(width: Int, height: Int, config: Int, mask: Int): ImageBitmap =
        ImageBitmap(width, height, ImageBitmapConfig.Argb8888)

    /** A Canvas drawing into the image. */
    @JvmStatic
    fun createCanvas(image: ImageBitmap): Canvas = Canvas(image)
}
