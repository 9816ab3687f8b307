package app.dream

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.util.Log
import app.orchard.tv.dream.AerialDream
import app.tv.AdbState

/** The app's hold on the system screensaver settings, which needs the ADB grant (WRITE_SECURE_SETTINGS). */
object DreamSetup {
    /** The screensaver settings can be written. */
    fun canManage(context: Context): Boolean = AdbState.isActive(context)

    /** Makes AerialDream the system's screensaver component. */
    fun takeOver(context: Context) {
        val ours = ComponentName(context, AerialDream::class.java).flattenToString()
        runCatching {
            val resolver = context.contentResolver
            if (Settings.Secure.getString(resolver, "screensaver_components") != ours) {
                Settings.Secure.putString(resolver, "screensaver_components", ours)
            }
        }.onFailure { Log.w("AerialGuard", "could not make the dream the screensaver", it) }
    }

    /** Switches the system's own idle screensaver on or off (screensaver_enabled). */
    fun setWatching(context: Context, on: Boolean) = AdbState.setIdleEnabled(context, on)
}
