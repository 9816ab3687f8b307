package app.wallpaper

import android.text.format.DateFormat
import androidx.compose.ui.graphics.Brush
import app.restriction.AerialFlows
import app.restriction.AppSettings
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * One backdrop of the screensaver overlay (RandomBackdrop): the [brush] it paints (null paints
 * nothing) and where its centre sits, [x] and [y] as fractions of the screen.
 */
data class BackdropSpec(val brush: Brush?, val x: Float, val y: Float)

private val clockFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
private val clockFormatter12: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm")

/**
 * The clock's text for [time], hours and minutes ("07:05", or "7:05" on a 12-hour clock): the
 * clock_hours setting (AppSettings.clockStyle), whose System follows the device's 12/24 h setting.
 */
fun clockText(time: LocalDateTime): String {
    val hours24 = when (AppSettings.clockStyle.value) {
        AerialFlows.Hours12 -> false
        AerialFlows.Hours24 -> true
        else -> AppSettings.appContext?.let { DateFormat.is24HourFormat(it) } ?: true
    }
    return time.format(if (hours24) clockFormatter else clockFormatter12)
}

/** The date line under a clock ("Thursday, 17 December"), made at each call: the day and month names follow the language in use. */
fun dateText(time: LocalDateTime): String = time.format(DateTimeFormatter.ofPattern("EEEE, d MMMM"))
