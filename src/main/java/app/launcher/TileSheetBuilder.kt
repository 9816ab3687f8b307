/*
 * Builds one PNG grid of tile art and captions and returns the written file. Launcher components
 * come first, sorted by label, followed by readable APK archives sorted by file name. Each
 * archive's art comes from an override glyph, a wide banner or the app icon, tried in that order.
 * The tiles are then laid out six per row, each clipped to a rounded rectangle with an ellipsized
 * caption beneath it. The image is written to the tiles folder under the app's external files
 * directory, and IconCache.open runs before any of this.
 */
package app.launcher

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import java.io.File
import java.io.FileOutputStream

/** Renders a PNG contact sheet of the launcher tiles and of the APK files in tiles/apks. */
object TileSheetBuilder {

    /**
     * Scans ArtSpec.entries in order and returns the first entry whose packageName matches, so
     * duplicates resolve to the earliest one; returns null when nothing matches.
     */
    @JvmStatic
    fun findByPackageName(packageName: String): ArtSpec? {
        return ArtSpec.entries.firstOrNull {
            it.packageName == packageName
        }
    }

    /**
     * Returns null when the external files directory is unavailable; otherwise returns the PNG
     * file under tiles, even when no tiles were found.
     */
    suspend fun buildTileSheet(context: Context, filename: String): File? {
        IconCache.open(context)

        val outputRoot = context.getExternalFilesDir(null)
            ?: return null

        // Creates the tiles folder if it is missing, because both the output PNG and the apks
        // lookup live inside it.
        val tilesDir = File(outputRoot, "tiles").apply {
            mkdirs()
        }

        val packageManager = context.packageManager
        val tiles = ArrayList<Pair<String, AerialTile>>()

        AppTiles.loadLauncherComponents(context).sortedBy { it.label }.forEach {
            tiles.add(Pair(it.label, it.art))
        }

        // APK files placed in tiles/apks
        val archiveFiles = File(tilesDir, "apks")
            .listFiles { file -> file.name.endsWith(".apk") } ?: emptyArray()

        for (apkFile in archiveFiles.sortedBy { it.name }) {
            val path = apkFile.path

            // Any exception while reading one archive yields a null entry, which is logged and
            // skipped so a single bad APK does not abort the sheet.
            val entry = runCatching {
                val info = packageManager.getPackageArchiveInfo(
                    path, PackageManager.GET_ACTIVITIES
                ) ?: return@runCatching null
                val app = info.applicationInfo ?: return@runCatching null
                // Pointing both source paths at the archive lets getResourcesForApplication load
                // resources from a package that is not installed.
                app.sourceDir = path
                app.publicSourceDir = path
                val res = packageManager.getResourcesForApplication(app)

                // A blank or whitespace-only label falls back to the package name.
                val label = app.loadLabel(packageManager).toString()
                    .trim().ifEmpty { info.packageName }

                val launcherBannerId = app.banner
                // The application-level banner is preferred; otherwise the first activity
                // declaring a banner is used, and 0 means no banner.
                val bannerId = if (launcherBannerId != 0) launcherBannerId else {
                    info.activities?.firstOrNull { it.bannerResource != 0 }?.bannerResource ?: 0
                }

                // Only banners at least 4:3 wide are used as tile art.
                val banner = bannerId.takeIf { it != 0 }?.let {
                    // Integer math applies here: a 320x180 banner passes (180*4/3 = 240 ≤ 320),
                    // while a 200x180 banner is dropped.
                    runCatching {
                        res.getDrawableForDensity(it, DisplayMetrics.DENSITY_XXXHIGH, null)
                    }.getOrNull()
                }?.takeIf { d -> d.intrinsicWidth >= d.intrinsicHeight * 4 / 3 }

                val tileOverride = ExtraInfoLoader.findAppInfo(packageManager, info.packageName)
                // An override glyph takes precedence over both banner and icon, and a missing
                // colour defaults to 0.
                val fulfilled = tileOverride?.glyph?.let {
                    ArtRenderer.artFromGlyph(
                        tileOverride.backgroundColor ?: 0,
                        tileOverride.glyphColor ?: 0,
                        it
                    )
                }

                // The banner is used unless the override sets skipBanner; otherwise the icon is
                // used, and a missing or unloadable icon drops the whole entry.
                val art = fulfilled ?: if (banner != null && (tileOverride == null || !tileOverride.skipBanner)) {
                    ArtRenderer.artFromBanner(banner)
                } else {
                    val iconRes = app.icon
                    val icon = iconRes.takeIf { it != 0 }?.let {
                        runCatching {
                            res.getDrawableForDensity(it, DisplayMetrics.DENSITY_XXXHIGH, null)
                        }.getOrNull()
                    } ?: return@runCatching null

                    ArtRenderer.INSTANCE.artFromDrawable(icon, tileOverride)
                }

                Pair(label, art)
            }.getOrNull()

            if (entry != null) {
                val label = entry.first
                val art = entry.second
                // The trailing dot marks tiles read from APK files.
                tiles.add(Pair("$label \u00b7", art))
            } else {
                Log.w("AerialTiles", "Could not read ${apkFile.name}")
            }
        }

        var tileWidth = ArtRenderer.canvasWidth
        var tileHeight = ArtRenderer.canvasHeight

        val columnCount = 6
        // Ceiling division: 13 tiles give (13+5)/6 = 3 rows, and 0 tiles give 0 rows, leaving a
        // sheet only one gap tall.
        val rowCount = (tiles.size + columnCount - 1) / columnCount

        val gap = 24
        val labelHeight = 44
        val cellWidth = tileWidth + gap
        val cellHeight = tileHeight + gap + labelHeight
        // Each cell carries its trailing gap, so one extra leading gap completes the border on the
        // left and top.
        val sheetWidth = cellWidth * columnCount + gap
        val sheetHeight = cellHeight * rowCount + gap

        val sheet = Bitmap.createBitmap(sheetWidth, sheetHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(sheet)
        canvas.drawColor(0xFF1C1C1E.toInt())

        val labelPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0xFFEBEBF0.toInt()
            textSize = 22f
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT
        }

        val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)

        for (index in tiles.indices) {
            val pair = tiles[index]
            val label = pair.first
            val tile = pair.second

            // Index 7 lands in column 1, row 1, because the index fills rows left to right.
            val left = gap + cellWidth * (index % columnCount).toFloat()
            val top = gap + cellHeight * (index / columnCount).toFloat()

            val art = ArtRenderer.renderArt(tile)

            // The corner radius is 7% of the tile height.
            val radius = tileHeight * 0.07f
            val destination = RectF(left, top, left + tileWidth, top + tileHeight)

            val tile2 = Shader.TileMode.CLAMP
            val shader = BitmapShader(art, tile2, tile2)
            // The local matrix shifts the art to the tile's top-left corner, so the rounded
            // rectangle samples it aligned; CLAMP stretches the edge pixels if the art is smaller
            // than the tile.
            shader.setLocalMatrix(Matrix().apply {
                setTranslate(left, top)
            })

            paint.shader = shader
            canvas.drawRoundRect(destination, radius, radius, paint)
            // Clearing the shader keeps the shared paint from carrying this art into later draws,
            // and only then is the bitmap recycled.
            paint.shader = null
            art.recycle()

            val caption = TextUtils.ellipsize(
                label, labelPaint, tileWidth.toFloat(), TextUtils.TruncateAt.END
            ).toString()

            // The caption is centred by Align.CENTER, with its baseline 12 px above the bottom of
            // the label band.
            canvas.drawText(
                caption,
                left + tileWidth / 2f,
                top + tileHeight + labelHeight - 12f,
                labelPaint
            )
        }

        val outputFile = File(tilesDir, "$filename.png")
        FileOutputStream(outputFile).use {
            // PNG is lossless, so the quality value has no effect; use closes the stream even if
            // compression throws.
            sheet.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        sheet.recycle()

        // Makes the file readable by all users, not only its owner.
        outputFile.setReadable(true, false)
        Log.i("AerialTiles", "Wrote ${tiles.size} tiles to $outputFile")
        return outputFile
    }
}
