package app.wallpaper

import android.media.tv.TvView

/**
 * The home's live-TV wallpaper (LiveWallpaperKt.LiveWallpaper): the TvView the input plays in.
 * HomeScreen keeps one per screen and releases it when the screen leaves (A.I0_2 kind 10).
 */
class LiveWallpaperState {
    /** The view the TV input is tuned in; null until the wallpaper has made one. */
    var tvView: TvView? = null

    /** Stops the input (TvView.reset, as LambdaDispatcher 0 does) and lets the view go. */
    fun release() {
        tvView?.reset()
        tvView = null
    }
}
