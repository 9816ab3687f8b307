@file:JvmMultifileClass
@file:JvmName("TvUiUtils")

package app.tv.settings

import aerial.mitv.DeviceQuirks
import android.content.Context

/*
 * The device part of TvUiUtils: the device profile (DeviceQuirks) and the TCL backlight write.
 * The app names no device models with a profile of their own, so every device gets the default
 * profile (no hidden inputs, labels or source ids, no flags); DiagnosticReport shows it.
 */

/** The badge under which the default profile is shown (no profile names this device's model). */
private const val DEFAULT_PROFILE = "default"

/**
 * The profile found for this device's models, with its badge: (badge, profile). Looked up once and
 * kept in DeviceQuirks.current.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun getByModels(context: Context): Pair<String, DeviceQuirks> {
    DeviceQuirks.current?.let { return it as Pair<String, DeviceQuirks> }
    val found = Pair(
        DEFAULT_PROFILE,
        DeviceQuirks(emptySet(), emptyMap(), emptyMap(), emptyMap(), false, 0, false, false, false),
    )
    DeviceQuirks.current = found
    return found
}

/** This device's profile. */
fun getProfile(context: Context): DeviceQuirks = getByModels(context).second

/** This device's profile, as the backlight reads consult it (BacklightUtils). */
fun getDisplayProfile(context: Context): DeviceQuirks = getProfile(context)

/** This device's profile, as the MiTV panel probe consults it (BacklightController). */
fun from(context: Context): DeviceQuirks = getProfile(context)

/** The TCL graphic backlight in percent; null, as no TCL backlight source is named in the app. */
@Suppress("UNUSED_PARAMETER")
fun getGraphicBacklight(context: Context): Int? = null

/** Writes the TCL backlight in percent; no TCL backlight setting is named in the app, so nothing is written. */
@Suppress("UNUSED_PARAMETER")
fun setBacklightLevel(context: Context, percent: Int) {
}

/**
 * The projector lens's display mode flag, which the backlight status keeps as sourcePinned
 * (FileCoroutine 5). No lens service is named in the app, so it is unknown: null.
 */
fun readLensDispMode(): Boolean? = null
