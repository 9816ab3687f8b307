package app.wallpaper

import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.wallpaper2.FramePair
import app.wallpaper2.WallpaperController
import java.io.File

object WallpaperSaveJob {
    /** Renders the art off the main thread once the target has a non-zero size. */
    suspend fun loadBitmap(
        source: S.c_2?,
        target: MutableState<S.e_2>,
        flag: Boolean,
        extra: G0.c_2,
        extraTwo: MutableState<T.h_2?>,
    ) {
        // Nothing is rendered without a source or while target's a is 0; extraTwo then keeps its
        // old value.
        if (source == null) return
        if (target.value.a == 0L) return
        // Rendering runs on Dispatchers.Default, and the result is assigned back on the caller's
        // context.
        extraTwo.value = withContext(Dispatchers.Default) {
            renderArt(flag, source, extra, target)
        }
    }

    /**
     * Runs both animations until the screensaver state reports done,
     * then snaps both back to zero.
     */
    suspend fun CoroutineScope.refresh(
        flag: Boolean,
        primary: l.c_2,
        secondary: l.c_2,
        state: ScreensaverState,
    ) {
        // With flag set, the secondary animation never starts, so there is no job to cancel.
        val secondaryJob = if (flag) null else launch { animate(secondary) }
        launch { animate(primary) }
        // This returns at once if finished is already true.
        snapshotFlow { state.finished }.first { it }
        secondaryJob?.cancel()
        primary.e(0f)
        secondary.e(0f)
    }

    /**
     * Writes the frame as a JPEG next to the target and moves it into place,
     * then hands it on as a poster and, for the current wallpaper, as its frames.
     */
    suspend fun saveFrame(file: File, flag: Boolean, name: String, frame: FramePair, extraName: String) {
        // The JPEG is written to a .part sibling and only reaches the final name through the
        // rename below.
        val tmp = File(file.path + ".part")
        try {
            tmp.outputStream().use { out ->
                frame.frame.compress(Bitmap.CompressFormat.JPEG, 90, out)
            }
        } catch (e: Throwable) {
            // A failed write is logged and its .part file removed, and the poster and frame steps still run.
            Log.w("AerialWallpaper", "could not keep the film's frame", e)
            tmp.delete()
        }

        // If the rename fails, the .part file is deleted and any existing file stays as it was.
        if (tmp.exists() && !tmp.renameTo(file)) tmp.delete()

        if (flag) {
            WallpaperController.videoItems("videos:mine")
                .firstOrNull { it.id == extraName }
                ?.let { WallpaperController.savePoster(it, frame.frame) }
        }

        // Only the wallpaper currently shown under this name gets the new frames.
        if (WallpaperController.currentWallpaper() == name) {
            WallpaperController.findWallpaper(name)?.let { tile ->
                WallpaperController.publishFrames(WallpaperController.cacheKey(tile), frame.frame, frame.preview)
            }
        }
    }
}
