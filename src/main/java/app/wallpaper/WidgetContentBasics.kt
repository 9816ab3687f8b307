@file:JvmMultifileClass
@file:JvmName("WidgetContentKt")

package app.wallpaper

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.BatteryManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

/*
 * WidgetContentKt's helpers for the home widgets (battery, fades, backdrop drawing). Other parts
 * of WidgetContentKt add its composables.
 */

/** The battery receiver's update: the charge in percent from an ACTION_BATTERY_CHANGED intent, null without one. */
fun updateBatteryState(state: MutableState<BatteryLevel?>, intent: Intent) {
    val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
    val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
    state.value = if (level >= 0 && scale > 0) BatteryLevel(level * 100 / scale) else null
}

/** Smooth Hermite step of [t] (0..1): 0 and 1 at the ends, flat at both. */
fun smoothStep(t: Float): Float = t * t * (3f - 2f * t)

/** A grey copy of [image] (saturation 0). */
fun grayscaleBitmap(image: ImageBitmap): ImageBitmap {
    val source = image.asAndroidBitmap()
    val grey = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    paint.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    Canvas(grey).drawBitmap(source, 0f, 0f, paint)
    return grey.asImageBitmap()
}

/** Draws [image] stretched over [rect] at [alpha]; nothing without an image. */
fun drawBitmapInRect(scope: DrawScope, image: ImageBitmap?, rect: Rect, alpha: Float) {
    if (image == null) return
    scope.drawImage(
        image,
        dstOffset = IntOffset(rect.left.roundToInt(), rect.top.roundToInt()),
        dstSize = IntSize(rect.width.roundToInt(), rect.height.roundToInt()),
        alpha = alpha,
    )
}
