package app.wallpaper

import android.graphics.Bitmap
import android.view.SurfaceView

// runFilmWallpaper's names for the surface copy (FilmWallpaperUpdater.kt).

/** Whether copying a frame off the film surface works: null until known (WallpaperKt.copyOk). */
internal var surfaceCopySupported: Boolean?
    get() = copyOk
    set(value) {
        copyOk = value
    }

internal suspend fun captureSurface(surface: SurfaceView): Bitmap? = SurfaceFrames.capture(surface)
