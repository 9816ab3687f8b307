package app.wallpaper.ahead

import android.content.Context
import app.device.DeviceProfile
import app.wallpaper.legacyDevice
import app.wallpaper.qualityCap
import app.wallpaper2.PosterStore
import app.wallpaper2.SourceStore
import app.wallpaper2.StreamRecord

/**
 * The fetch-ahead members R8 merged into the class PagePoller calls AerialAnimator: while the
 * home screen plays a film, PagePoller fetches the film ahead of playback so the screensaver can
 * resume it from a moment already in the cache (ScreensaverKt reads PosterStore.prefetched).
 */
object AerialAnimator {
    /** The moment fetched ahead last (PosterStore.lastAhead). */
    var state: StreamRecord?
        get() = PosterStore.lastAhead
        set(value) {
            PosterStore.lastAhead = value
        }

    /**
     * Fetches the film named [videoId] ahead, at [positionMs], in the quality the screensaver
     * resumes it in (the device's best, under the cap): PosterStore.playFilm. Returns the record
     * of that moment, or null when the catalog has no such film or the fetch did not complete.
     */
    suspend fun fetch(context: Context, videoId: String, positionMs: Long): StreamRecord? {
        val film = SourceStore.load(context).firstOrNull { it.name == videoId } ?: return null
        var quality = DeviceProfile.bestQuality(context, true)
        qualityCap?.takeIf { it.ordinal < quality.ordinal }?.let { quality = it }
        PosterStore.playFilm(context, film, quality, legacyDevice, positionMs)
        return PosterStore.lastAhead?.takeIf {
            it.url == videoId && it.quality == quality && it.position == positionMs
        }
    }
}
