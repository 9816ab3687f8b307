package app.wallpaper

import androidx.compose.ui.graphics.ImageBitmap
import app.settings.ToggleContinuation
import j1.clampFloat

// FadeCoroutine's, PictureSwitchCoroutine's, FilmMoveCheck's and HttpRangeDataSource's names for
// parts written elsewhere; each hands on to the part it names.

/** A wallpaper picture as the fades hold it: a Compose ImageBitmap. */
typealias BitmapArt = ImageBitmap

@Suppress("UNCHECKED_CAST")
private fun readFloat(reader: () -> Unit): Float = ((reader as () -> Any?)() as Number).toFloat()

/**
 * How strongly the picture under the fade shows: the complement of the upper layer's opacity as
 * CanvasDrawer works it out (1 - smoothStep of the scroll [offset] over [distance], reaching its end
 * at 55 %, times 1 - [cover]); with [hidden] the upper layer is not drawn, so the shade is full.
 * [selection] and [label] have no known part in the value (no caller shows one).
 */
internal fun computeFadeAlpha(
    offset: () -> Unit,
    distance: Float,
    hidden: Boolean,
    @Suppress("UNUSED_PARAMETER") selection: () -> Unit,
    @Suppress("UNUSED_PARAMETER") label: () -> Unit,
    cover: () -> Unit,
): Float {
    if (hidden) return 1f
    val progress = clampFloat(clampFloat(readFloat(offset) / distance, 0f, 1f) / 0.55f, 0f, 1f)
    val upper = (1f - readFloat(cover)) * (1f - smoothStep(progress))
    return clampFloat(1f - upper, 0f, 1f)
}

/** The Java ScrollSettledCheck over Kotlin readers, read as the Boolean it reports. */
internal fun ScrollSettledCheck(
    threshold: Float,
    bounds: ImageBitmap,
    first: () -> Unit,
    second: () -> Unit,
    third: () -> Unit,
    fourth: () -> Unit,
): () -> Boolean {
    val check: app.wallpaper.ScrollSettledCheck = app.wallpaper.ScrollSettledCheck(threshold, bounds, first.asAction(), second.asAction(), third.asAction(), fourth.asAction())
    return { check.invoke() as Boolean }
}

@Suppress("UNCHECKED_CAST")
private fun (() -> Unit).asAction(): o3.Function0<Any?> {
    val reader = this as () -> Any?
    return object : o3.Function0<Any?> {
        override fun invoke(): Any? = reader()
    }
}

/** The flag predicate FilmMoveCheck waits with: ToggleContinuation kind 1, which passes the flag on. */
@Suppress("UNCHECKED_CAST")
internal fun ToggleContinuation(): suspend (Any?) -> Boolean =
    ToggleContinuation(2, null, 1) as suspend (Any?) -> Boolean

/** The chunk cache HttpRangeDataSource keeps: app.film.BoundedLinkedCache, typed for its keys and values. */
@Suppress("UNCHECKED_CAST")
internal fun <K, V> BoundedLinkedCache(initialCapacity: Int, loadFactor: Float, accessOrder: Boolean, mode: Int): MutableMap<K, V> =
    app.film.BoundedLinkedCache(initialCapacity, loadFactor, accessOrder, mode) as MutableMap<K, V>
