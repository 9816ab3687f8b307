@file:JvmMultifileClass
@file:JvmName("WidgetContentKt")

package app.wallpaper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlin.math.max
import kotlin.math.roundToInt

/** The corner radius of the widget cards' backdrop pieces, in dp (Material's extra-large shape). */
const val radiusExtraLarge: Float = 28f

/**
 * The piece of [image] under [rect], as a bitmap of rect's size with corners rounded by
 * [radiusPx]: the image is stretched over the whole canvas of [canvasSize] (packed Size: width bits
 * high, height bits low) first, so a one-pixel image gives a plain colour. With [outline] only a
 * rim [strokePx] wide along the rounded edge is kept.
 */
fun cropBitmapToRect(image: ImageBitmap, canvasSize: Long, rect: Rect, radiusPx: Float, strokePx: Float, outline: Boolean): ImageBitmap {
    val canvasWidth = Float.fromBits((canvasSize ushr 32).toInt())
    val canvasHeight = Float.fromBits(canvasSize.toInt())
    val width = max(1, rect.width.roundToInt())
    val height = max(1, rect.height.roundToInt())
    val source = image.asAndroidBitmap()
    val scaleX = if (canvasWidth > 0f) source.width / canvasWidth else 1f
    val scaleY = if (canvasHeight > 0f) source.height / canvasHeight else 1f
    val from = android.graphics.Rect(
        (rect.left * scaleX).roundToInt(), (rect.top * scaleY).roundToInt(),
        (rect.right * scaleX).roundToInt(), (rect.bottom * scaleY).roundToInt(),
    )
    val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(out)
    val bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
    val clip = Path().apply { addRoundRect(bounds, radiusPx, radiusPx, Path.Direction.CW) }
    if (outline) {
        val inner = RectF(strokePx, strokePx, width - strokePx, height - strokePx)
        val innerRadius = max(0f, radiusPx - strokePx)
        clip.addRoundRect(inner, innerRadius, innerRadius, Path.Direction.CCW)
        clip.fillType = Path.FillType.EVEN_ODD
    }
    canvas.clipPath(clip)
    canvas.drawBitmap(source, from, bounds, Paint(Paint.FILTER_BITMAP_FLAG))
    return out.asImageBitmap()
}

/** As above, with the canvas size as the boxed Size a state holds. */
fun cropBitmapToRect(image: ImageBitmap, canvasSize: Any?, rect: Rect, radiusPx: Float, strokePx: Float, outline: Boolean): ImageBitmap {
    val size = canvasSize as Size
    val packed = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)
    return cropBitmapToRect(image, packed, rect, radiusPx, strokePx, outline)
}

/**
 * WallpaperLoadJob's name for the greyed source its twin job (WallpaperTaskLambda case 0) makes
 * with [grayscaleBitmap] before cropping.
 */
fun prepare(image: ImageBitmap): ImageBitmap = grayscaleBitmap(image)

/** WallpaperLoadJob's name for [cropBitmapToRect] (canvas size packed). */
fun loadWallpaper(image: ImageBitmap, canvasSize: Long, rect: Rect, radiusPx: Float, strokePx: Float, outline: Boolean): ImageBitmap =
    cropBitmapToRect(image, canvasSize, rect, radiusPx, strokePx, outline)
