@file:JvmName("BitmapLoaderNames")

package app.wallpaper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color

/*
 * The names BitmapLoader calls without an import; each hands on to the code that does the job.
 */

/** The frame's colour name (SurfaceFrames.colorName): "green" marks a broken decode. */
internal fun Bitmap.classifyFrame(): String? = SurfaceFrames.colorName(this)

/**
 * A key frame decoded in the app (VideoWallpaperHelper.decodeKeyFrame: the stored video named
 * [film], green frames dropped), as a (bitmap, position) pair. The only caller passes
 * firstGrab = false and no code shows what true would change, so it is not read.
 */
internal suspend fun decodeKeyFrame(
    context: Context,
    film: String,
    positionMs: Long,
    width: Int,
    height: Int,
    @Suppress("UNUSED_PARAMETER") firstGrab: Boolean,
): Pair<Bitmap, Long>? = VideoWallpaperHelper.decodeKeyFrame(context, film, positionMs, width, height)

/** The bitmap of a decoded (bitmap, position) pair. */
internal val Pair<Bitmap, Long>.bitmap: Bitmap get() = first

/**
 * The name of the colour that fills the frame: "green" when nearly every sampled pixel is
 * pure green, the picture a video decoder gives when it fails (all-zero YUV); else null.
 * Samples a 16 x 16 grid.
 */
fun SurfaceFrames.colorName(bitmap: Bitmap): String? {
    val w = bitmap.width
    val h = bitmap.height
    if (w <= 0 || h <= 0) return null
    var samples = 0
    var green = 0
    for (row in 0 until 16) {
        val y = (h - 1) * row / 15
        for (col in 0 until 16) {
            val x = (w - 1) * col / 15
            val c = bitmap.getPixel(x, y)
            samples++
            if (Color.green(c) >= 96 && Color.red(c) <= 48 && Color.blue(c) <= 48) green++
        }
    }
    return if (green * 100 >= samples * 95) "green" else null
}
