package media

import android.content.Context
import app.wallpaper2.AerialEnvironment
import app.wallpaper2.PosterStore
import app.wallpaper2.VideoSource
import app.wallpaper2.WallpaperController

/** The screensaver-mode enum (app.wallpaper2.AerialMode). */
typealias ScreensaverType = app.wallpaper2.AerialMode

/** The screensaver settings under the names the prefetch step (AerialSuspendLambda kind 4) uses. */
object AerialSettings {
    /** The screensaver mode now chosen (WallpaperController.screensaverMode). */
    fun screensaverType(): ScreensaverType = WallpaperController.screensaverMode()
}

/** The film cache (PosterStore) under the names the prefetch step uses. */
object VideoCache {
    /** Fetches the film's poster and start ahead for [quality] (PosterStore.cachePoster). */
    suspend fun refresh(context: Context, video: VideoSource, quality: AerialEnvironment, preferHttp: Boolean) =
        PosterStore.cachePoster(context, video, quality, preferHttp)
}
