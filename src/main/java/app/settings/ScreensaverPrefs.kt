package app.settings

import androidx.compose.runtime.MutableState
import app.restriction.AppSettings

/** The screensaver's settings as the screensaver code names them; each reads AppSettings. */
object ScreensaverPrefs {
    /** The clock shows over the screensaver (screensaver_clock). */
    val showClock: Boolean get() = AppSettings.screensaverClock.value as Boolean

    /** The video captions show (screensaver_caption). */
    val showCaptions: Boolean get() = AppSettings.screensaverCaption.value as Boolean

    /** The large clock (large_clock). */
    @Suppress("UNCHECKED_CAST")
    val largeClock: MutableState<Boolean> get() = AppSettings.largeClock as MutableState<Boolean>

    /** The clock sits at the start side unless the clock-on-the-right setting is on. */
    val clockAtStart: Boolean get() = !AppSettings.getClockRight()
}
