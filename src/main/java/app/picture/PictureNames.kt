package app.picture

/** The wallpaper's still picture and its saved frames: the wallpaper controller. */
typealias PictureWallpaper = app.wallpaper2.WallpaperController
