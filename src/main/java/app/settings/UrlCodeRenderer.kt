package app.settings

import app.ui.UrlCode
import kotlinx.coroutines.CoroutineScope

/**
 * The code picture of [url] (UpdateUrlLoader: kind 0 the setup link, kind 1 the update link): the
 * first commit's BitmapLoader kinds 0 and 1 (the same R8 class and capture, named by the Kotlin
 * callers with the string and the kind as BitmapSaveTask does), drawn by BitmapCache.load.
 */
class UrlCodeRenderer(private val url: String, private val kind: Int) : suspend (CoroutineScope) -> UrlCode {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): UrlCode =
        (BitmapLoader(url, null, kind) as suspend (CoroutineScope) -> Any?).invoke(scope) as UrlCode
}
