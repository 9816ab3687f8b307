package app.wallpaper

import androidx.compose.ui.graphics.Brush
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * One backdrop of the screensaver overlay (RandomBackdrop): the [brush] it paints (null paints
 * nothing) and where its centre sits, [x] and [y] as fractions of the screen.
 */
data class BackdropSpec(val brush: Brush?, val x: Float, val y: Float)

private val clockFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

/** The screensaver clock's text for [time], hours and minutes ("07:05"). */
fun clockText(time: LocalDateTime): String = time.format(clockFormatter)
