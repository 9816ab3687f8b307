@file:JvmName("DrawScopeCalls")

package app.aerial

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/*
 * The DrawScope and Density calls that the callers make with Kotlin default arguments, taking the
 * packed Long values of Offset, Size, IntOffset, IntSize, Color and TextUnit so the names stay
 * unmangled. A set bit of mask takes that parameter's default, as in the library's $default bridge.
 */

private fun intOffset(packed: Long) = IntOffset((packed shr 32).toInt(), packed.toInt())

private fun intSize(packed: Long) = IntSize((packed shr 32).toInt(), packed.toInt())

private fun offset(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

private fun size(packed: Long) = Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

private fun filterQuality(value: Int): FilterQuality = when (value) {
    0 -> FilterQuality.None
    2 -> FilterQuality.Medium
    3 -> FilterQuality.High
    else -> FilterQuality.Low
}

/** drawImage(image, srcOffset, srcSize, dstOffset, dstSize, alpha, colorFilter, filterQuality); mask bits 1..9. */
fun drawImageRect(
    scope: DrawScope, image: ImageBitmap, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long,
    alpha: Float, colorFilter: ColorFilter?, quality: Int, mask: Int,
) {
    val so = if (mask and 2 != 0) IntOffset.Zero else intOffset(srcOffset)
    val ss = if (mask and 4 != 0) IntSize(image.width, image.height) else intSize(srcSize)
    val dO = if (mask and 8 != 0) IntOffset.Zero else intOffset(dstOffset)
    val ds = if (mask and 16 != 0) ss else intSize(dstSize)
    val a = if (mask and 32 != 0) 1.0f else alpha
    val cf = if (mask and 128 != 0) null else colorFilter
    val fq = if (mask and 512 != 0) DrawScope.DefaultFilterQuality else filterQuality(quality)
    scope.drawImage(image, so, ss, dO, ds, a, Fill, cf, DrawScope.DefaultBlendMode, fq)
}

/** drawImage(image, topLeft, colorFilter); mask bit 1 topLeft, bit 4 colorFilter. */
fun drawImageAt(scope: DrawScope, image: ImageBitmap, topLeft: Long, colorFilter: ColorFilter?, mask: Int) {
    val tl = if (mask and 2 != 0) Offset.Zero else offset(topLeft)
    scope.drawImage(image, tl, colorFilter = if (mask and 16 != 0) null else colorFilter)
}

/** drawRect(color, topLeft, alpha) to the end of the scope; mask bit 1 topLeft, bit 3 alpha. */
fun drawColorRect(scope: DrawScope, color: Long, topLeft: Long, alpha: Float, mask: Int) {
    val tl = if (mask and 2 != 0) Offset.Zero else offset(topLeft)
    scope.drawRect(Color(color.toULong()), tl, alpha = if (mask and 8 != 0) 1.0f else alpha)
}

/** drawRoundRect(color, topLeft, size, cornerRadius, style); mask bit 1 topLeft ... bit 4 style. */
fun drawRoundRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) {
    val tl = if (mask and 2 != 0) Offset.Zero else offset(topLeft)
    val sz = if (mask and 4 != 0) scope.size.let { Size(it.width - tl.x, it.height - tl.y) } else size(size)
    val cr = if (mask and 8 != 0) CornerRadius.Zero else CornerRadius(Float.fromBits((cornerRadius shr 32).toInt()), Float.fromBits(cornerRadius.toInt()))
    val st = if (mask and 16 != 0 || style == null) Fill else style
    scope.drawRoundRect(Color(color.toULong()), tl, sz, cr, st)
}

/** drawRect(brush, topLeft, size, alpha, style, colorFilter, blendMode); mask bit 1 topLeft ... bit 6 blendMode. */
fun drawBrushRect(
    scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?,
    colorFilter: ColorFilter?, blendMode: Int, mask: Int,
) {
    val tl = if (mask and 2 != 0) Offset.Zero else offset(topLeft)
    val sz = if (mask and 4 != 0) scope.size.let { Size(it.width - tl.x, it.height - tl.y) } else size(size)
    val a = if (mask and 8 != 0) 1.0f else alpha
    val st = if (mask and 16 != 0 || style == null) Fill else style
    val cf = if (mask and 32 != 0) null else colorFilter
    val bm = if (mask and 64 != 0) DrawScope.DefaultBlendMode else blendModes[blendMode]
    scope.drawRect(brush, tl, sz, a, st, cf, bm)
}

/** The BlendMode constants in the order of their int values. */
private val blendModes = listOf(
    BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
    BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
    BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten,
    BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
    BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color, BlendMode.Luminosity,
)

/** Density.toPx of a packed TextUnit (unit type in the high word: 1 sp, 2 em; the value's float bits low). */
fun textUnitToPx(value: Long, density: Density): Float {
    val v = Float.fromBits(value.toInt())
    val unit = when ((value shr 32) and 0xFF) {
        1L -> v.sp
        2L -> v.em
        else -> TextUnit.Unspecified
    }
    return with(density) { unit.toPx() }
}
