@file:JvmMultifileClass
@file:JvmName("WidgetContentKt")

package app.wallpaper

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.max
import kotlin.math.roundToInt

/*
 * The home's backdrop (HomeChromeKt.Backdrop; ComposeSlotContent is its restart lambda), written
 * from HomeScreenKt's one call. Nothing shows how the original blends its seventeen inputs; this
 * draws the least that makes the home's background right: the artwork the wallpaper controller
 * made (over the artwork it replaces while that one is still set), the live aerial film's cached
 * still, the idle film's frame fading in with its visibility, and the frost layer inside the frame
 * around the shelf rows. The scroll, header, ambient, film-stopped, emphasis, film-fade and lift
 * readers, the wallpaper flag and the source id are taken but not read (no evidence of their use).
 */

private fun backdropLevel(reader: () -> Any?): Float = ((reader() as? Number)?.toFloat() ?: 0f).coerceIn(0f, 1f)

/** Draws [image] cropped to fill the canvas (centre crop), at [alpha]. */
private fun DrawScope.fillWith(image: ImageBitmap?, alpha: Float = 1f) {
    if (image == null || alpha <= 0.01f) return
    val scale = max(size.width / image.width, size.height / image.height)
    val srcWidth = (size.width / scale).roundToInt().coerceIn(1, image.width)
    val srcHeight = (size.height / scale).roundToInt().coerceIn(1, image.height)
    drawImage(
        image,
        srcOffset = IntOffset((image.width - srcWidth) / 2, (image.height - srcHeight) / 2),
        srcSize = IntSize(srcWidth, srcHeight),
        dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt()),
        alpha = alpha,
    )
}

@Composable
fun drawWidgetBackdrop(
    artwork: ImageBitmap?,
    frost: ImageBitmap?,
    frameRect: Rect?,
    @Suppress("UNUSED_PARAMETER") scroll: () -> Any?,
    @Suppress("UNUSED_PARAMETER") headerPx: Float,
    @Suppress("UNUSED_PARAMETER") ambientProgress: () -> Any?,
    @Suppress("UNUSED_PARAMETER") hasWallpaper: Boolean,
    @Suppress("UNUSED_PARAMETER") filmStopped: () -> Any?,
    @Suppress("UNUSED_PARAMETER") staticEmphasis: () -> Any?,
    previousArtwork: ImageBitmap?,
    filmFrame: ImageBitmap?,
    filmVisibility: () -> Any?,
    @Suppress("UNUSED_PARAMETER") wallpaperFilmFade: () -> Any?,
    @Suppress("UNUSED_PARAMETER") lift: () -> Any?,
    @Suppress("UNUSED_PARAMETER") sourceId: String,
    @Suppress("UNUSED_PARAMETER") waitingForStill: Boolean,
    aerialStill: ImageBitmap?,
) {
    Canvas(Modifier.fillMaxSize()) {
        fillWith(previousArtwork)
        fillWith(artwork)
        fillWith(aerialStill)
        fillWith(filmFrame, backdropLevel(filmVisibility))
        if (frost != null && frameRect != null && size.width > 0f && size.height > 0f) {
            // The frost image covers the screen; the part under the frame is drawn in the frame.
            val sx = frost.width / size.width
            val sy = frost.height / size.height
            val rect = frameRect.intersect(Rect(Offset.Zero, size))
            if (rect.width > 0f && rect.height > 0f) {
                drawImage(
                    frost,
                    srcOffset = IntOffset((rect.left * sx).roundToInt(), (rect.top * sy).roundToInt()),
                    srcSize = IntSize(max(1, (rect.width * sx).roundToInt()), max(1, (rect.height * sy).roundToInt())),
                    dstOffset = IntOffset(rect.left.roundToInt(), rect.top.roundToInt()),
                    dstSize = IntSize(rect.width.roundToInt(), rect.height.roundToInt()),
                )
            }
        }
    }
}

/**
 * drawWidgetBackdrop as Java calls it (HomeChromeKt.Backdrop, ComposeSlotContent): one changed
 * int where the compiled composable takes two.
 */
fun drawWidgetBackdrop(
    artwork: ImageBitmap?, frost: ImageBitmap?, frameRect: Rect?, scroll: () -> Any?, headerPx: Float,
    ambientProgress: () -> Any?, hasWallpaper: Boolean, filmStopped: () -> Any?, staticEmphasis: () -> Any?,
    previousArtwork: ImageBitmap?, filmFrame: ImageBitmap?, filmVisibility: () -> Any?, wallpaperFilmFade: () -> Any?,
    lift: () -> Any?, sourceId: String, waitingForStill: Boolean, aerialStill: ImageBitmap?,
    composer: Composer, changed: Int,
) {
    val content: @Composable () -> Unit = {
        drawWidgetBackdrop(
            artwork, frost, frameRect, scroll, headerPx, ambientProgress, hasWallpaper, filmStopped, staticEmphasis,
            previousArtwork, filmFrame, filmVisibility, wallpaperFilmFade, lift, sourceId, waitingForStill, aerialStill,
        )
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed and 1)
}
