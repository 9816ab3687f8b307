@file:JvmName("BackdropBake")

package app.aerial

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.wallpaper.BitmapLoadingCoroutine
import app.wallpaper2.WallpaperController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The wallpaper controller's load-and-bake step for the selected item (refreshBackdrop runs it
 * as its frameJob, so a newer selection cancels it): the item is loaded at screen size with its
 * blurred frost (BitmapLoadingCoroutine variant 2), shown, and baked to disk under its cache key.
 * Layers already baked under the same key are kept as they are.
 */
@Suppress("UNCHECKED_CAST")
fun FetchDailyPhotos(selectedId: String): suspend CoroutineScope.() -> Unit = {
    val controller = WallpaperController
    // The rotation period this load belongs to; refreshRotation compares against it.
    controller.lastDay = controller.dayIndex()
    val item = controller.findItem(selectedId)
    val key = item?.let { controller.cacheKey(it) }
    if (key == null || key != controller.bakedKey || controller.wallpaper == null) {
        val layers = withContext(Dispatchers.IO) {
            (BitmapLoadingCoroutine(item, null, 2) as suspend CoroutineScope.() -> Any?).invoke(this)
        } as Pair<Bitmap?, Bitmap?>
        val home = layers.first
        val frost = layers.second
        controller.wallpaper = home?.asImageBitmap()
        controller.frost = frost?.asImageBitmap()
        controller.version.intValue = controller.version.intValue + 1
        if (key != null && home != null && frost != null) controller.saveBaked(key, home, frost)
    }
}
