package app.orchard.tv

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import app.wallpaper2.WallpaperController
import backdrop.BackdropManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The layers baked by the last process (home.jpg and frost.png under their key) for the selected
 * scene, at this screen's size: the start shows them and keeps them, baking nothing again. The
 * scene was saved under its old name (forest), which the start reads as its new one; the
 * screensaver chosen then (videos) still wins over the one the scene would give (photos). The
 * phone page's uploads it left in the cache more than an hour ago are removed.
 */
@RunWith(RobolectricTestRunner::class)
class BakedBackdropStartTest : LauncherTestBase() {
    private lateinit var home: File
    private lateinit var key: String

    override fun beforeStart() {
        val app = RuntimeEnvironment.getApplication()
        val (width, height) = WallpaperController.screenSize(app)
        app.getSharedPreferences("wallpaper", 0).edit().putString("selected", "grad:forest").putString("screensaver", "videos").commit()
        val red = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        home = File(app.filesDir, "home.jpg").apply { outputStream().use { red.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        File(app.filesDir, "frost.png").outputStream().use { red.compress(Bitmap.CompressFormat.PNG, 100, it) }
        key = "grad:hills_mist|0|${width}x$height|6"
        File(app.filesDir, "key").writeText(key)
        home.setLastModified(1_000_000L)
        for (name in listOf("upload-old.jpg", "NanoHTTPD-old", "thumb-old.png", "upload-new.jpg"))
            File(app.cacheDir, name).apply { writeText(name) }.setLastModified(System.currentTimeMillis() - if (name.endsWith("new.jpg")) 0L else 7_200_000L)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd27"])
    fun `rd27 the start takes up the scene, the screensaver and the layers the last process left`() {
        idle(2000L)
        assertEquals("grad:hills_mist", WallpaperController.selectedId)
        assertEquals(app.wallpaper2.AerialMode.Videos, WallpaperController.screensaver)
        assertEquals(key, WallpaperController.bakedKey)
        val art = BackdropManager.getArtwork()!!.asAndroidBitmap()
        val middle = art.getPixel(art.width / 2, art.height / 2)
        assertTrue(Integer.toHexString(middle), Color.red(middle) > 200 && Color.green(middle) < 60)
        assertEquals("home.jpg is not baked again", 1_000_000L, home.lastModified())
        assertEquals(listOf("thumb-old.png", "upload-new.jpg"), activity.cacheDir.list()!!.filter { "-" in it }.sorted())
    }
}
