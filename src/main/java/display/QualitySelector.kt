package display

import android.content.Context
import app.ui.render.MediaCapabilities
import app.wallpaper2.AerialEnvironment

/**
 * The screensaver's film-quality choice (MediaCapabilities) under the names the prefetch step
 * (AerialSuspendLambda kind 4) uses.
 */
object QualitySelector {
    /** The best quality this device plays (MediaCapabilities.resolveMaxSupported). */
    fun select(context: Context, dolbyVisionEnabled: Boolean): AerialEnvironment =
        MediaCapabilities.resolveMaxSupported(context, dolbyVisionEnabled)

    /** The chosen quality clamped to the device, Dolby Vision as Uhd (resolveMaxSupportedHdr). */
    fun saved(context: Context): AerialEnvironment = MediaCapabilities.resolveMaxSupportedHdr(context)
}
