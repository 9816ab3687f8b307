package app.tv.settings

import aerial.mitv.DeviceQuirks
import android.content.Context

/**
 * Kotlin callers that import app.tv.settings.TvUiUtils and write TvUiUtils.x: the multifile facade
 * class TvUiUtils is a JVM class only, so Kotlin reaches its parts through this object. Members are
 * added here, handing on to the top-level funs of the TvUiUtils parts, as those parts are written.
 */
typealias TvUiUtils = TvUiUtilsParts

object TvUiUtilsParts {
    // The device profile and TCL backlight members (app/tv/settings/TvUiUtilsDevice.kt).

    fun getByModels(context: Context): Pair<String, DeviceQuirks> = app.tv.settings.getByModels(context)

    fun getProfile(context: Context): DeviceQuirks = app.tv.settings.getProfile(context)

    fun getDisplayProfile(context: Context): DeviceQuirks = app.tv.settings.getDisplayProfile(context)

    fun from(context: Context): DeviceQuirks = app.tv.settings.from(context)

    fun getGraphicBacklight(context: Context): Int? = app.tv.settings.getGraphicBacklight(context)

    fun setBacklightLevel(context: Context, percent: Int) = app.tv.settings.setBacklightLevel(context, percent)

    fun readLensDispMode(): Boolean? = app.tv.settings.readLensDispMode()
}
