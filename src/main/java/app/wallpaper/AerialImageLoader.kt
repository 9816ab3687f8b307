package app.wallpaper

import android.content.Context

/**
 * The aerial picture loader under the name its callers use (ActivityLifecycleTask, WallpaperResumeTask).
 */
object AerialImageLoader {
    @JvmField
    val instance: AerialImageLoader = this

    /**
     * The picture the video wallpaper goes back to after the screensaver; WallpaperResumeTask takes
     * it once and clears it. Nothing in the app sets it.
     */
    @JvmField
    var cachedImage: FilmRequest? = null

    /**
     * ActivityLifecycleTask 1's preparation of the aerial within [timeoutMs]. Its body is named
     * nowhere in the app and nothing starts ActivityLifecycleTask 1, so it does nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun prepareAerial(context: Context, timeoutMs: Long) {
    }

    /**
     * LoadContinuation2's re-entry: load(text, otherText, timeoutMs). No file calls it and no body of
     * it is left in the app: it does nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun load(text: String?, otherText: String?, timeoutMs: Long) {
    }

    /**
     * ContextLoadContinuation's re-entry: the (context, timeout) preparation, the same shape as
     * [prepareAerial], which it hands on to.
     */
    suspend fun loadWithContext(context: Context?, timeoutMs: Long) {
        if (context != null) prepareAerial(context, timeoutMs)
    }
}
