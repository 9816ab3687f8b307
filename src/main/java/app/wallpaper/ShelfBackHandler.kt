package app.wallpaper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import app.launcher.AppEntry

/**
 * Back on the home screen's top level (HomeScreenKt's BackHandler, on only at Idle with no app
 * moving): below the first row, or with the shelf scrolled, the shelf comes back down and the
 * first row's tile in the focused column takes the focus; on the first row Back starts the
 * screensaver.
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
    override fun invoke(): Any? {
        if (currentRow > 0 || shelfScroll.value > 0f) {
            shelfRaised.value = false
            val column = if (index >= 0) index % columns else 0
            val target = (tiles.getOrNull(column) ?: tiles.firstOrNull()) as AppEntry?
            if (target != null) HomeScreenKt.focusRequesterFor(focusRequesters, target.key).requestFocus()
        } else {
            onStartScreensaver()
        }
        return Unit
    }
}
