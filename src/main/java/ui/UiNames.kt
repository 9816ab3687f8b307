package ui

import aerial.mitv.AerialLog
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.core.content.ContextCompat
import app.home.AppsViewModel
import app.launcher.AppEntry
import app.launcher.InputTiles
import app.orchard.tv.MainActivity
import app.wallpaper.SettingsContent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The activity's content: SettingsContent mode 1 provides the no-animation flag and the screen's
 * density, and draws the home root (DispatchLambda 11: HomeScreenKt.HomeScreen with the view model
 * and the activity's callbacks).
 */
@Composable
fun HomeScreen(activity: MainActivity, noAnimations: Boolean) {
    // Read so that a new screen size (MainActivity handles the change itself) composes this again:
    // SettingsContent takes the home's scale from the display metrics, which the density alone
    // does not follow.
    LocalConfiguration.current
    SettingsContent(activity, noAnimations).invoke(currentComposer, 0)
}

/** The player the wallpaper plays in (app.wallpaper.PlayerHolder.instance). */
object PlayerHolder {
    val current: app.wallpaper.PlayerHolder?
        get() = app.wallpaper.PlayerHolder.instance
}

/** Whether something plays sound now; the system dream is not started over it. */
object PlaybackCheck {
    fun isPlaying(context: Context): Boolean =
        ContextCompat.getSystemService(context, AudioManager::class.java)?.isMusicActive == true
}

/** Notes in the log what Home opens. */
object Recents {
    fun record(context: Context, intent: Intent) {
        val target = intent.component?.flattenToShortString() ?: intent.action
        AerialLog.log("opening $target from ${context.packageName}")
    }
}

/**
 * On each resume, the launcher data refresh: TvBackgroundJob's last variant (the view model its
 * one capture) reads network, volume and inputs, the standby policy and the backlight again.
 */
@Suppress("UNUSED_PARAMETER")
fun RefreshJob(viewModel: AppsViewModel, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { app.wallpaper.TvBackgroundJob(8, null, null, null, viewModel).invoke(this) }

/**
 * Opens the boot target: the input (by id) or else the app (by tile key), once the home lists
 * have it (checked every 500 ms for up to 30 s); a hidden app or an input no longer on the home is
 * still the target (as getCurrentTitle names it). A forced reopen of an input then sets the volume
 * again (MainActivity.nudgeVolume), since the TV may have lost it.
 */
@Suppress("UNUSED_PARAMETER")
fun OpenTargetJob(
    app: String?,
    input: String?,
    activity: MainActivity,
    reason: String,
    force: Boolean,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    val model = activity.viewModel
    var entry: AppEntry? = null
    for (attempt in 0 until 60) {
        entry = if (input != null) {
            model.findItem("input:$input")
                ?: model.getSources().firstOrNull { it.id == input }?.let { InputTiles.entryFor(activity.application, it) }
        } else {
            model.findItem(app!!) ?: model.hiddenItems.value.firstOrNull { it.id == app }
        }
        if (entry != null) break
        delay(500L)
    }
    if (entry == null) {
        AerialLog.log("$reason: ${input ?: app} not found; not opened")
    } else {
        AerialLog.log("$reason: opening ${input ?: app}")
        if (input != null) {
            activity.startSource(entry.toIntent())
            if (force) {
                MainActivity.nudgeVolume(activity)
            }
        } else {
            activity.openApp(entry, null)
        }
    }
}
