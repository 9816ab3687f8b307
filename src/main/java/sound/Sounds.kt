package sound

import aerial.mitv.InputAction
import android.content.Context
import android.media.AudioManager

/**
 * MainActivity's names for the home screen's UI sounds: the sound part of app.core.AppHelper
 * (app/core/AppHelperSound.kt), where the state and the playing live.
 */
object Sounds {
    var context: Context?
        get() = app.core.context
        set(value) {
            app.core.context = value
        }

    var audioManager: AudioManager?
        get() = app.core.audioManager
        set(value) {
            app.core.audioManager = value
        }

    /** The direction of the last D-pad move (AppHelper.navDirection). */
    var lastNavDirection: Int
        get() = app.core.navDirection
        set(value) {
            app.core.navDirection = value
        }

    /** Event time of the last D-pad move (AppHelper.moveEventTime). */
    var lastNavTime: Long
        get() = app.core.moveEventTime
        set(value) {
            app.core.moveEventTime = value
        }

    /** Loads the Aerial kind's sound pool. */
    fun load() {
        app.core.getOrLoadSoundPool()
    }

    fun play(fx: Int, action: InputAction) = app.core.playSound(fx, action)
}
