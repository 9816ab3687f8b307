@file:JvmMultifileClass
@file:JvmName("WidgetContentKt")

package app.wallpaper

import androidx.compose.ui.graphics.ImageBitmap

/*
 * WidgetContentKt's part for the backdrop's grey layer: how strongly it shows over the coloured
 * artwork as the shelf scrolls (CanvasCrossfadeDraw, CrossfadeLayerDraw, CanvasDrawer).
 */

/** The corner radius of the backdrop's artwork pieces, in dp (Material's small shape). */
const val radiusSmall: Float = 8f

private fun readFloat(reader: () -> Any?): Float = (reader() as Number).toFloat()

/**
 * The grey copy's alpha over the artwork: none until the scroll [offset] is 30 % of [distance]
 * (CrossfadeLayerDraw draws nothing below that once the artwork is hidden), then eased in up to
 * 55 %, where CanvasDrawer has the coloured artwork gone; [cover] hides it as it hides the artwork
 * (CanvasDrawer's 1 - cover).
 */
fun crossfadeAlpha(offset: () -> Any?, distance: Float, cover: () -> Any?): Float {
    val progress = (readFloat(offset) / distance).coerceIn(0f, 1f)
    val shade = smoothStep(((progress - 0.3f) / 0.25f).coerceIn(0f, 1f))
    return ((1f - readFloat(cover)) * shade).coerceIn(0f, 1f)
}

/**
 * Whether the grey copy of [image] is drawn instead of the fallback's (CanvasCrossfadeDraw):
 * only with an image and both flags set.
 */
fun shouldUseOverride(image: ImageBitmap?, active: () -> Any?, check: () -> Any?): Boolean =
    image != null && active() == true && check() == true

/**
 * CanvasDrawer's name for the shade alpha of the backdrop's grey group: computeFadeAlpha (the same
 * six inputs, FadeCoroutine's name).
 */
@Suppress("UNCHECKED_CAST")
fun computeShadeAlpha(
    offset: () -> Any?,
    distance: Float,
    hidden: Boolean,
    selection: () -> Any?,
    label: () -> Any?,
    cover: () -> Any?,
): Float = computeFadeAlpha(
    offset as () -> Unit, distance, hidden, selection as () -> Unit, label as () -> Unit, cover as () -> Unit,
)
