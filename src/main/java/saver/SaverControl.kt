package saver

import android.content.Context
import android.provider.Settings

/** Whether the app's screensaver is wanted. */
enum class SaverMode { Off, On }

/** The screensaver settings the user chose. */
class SaverSettings(val mode: SaverMode)

/** The app's hold on the system screensaver setting (Settings.Secure screensaver_*). */
object SaverControl {
    /** True when the system's screensaver component is one of this app's. */
    fun isSelected(context: Context): Boolean =
        (Settings.Secure.getString(context.contentResolver, "screensaver_components") ?: "")
            .startsWith(context.packageName + "/")

    /** True when the system screensaver is switched on. */
    fun isActive(context: Context): Boolean =
        Settings.Secure.getInt(context.contentResolver, "screensaver_enabled", 0) == 1

    /** Gives the screensaver setting back to the system's default component, where it names one. */
    fun release(context: Context) {
        val resolver = context.contentResolver
        val systemDefault = Settings.Secure.getString(resolver, "screensaver_default_component")
        if (systemDefault.isNullOrBlank() || systemDefault.startsWith(context.packageName + "/")) return
        runCatching { Settings.Secure.putString(resolver, "screensaver_components", systemDefault) }
    }
}
