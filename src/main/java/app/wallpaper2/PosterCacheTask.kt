/*
 * Loads a poster frame for a film on PosterStore's one-at-a-time dispatcher, under a key built
 * from the film id and at no less than 960 by 540.
 */
package app.wallpaper2

import app.aerial.data.AerialTask
import kotlinx.coroutines.withContext

suspend fun PosterCacheTask(
    film: ScreensaverVideo,
    targetW: Int,
    targetH: Int,
): Any? {
    val key = "poster:${film.id}"
    // Each side is raised to its floor separately: a 640 by 1080 request becomes 960 by 1080.
    val w = if (targetW >= 960) targetW else 960
    val h = if (targetH >= 540) targetH else 540
    return withContext(PosterStore.dispatcher, AerialTask(PosterFrameTask(film.file, key, 0L, w, h), null, 14))
}

/** The in-app key-frame read of a stored video file. */
private typealias PosterFrameTask = FileSampleLoader
