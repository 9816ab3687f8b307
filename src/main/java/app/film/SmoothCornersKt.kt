@file:JvmName("SmoothCornersKt")

package app.film

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import androidx.core.graphics.createBitmap
import androidx.compose.ui.geometry.Rect
import geometry.Offset
import graphics.Painter2
import graphics.createPath
import graphics.path
import kotlin.math.max
import kotlin.math.min
import androidx.compose.ui.Modifier
import app.film.BlurRadiusAnimator as SmoothBackgroundProviderDraw
import app.film.ColoredShadowDrawer as SmoothBackgroundDraw
import app.film.CornerPathBuilder as SmoothCorner
import app.film.RingShadowDrawer as SmoothBorderDraw
import app.film.ShadowBitmapSupplier as CornerBake

private typealias LruMap<K, V> = BoundedLinkedCache

/** The rectangle the smooth outline is traced around. */
private typealias DefaultArt = Rect

/**
 * Shared by every call to baked, so all access goes through synchronized(cache).
 */
private val cache = LruMap<List<Any>, Any>(16, 0.75f, true, 0)

// Returns the value cached under the key, creating and storing it on first use.
@Suppress("UNCHECKED_CAST")
@JvmName("getOrBake")
fun <T> baked(key: List<Any>, bake: () -> T): T =
    synchronized(cache) { cache.getOrPut(key) { bake() as Any } as T }

// Converts to ARGB_8888 and recycles the original bitmap.
@JvmName("copyToArgb")
fun Bitmap.copyArgb8888(): Bitmap =
    copy(Bitmap.Config.ARGB_8888, false).also { recycle() }

fun Modifier.smoothBackground(color: Long, cornerRadius: Float): Modifier =
    androidx.compose.ui.draw.a_2.b(this, SmoothBackgroundDraw(cornerRadius, color))

fun Modifier.smoothBackground(color: () -> Long, cornerRadius: Float): Modifier =
    androidx.compose.ui.draw.a_2.b(this, SmoothBackgroundProviderDraw(cornerRadius, color))

/** The provider form under the name ButtonContent and PinKeyButtonContent call (radius in dp). */
fun smoothBackgroundProvider(modifier: Modifier, color: () -> Long, cornerRadius: Float): Modifier =
    modifier.smoothBackground(color, cornerRadius)

fun Modifier.smoothBorder(size: Float, color: Long, cornerRadius: Float): Modifier =
    androidx.compose.ui.draw.a_2.b(this, SmoothBorderDraw(cornerRadius, size, color))

fun createRoundedBitmap(source: Bitmap, width: Int, height: Int, radius: Float): Bitmap {
    // Create a new bitmap for drawing
    val roundedBitmap = createBitmap(max(width, 1), max(height, 1))
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    // Create a bitmap shader that scales the source image to the required size
    val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    val matrix = Matrix()
    // Stretches the source to fill the target. For example, a 200x100 source drawn at 100x100
    // scales by 0.5 horizontally and 1.0 vertically.
    matrix.setScale(width.toFloat() / source.width, height.toFloat() / source.height)
    shader.setLocalMatrix(matrix)
    paint.shader = shader

    // Create a rounded path
    val rect = Rect(0f, 0f, width.toFloat(), height.toFloat())
    // One radius given, so the bottom corners reuse it.
    val path = rect.buildSmoothRect(radius).path

    // Draw the rounded bitmap
    val canvas = android.graphics.Canvas(roundedBitmap)
    canvas.drawPath(path, paint)

    // Return an ARGB_8888 copy and recycle the drawn bitmap
    return roundedBitmap.copyArgb8888()
}

fun cachedMask(topRadius: Float, bottomRadius: Float, w: Int, h: Int): Bitmap =
    baked(listOf("mask", w, h, topRadius, bottomRadius), CornerBake(topRadius, bottomRadius, w, h, 1)) as Bitmap

fun DefaultArt.buildSmoothRect(topRadius: Float, bottomRadius: Float = topRadius): Painter2 {
    val p = createPath()
    val path = p.path
    // Caps the corners at half the shorter side. For example, a 100x60 rect allows at most 30.
    val maxRadius = min(right - left, bottom - top) / 2f
    val topCorner = SmoothCorner(topRadius, maxRadius)
    val bottomCorner = SmoothCorner(bottomRadius, maxRadius)

    // Corners are traced clockwise, each given its point, incoming and outgoing direction
    path.moveTo(topCorner.extent + left, top)
    topCorner.addTo(p, Offset(right, top), Offset(1f, 0f), Offset(0f, 1f))
    bottomCorner.addTo(p, Offset(right, bottom), Offset(0f, 1f), Offset(-1f, 0f))
    bottomCorner.addTo(p, Offset(left, bottom), Offset(-1f, 0f), Offset(0f, -1f))
    topCorner.addTo(p, Offset(left, top), Offset(0f, -1f), Offset(1f, 0f))
    path.close()
    return p
}

/**
 * Java callers pass the default-argument mask as the last argument: bit 4 set means the bottom
 * corners take [topRadius].
 */
fun buildSmoothRect(rect: Rect, topRadius: Float, bottomRadius: Float, defaults: Int): Painter2 =
    rect.buildSmoothRect(topRadius, if (defaults and 4 != 0) topRadius else bottomRadius)

// Traces this corner at point, coming in along `along` and leaving along `across`.
private fun SmoothCorner.addTo(path: Painter2, point: Offset, along: Offset, across: Offset) =
    drawOutline(path, packed(point), packed(along), packed(across))

// The x bits in the high half and the y bits in the low half, as CornerPathBuilder takes points.
private fun packed(offset: Offset): Long =
    (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xffffffffL)

/** [createRoundedBitmap] under the name BitmapLoadCoroutine calls (an app entry's rounded artwork). */
fun applyCorners(source: Bitmap, width: Int, height: Int, radius: Float): Bitmap =
    createRoundedBitmap(source, width, height, radius)
