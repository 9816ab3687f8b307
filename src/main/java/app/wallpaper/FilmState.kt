package app.wallpaper

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.media3.exoplayer.ExoPlayer
import backdrop.AerialVideo

/**
 * The home's aerial film layer (AerialLayerKt.AerialLayer): the film playing as the backdrop and
 * whether it is stopped. HomeScreen keeps one per screen and releases it when the screen leaves
 * (A.I0_2 kind 9).
 */
class FilmState {
    /** The player the layer plays the film with; null until the layer has built one. */
    var player: ExoPlayer? = null

    /** The film now playing; null before the first one. */
    var currentVideo: AerialVideo? by mutableStateOf(null)

    /** True while no film plays (the home fades the backdrop still back in). */
    var isStopped: Boolean by mutableStateOf(true)

    /** Lets the player go; the layer stays stopped until it builds a new one. */
    fun release() {
        player?.release()
        player = null
        isStopped = true
    }
}
