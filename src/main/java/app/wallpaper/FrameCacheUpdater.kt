/*
 * Works out the pixel size of home-screen tiles from the available size, the scale and the column
 * count, then scales and caches each distinct tile image that ScaledBitmapCache lacks at that
 * size. Non-compact runs key the cache by the raw size and switch cacheEnabled on only while
 * loading.
 */
package app.wallpaper

import app.launcher.AerialTile
import app.restriction.AppSettings
import app.settings.UpdateCheckTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

internal class FrameCacheUpdater(private val availableSize: Int, private val scale: Float, private val compact: Boolean, private val items: ArrayList<AerialTile>) {
    suspend fun CoroutineScope.run() {
        // vp is in unscaled units; with 4 columns (spacing 34) and ButtonSize B, a tile is (vp -
        // 2B - 102) / 4 units wide, then times scale gives pixels, and the height keeps 16:9.
        val vp = availableSize / scale
        val cols = AppSettings.instance.homeColumns
        val spacing = when (cols) { 4 -> 34f; 6 -> 24f; else -> 28f }
        val imgW = (vp - 2 * app.wallpaper.ButtonSize - spacing * (cols - 1)) / cols * scale
        val imgH = imgW * 9f / 16f
        val rawTargetW = imgW.roundToInt()
        val rawTargetH = imgH.roundToInt()
        val targetW = if (compact) imgW.snapToGrid() else rawTargetW
        val targetH = if (compact) imgH.snapToGrid() else rawTargetH
        if (!compact) {
            // The raw tile size is packed into one key; a changed size clears the cache after the key is stored
            val newKey = rawTargetH.toLong() or (rawTargetW.toLong() shl 32)
            // For a 480 by 270 tile the key is 480 shl 32 or 270, so the width sits in the high 32
            // bits and the height in the low.
            val oldKey = ScaledBitmapCache.currentKey
            val keyChanged = oldKey != 0L && oldKey != newKey
            ScaledBitmapCache.currentKey = newKey
            if (keyChanged) {
                ScaledBitmapCache.clearExceptCurrent()
            }
        }
        // Both sizes scale by targetW / rawTargetW, so they keep their proportion when compact
        // snapping changes the width; in non-compact runs the ratio is 1.
        val cornerPx = app.wallpaper.TileCornerRadius * scale * targetW / rawTargetW
        val reflPx = scale * 0.5f * targetW / rawTargetW
        val seen = HashSet<Int>()
        val unique = ArrayList<AerialTile>()
        for (tile in items) {
            // Tiles that share one image object, compared by identity and not equals, are loaded
            // only once.
            if (seen.add(System.identityHashCode(tile.image))) unique.add(tile)
        }
        val uncached = unique.filter { tile ->
            ScaledBitmapCache.getCachedBitmap(tile.image, targetW, targetH) == null
        }
        // Returning here happens before cacheEnabled is touched, so a fully cached run leaves the
        // flag as it was.
        if (uncached.isEmpty()) return
        if (!compact) ScaledBitmapCache.cacheEnabled = true
        try {
            // Five tiles load at once per batch; the next batch starts only after awaitAll, and
            // UpdateCheckTask runs on Main between batches.
            uncached.chunked(5).forEach { batch ->
                batch.map { tile ->
                    async { TileLoader(tile, targetW, targetH, cornerPx, reflPx).run() }
                }.awaitAll()
                withContext(Dispatchers.Main) { UpdateCheckTask().run() }
            }
        } finally {
            // The finally block turns the flag off even if a load throws or the coroutine is
            // cancelled.
            if (!compact) ScaledBitmapCache.cacheEnabled = false
        }
    }
}
