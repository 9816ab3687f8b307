package app.device

import android.content.Context
import app.ui.render.MediaCapabilities
import app.wallpaper2.AerialEnvironment

/** What this device plays, under the names the screensaver code uses. */
object DeviceProfile {
    /**
     * The best film quality for the screensaver (MediaCapabilities.resolveMaxSupported): with
     * [resuming], Dolby Vision only when it is both chosen and supported.
     */
    fun bestQuality(context: Context, resuming: Boolean): AerialEnvironment =
        MediaCapabilities.resolveMaxSupported(context, resuming)

    /**
     * Whether the device can play the aerial films. No check in the code says what a device
     * would lack for them (every quality falls back to one it supports), so every device can.
     */
    @Suppress("UNUSED_PARAMETER")
    fun supportsAerial(context: Context): Boolean = true
}
