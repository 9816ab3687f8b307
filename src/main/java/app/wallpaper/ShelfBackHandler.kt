package app.wallpaper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

/**
 * Back on the home screen's top level (HomeScreenKt's BackHandler, on only at Idle with no app
 * moving), under the name HomeScreenKt builds it by: the first commit's PlaybackTickAction (the
 * same captures). Below the first row, or with the shelf raised and scrolled, the first row's tile
 * in the focused column takes the focus; on the first row Back starts the screensaver when the
 * Back-starts-screensaver setting is on.
 */
class ShelfBackHandler(
    @JvmField val shelfScroll: Animatable<Float, AnimationVector1D>,
    @JvmField val currentRow: Int,
    @JvmField val index: Int,
    @JvmField val columns: Int,
    @JvmField val onStartScreensaver: () -> Any?,
    @JvmField val shelfRaised: MutableState<Any?>,
    @JvmField val tiles: List<*>,
    @JvmField val focusRequesters: java.util.HashMap<*, *>,
) : () -> Any? {
    override fun invoke(): Any? =
        PlaybackTickAction(shelfScroll, currentRow, index, columns, onStartScreensaver, shelfRaised, tiles, focusRequesters).invoke()
}
