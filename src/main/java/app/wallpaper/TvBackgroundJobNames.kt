@file:JvmName("TvBackgroundJobNames")

package app.wallpaper

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import app.home.AppsViewModel

/*
 * The names TvBackgroundJob uses without an import.
 */

/** The screensaver's stall handling. */
internal object StandbyPolicy {
    /**
     * A film that showed no new frame: FilmSupport.removeMediaItem drops it from the player's
     * list (or calls [onUnavailable] when it is the last one) and bumps [counter].
     */
    fun handleStall(player: Player, onUnavailable: () -> Unit, loading: MutableState<Boolean>, counter: MutableIntState) {
        FilmSupport.removeMediaItem(player, onUnavailable, loading, counter)
    }
}

/**
 * StartupLoader kind 5's value, the backlight level (BacklightUtils.getBacklightLevel, null where
 * no source reads it), into the view model: it keeps it in zoom, the state the backlight/zoom
 * stepper reads.
 */
internal fun AppsViewModel.setFrostedAlpha(level: Float?) {
    setZoom(level)
}
