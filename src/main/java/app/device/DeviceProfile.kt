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
}
