package app.orchard.tv

import aerial.mitv.BacklightUtils
import aerial.mitv.DiagnosticReport
import android.content.Intent
import app.launcher.AppEntry
import app.orchard.tv.guard.HomeGuardService
import app.refresh.WeatherRepository

// MainActivity's spellings of members the joined classes have under other names (extensions in
// MainActivity's package, so its lines stay as they are).

/** Pauses the wallpaper's player. */
fun app.wallpaper.PlayerHolder.pause() {
    player?.pause()
}

/** The entry's launch intent. */
fun AppEntry.launchIntent(): Intent = toIntent()

/** The input id of an input tile; null for apps. */
val AppEntry.inputId: String?
    get() = source?.id

fun DiagnosticReport.build(context: android.content.Context): String = buildReport(context)

/** Refreshes the weather unless the last attempt is recent (the backoff still applies unless forced). */
internal fun WeatherRepository.refresh(force: Boolean) = maybeRefresh(force)

/** While Home shows, the place is looked up again in a loop; hidden, the loop stops. */
internal fun WeatherRepository.setVisible(visible: Boolean) = refreshPlace(visible)

/** The design scale of the UHD canvas (MainActivity imports BacklightUtils as Defaults). */
fun BacklightUtils.uhdScale(context: android.content.Context): Float = getUhdCanvasScale(context)

/** Where the UHD scale came from. */
val BacklightUtils.uhdSource: String
    get() = uhdStatus

/** uptimeMillis of the guard's last request for Home while Aerial was in front (its lastDisplayChangeAt). */
var HomeGuardService.homeRequestedAt: Long
    get() = lastDisplayChangeAt
    set(value) {
        lastDisplayChangeAt = value
    }

/** uptimeMillis of the guard's request to return Home (Home pressed twice; its lastCheckAt). */
var HomeGuardService.returnRequestedAt: Long
    get() = lastCheckAt
    set(value) {
        lastCheckAt = value
    }

/** uptimeMillis of the guard's own Home press (its lastDismissAt). */
var HomeGuardService.backAt: Long
    get() = lastDismissAt
    set(value) {
        lastDismissAt = value
    }
