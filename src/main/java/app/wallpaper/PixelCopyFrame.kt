package app.wallpaper

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.PixelCopy
import android.view.Surface
import android.view.SurfaceView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Copies what [surface] shows into [bitmap] with [PixelCopy]. While the copy runs, the
 * device fingerprint is stored under "copy_under_way" in the preferences.
 *
 * @return the PixelCopy result code, -1 when the request threw, or null when no copy
 *   was started at all.
 */
internal suspend fun SurfaceView.pixelCopyFrame(surface: Surface, bitmap: Bitmap): Int? {
    initFilmFiles(context)
    // No copy is started and no marker is written.
    if (copyCrashed || filmInApp) return null
    // commit, not apply, so the marker is on disk before the copy starts and stays there if the
    // process dies during it.
    appContext?.getSharedPreferences("wallpaper_frames", Context.MODE_PRIVATE)?.edit()
        ?.putString("copy_under_way", Build.FINGERPRINT)
        ?.commit()
    try {
        return suspendCancellableCoroutine { cont ->
        val requested = runCatching {
            PixelCopy.request(
                surface, bitmap,
                object : PixelCopy.OnPixelCopyFinishedListener {
                    override fun onPixelCopyFinished(result: Int) {
                        // A throw from resume stays out of the main handler.
                        runCatching { cont.resume(result) }
                    }
                },
                mainHandler
            )
        }
        if (requested.isFailure) {
            // The request threw, so no result will come to the listener.
            cont.resume(-1)
        }
        }
    } finally {
        // Runs on cancellation too; the marker outlives only a copy the process did not survive.
        appContext?.getSharedPreferences("wallpaper_frames", Context.MODE_PRIVATE)?.edit()
            ?.remove("copy_under_way")
            ?.apply()
    }
}
