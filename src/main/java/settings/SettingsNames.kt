package settings

import android.app.Application
import kotlinx.coroutines.CoroutineScope

/** The view model AerialSuspendLambda kind 17 gets from WallpaperLoader: the home AppsViewModel. */
typealias SettingsViewModel = app.home.AppsViewModel

/**
 * The loads of AerialSuspendLambda kind 17, run on the Default dispatcher: kind 0 the system
 * information, kind 1 a scale. Nothing here builds kind 17 (WallpaperLoader's case 0 is never
 * made) and nothing says what either reads, so they are not known.
 */
@Suppress("UNUSED_PARAMETER")
fun f_2(application: Application, completion: Any?, kind: Int): suspend CoroutineScope.() -> Any? = {
    throw UnsupportedOperationException("settings.f_2 kind $kind is not known")
}
