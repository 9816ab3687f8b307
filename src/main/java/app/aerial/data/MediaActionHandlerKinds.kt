package app.aerial.data

import aerial.mitv.TvInputSources
import android.media.AudioManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.home.AppsViewModel
import app.home.Pin
import app.restriction.AppSettings
import app.settings.NavigationAction
import app.wallpaper.PinMode
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The app's kinds of the R8-merged MediaActionHandler (MediaActionHandler.java stays listed: its
 * kinds 6 to 9 and the default are library bodies (Compose focus invalidation, activity ready
 * reporting, view content capture, an extras loader) that name private library classes).
 * A single action whose id selects the behaviour; the receiver is cast to a different type in each
 * case. The one-argument constructor binds setUpKidsMode on AppsViewModel with id 5.
 */
class MediaActionHandler : FunctionReferenceImpl, () -> Any? {
    @JvmField val id: Int

    constructor(owner: AppsViewModel) :
        super(0, owner, AppsViewModel::class.java, "setUpKidsMode", "setUpKidsMode()V", 0) {
        id = 5
    }

    constructor(arity1: Int, owner: Any?, receiver: Class<*>, flags: String, name: String, signature: Int, clazz: Int, value: Int) :
        super(arity1, owner, receiver, flags, name, signature) {
        id = value
    }

    override fun invoke(): Any? {
        val j = boundReceiver
        when (id) {
            0 -> {
                val tracker = j as MediaSessionTracker
                val track = tracker.nowPlaying
                // 16 is PlaybackState.ACTION_SKIP_TO_PREVIOUS. Nothing happens unless the session
                // advertises it and a controller exists.
                if (track != null && track.supportsAction(16L)) {
                    tracker.currentController?.transportControls?.skipToPrevious()
                }
            }
            1 -> {
                val tracker = j as MediaSessionTracker
                val nowPlaying = tracker.nowPlaying
                if (nowPlaying != null) {
                    val playing = nowPlaying.playing
                    // Pause (2) or play (4), ORed with ACTION_PLAY_PAUSE (0x200). Because
                    // supportsAction checks for any overlapping bit, a session that offers only
                    // the combined toggle still qualifies.
                    val action = (if (playing) 2L else 4L) or 0x200L
                    val track = tracker.nowPlaying
                    if (track != null && track.supportsAction(action)) {
                        val controls = tracker.currentController?.transportControls
                        if (controls != null) {
                            if (playing) controls.pause() else controls.play()
                        }
                    }
                }
            }
            2 -> {
                val tracker = j as MediaSessionTracker
                val track = tracker.nowPlaying
                // 32 is PlaybackState.ACTION_SKIP_TO_NEXT.
                if (track != null && track.supportsAction(32L)) {
                    tracker.currentController?.transportControls?.skipToNext()
                }
            }
            3 -> {
                val model = j as AppsViewModel
                model.sortOrder.value = Pin(PinMode.Unlock, NavigationAction(model, 26))
            }
            4 -> {
                val model = j as AppsViewModel
                val audioManager = ContextCompat.getSystemService(model.getAppContext(), AudioManager::class.java)
                if (audioManager != null) {
                    // On API 23 and above, mute is toggled through the music stream. A failure
                    // is converted rather than thrown, so the volume status below is still
                    // refreshed.
                    if (Build.VERSION.SDK_INT >= 23) {
                        // 101 = ADJUST_TOGGLE_MUTE on the music stream
                        runCatching { audioManager.adjustStreamVolume(3, 101, 0) }
                    } else {
                        // Below API 23, the mute state is kept in TvInputSources.muted, flipped
                        // here, and then applied.
                        val muted = !TvInputSources.muted
                        TvInputSources.muted = muted
                        @Suppress("DEPRECATION")
                        audioManager.setStreamMute(3, muted)
                    }
                }
                // Runs after either path so the displayed volume reflects the new mute state.
                model.displayOptions.value = TvInputSources.queryVolume(model.getAppContext())
            }
            5 -> {
                val model = j as AppsViewModel
                // Without a PIN, the create-PIN flow is started. With one, unlocking is required
                // first.
                if (!AppSettings.getPinEnabled()) {
                    model.sortOrder.value = Pin(PinMode.Create, NavigationAction(model, 27))
                } else {
                    @Suppress("UNCHECKED_CAST")
                    model.requireUnlock(NavigationAction(model, 28) as () -> Unit)
                }
            }
            // The library kinds (6 to 9 and the rest) are not built by this app.
            else -> throw UnsupportedOperationException("MediaActionHandler kind $id")
        }
        return Unit
    }
}
