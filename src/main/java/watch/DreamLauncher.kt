package watch

import app.orchard.tv.MainActivity

/**
 * MainActivity's names for the system dream launcher (a facade of aerial.mitv.DreamLauncher, whose
 * static fields hold the times).
 */
object DreamLauncher {
    /** elapsedRealtime at which the dream was last started, or -1. */
    var startedAt: Long
        get() = aerial.mitv.DreamLauncher.lastStartMs
        set(value) {
            aerial.mitv.DreamLauncher.lastStartMs = value
        }

    /** elapsedRealtime of the first focus loss within 5 s of the dream's start, or -1. */
    var focusLostAt: Long
        get() = aerial.mitv.DreamLauncher.lastEnabledCheckMs
        set(value) {
            aerial.mitv.DreamLauncher.lastEnabledCheckMs = value
        }

    fun start(activity: MainActivity): Boolean = aerial.mitv.DreamLauncher.startDream(activity)

    /** The system screensaver is on and Aerial's dream is the one chosen. */
    fun isAvailable(activity: MainActivity): Boolean = aerial.mitv.DreamLauncher.isAerialSelected(activity)
}
