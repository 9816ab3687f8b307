package app.core

import aerial.mitv.AerialLog

/** The diagnostic log under the name the screensaver code uses. */
object AppLog {
    fun d(message: String) = AerialLog.log(message)
}
