package app.wallpaper2

/** The screensaver's photo (ScreensaverKt) is a catalog item of WallpaperController. */
typealias Photo = Wallpaper

/** The photo's kind (Photo = the user's own, Daily, Builtin). */
typealias PhotoKind = WallpaperKind
