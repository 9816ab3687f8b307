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

    /** Whether the user's videos are the selected wallpaper (a "video:" or "videos:mine" id). */
    val videosEnabled: Boolean
        get() = WallpaperController.isVideoSelected()

    /**
     * The backdrop's accent brush. Nothing in the code sets or stores one, so there is none and
     * the backdrop takes an app's accent instead.
     */
    val accent: androidx.compose.ui.graphics.Brush?
        get() = null
}
