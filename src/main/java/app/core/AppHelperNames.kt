package app.core

import android.content.Context
import app.core.getSystemProperty as readSystemProperty
import app.core.isLowRamDevice as lowRamDevice
import app.core.isPlaybackBox as playbackBox
import app.core.isVolumeFixed as volumeFixed

/**
 * Kotlin callers that import app.core.AppHelper and write AppHelper.x: the multifile facade class
 * AppHelper is a JVM class only, so Kotlin reaches its parts through this object.
 */
typealias AppHelper = AppHelperParts

object AppHelperParts {
    fun getSystemProperty(key: String): String? = readSystemProperty(key)

    fun isLowRamDevice(context: Context): Boolean = lowRamDevice(context)

    fun isVolumeFixed(context: Context): Boolean = volumeFixed(context)

    fun isPlaybackBox(): Boolean = playbackBox()

    // The backlight members (app/core/AppHelperBacklight.kt).

    fun loadTvManagerClass(context: Context): Class<*>? = app.core.loadTvManagerClass(context)

    var backLightUnsupported: Boolean
        get() = app.core.backLightUnsupported
        set(value) {
            app.core.backLightUnsupported = value
        }

    fun getBacklightLevel(context: Context): Int? = app.core.getBacklightLevel(context)

    fun setBacklight(context: Context, percent: Int) = app.core.setBacklight(context, percent)

    fun getBacklightLevelTcl(context: Context): Int? = app.core.getBacklightLevelTcl(context)
}
