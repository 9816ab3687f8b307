package app.wallpaper2

/** The screensaver's view of the wallpaper choice (ScreensaverKt), read from WallpaperController. */
object WallpaperSettings {
    /** The screensaver mode in force. */
    val mode: AerialMode
        get() = WallpaperController.screensaver

    /** Every catalog item; the photo screensaver picks the photos out by kind. */
    val photos: List<Photo>
        get() = WallpaperController.catalog

    /** The id of the selected wallpaper ("aerial:live" for the aerial film). */
    val videoSource: String
        get() = WallpaperController.selectedId
}
