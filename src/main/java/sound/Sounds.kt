package sound

import aerial.mitv.InputAction
import android.content.Context
import android.media.AudioManager
import app.restriction.AppSettings
import app.restriction.SoundKind

/**
 * The home screen's UI sounds (MainActivity's name; the sound members of app.core.AppHelper are
 * the same thing). The kind comes from AppSettings.uiSoundsKind: Off plays nothing, Tv plays the
 * system's sound effects. The Aerial kind's own samples are not part of the app's resources, so it
 * plays the system effects too.
 */
object Sounds {
    @JvmField
    var context: Context? = null

    @JvmField
    var audioManager: AudioManager? = null

    /** The direction of the last D-pad move: 1 up, 2 down, 3 left, 4 right (AudioManager.FX_FOCUS_NAVIGATION_*). */
    @JvmField
    var lastNavDirection = 0

    /** Event time of the last D-pad move. */
    @JvmField
    var lastNavTime = 0L

    /** Move time of the last limit sound, so one move sounds once. */
    @JvmField
    var lastFiredTime = 0L

    /** Gets the audio manager ready (MainActivity calls it for the Aerial kind). */
    fun load() {
        if (audioManager == null) {
            audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        }
    }

    /** Plays sound effect [fx] for [action], unless the sounds are off. */
    fun play(fx: Int, action: InputAction) {
        if (AppSettings.uiSoundsKind.value == SoundKind.Off) return
        val manager = audioManager ?: return
        runCatching { manager.playSoundEffect(fx) }
    }
}
