package app.wallpaper

import app.wallpaper2.WallpaperController

// runFilmWallpaper's names for WallpaperController members (FilmWallpaperUpdater.kt).

/** The film and time where the live wallpaper was left. */
internal fun WallpaperController.savedFilmPosition(): Pair<String, Long>? = liveLeftPosition()

/** The last stored live film position, the fallback when none was saved on leaving. */
internal fun WallpaperController.lastFilmPosition(): Pair<String, Long>? = livePosition()

/** The selected wallpaper id ("aerial:live" for the live film). */
internal fun WallpaperController.wallpaperSource(): String = selectedId
