package app.wallpaper2

import android.content.Context
import android.graphics.Bitmap

/** The videos the user sent to the TV (ScreensaverVideoStore), as the wallpaper code asks for them. */
object VideoLibrary {
    /** Every stored video. */
    @Suppress("UNCHECKED_CAST")
    fun videos(context: Context): List<ScreensaverVideo> =
        ScreensaverVideoStore.INSTANCE.listVideos(context) as List<ScreensaverVideo>

    /** The same list (AerialTask's spelling). */
    fun load(context: Context): List<ScreensaverVideo> = videos(context)

    /** The videos a wallpaper id stands for: one for "video:<id>", all for "videos:mine". */
    fun videosIn(id: String): List<ScreensaverVideo> = WallpaperController.videoItems(id)

    /** Keeps a video's poster beside it. */
    fun saveThumbnail(video: ScreensaverVideo, bitmap: Bitmap) = WallpaperController.savePoster(video, bitmap)
}

/** AerialTask's name for the video list. */
typealias VideoCatalog = VideoLibrary
