@file:JvmMultifileClass
@file:JvmName("AppHelper")

package app.core

import android.content.Context

// The vendor TV-manager and TCL backlight members of AppHelper (BacklightUtils, SettingsDispatcher).
// The vendor classes and settings they reach are named nowhere in the app, so none is looked up:
// there is no TV manager, and no TCL or TV-manager backlight is read or written.

/** The vendor TV manager class; none is named in the app, so none is loaded. */
@Suppress("UNUSED_PARAMETER")
fun loadTvManagerClass(context: Context): Class<*>? = null

/** Set once the TV manager reports that the panel has no backlight control. */
@Volatile
var backLightUnsupported: Boolean = false

/** The TV manager's backlight in percent; null, as there is no TV manager. */
@Suppress("UNUSED_PARAMETER")
fun getBacklightLevel(context: Context): Int? = null

/** Writes the TV manager's backlight in percent; nothing to write to without a TV manager. */
@Suppress("UNUSED_PARAMETER")
fun setBacklight(context: Context, percent: Int) {
}

/** The TCL backlight in percent; null, as no TCL backlight source is named in the app. */
@Suppress("UNUSED_PARAMETER")
fun getBacklightLevelTcl(context: Context): Int? = null
