package app.orchard.tv

import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import app.wallpaper2.WallpaperController
import app.wallpaper2.WallpaperKind
import backdrop.BackdropManager
import java.io.File
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.web.DailyPhotoServer

/**
 * The wallpaper through MainActivity's start: the home settings' wallpaper row offers the catalog,
 * each tile with its thumbnail; a pick is painted, baked to disk and drawn as the home's backdrop.
 */
@RunWith(RobolectricTestRunner::class)
class WallpaperTest : LauncherTestBase() {
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.wall1"])
    fun aSceneInTheWallpaperRowBecomesTheBakedBackdropAndIsCutAgainForANewScreenSize() {
        openHomeSettings()
        assertEquals("Aerial", focusedText())
        downTo("Hills, Dusk", 12, KeyEvent.KEYCODE_DPAD_RIGHT)
        // The row's tiles show their thumbnails (drawn once, then kept in the controller's cache).
        waitFor { synchronized(WallpaperController.cache) { "grad:hills_dusk" in WallpaperController.cache } }
        press(KeyEvent.KEYCODE_ENTER)
        waitForBake("grad:hills_dusk|")
        assertEquals("grad:hills_dusk", WallpaperController.selectedId)
        val files = RuntimeEnvironment.getApplication().filesDir
        val art = BackdropManager.getArtwork()!!
        assertEquals(WallpaperController.screenWidth to WallpaperController.screenHeight, art.width to art.height)
        assertTrue(File(files, "home.jpg").isFile && File(files, "frost.png").isFile)
        // The copy kept for a locked boot follows the baked layers (copied after the key is written).
        waitFor("the boot copy") { WallpaperController.keptFile(activity)!!.isFile }

        // A new screen size (MainActivity.onConfigurationChanged) cuts the layers again for it.
        val before = WallpaperController.screenWidth
        RuntimeEnvironment.setQualifiers("w640dp-h360dp")
        controller.configurationChange(RuntimeEnvironment.getApplication().resources.configuration)
        assertTrue(WallpaperController.screenWidth != before)
        waitForBake("grad:hills_dusk|0|${WallpaperController.screenWidth}x${WallpaperController.screenHeight}|")
        assertEquals(WallpaperController.screenWidth, BackdropManager.getArtwork()!!.width)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.lay1"])
    fun theWallpaperRowStacksEachColumnsSecondTileUnderItsFirst() {
        openHomeSettings()
        assertEquals("Aerial", focusedText())
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals("Hills, Dawn", focusedText())
        val first = text("Aerial")!!.boundsInRoot
        val second = text("Hills, Dawn")!!.boundsInRoot
        assertTrue("$first / $second", second.width > 0f && second.top > first.bottom && second.left == first.left)
    }

    /** The home settings open again on the wallpaper row's first tile, shown, however far the row was scrolled. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd5"])
    fun `rd5 the home settings open again on the wallpaper row's first tile in view`() {
        openHomeSettings()
        val shown = text("Aerial")!!.boundsInRoot.width
        repeat(8) { press(KeyEvent.KEYCODE_DPAD_RIGHT) }
        assertTrue("scrolled past the first tile", (text("Aerial")?.boundsInRoot?.width ?: 0f) < shown)
        press(KeyEvent.KEYCODE_BACK)
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals("Aerial", focusedText())
        assertTrue(text("Aerial")!!.boundsInRoot.let { it.left >= 0f && it.width == shown })
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.wall2"])
    fun aVideoPickedInTheWallpaperRowIsTheHomesBackdropAndPlaysWhenTheWallpaperAlwaysMoves() {
        // A video the phone sent earlier; the catalog is read again as the home comes back.
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "screensaver-videos/0123456789abcdef0123456789abcdef")
        dir.mkdirs()
        File(dir, "video.mp4").writeBytes(ByteArray(64))
        File(dir, "info.json").writeText("{\"name\":\"Beach.mp4\"}")
        controller.pause().stop().restart().start().resume()
        idle(500L)
        assertTrue(surfaces().isEmpty())
        openHomeSettings()
        downTo("Beach", 6, KeyEvent.KEYCODE_DPAD_RIGHT)
        if (focusedText() != "Beach") downTo("Beach", 2)
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals("video:0123456789abcdef0123456789abcdef", WallpaperController.selectedId)
        // The home draws the video wallpaper's surface under the shelf.
        assertEquals(1, surfaces().size)
        // Back on the home with Wallpaper motion: Always moving, a player takes the surface.
        press(KeyEvent.KEYCODE_BACK)
        press(KeyEvent.KEYCODE_BACK)
        assertTrue(shadowOf(surfaces()[0]).fakeSurfaceHolder.callbacks.isEmpty())
        // Always moving is chosen in the home settings' Wallpaper motion row.
        openHomeSettings()
        text(activity.getString(R.string.motion_always))!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        idle(500L)
        assertTrue(app.restriction.AppSettings.keepVideo.value)
        press(KeyEvent.KEYCODE_BACK)
        press(KeyEvent.KEYCODE_BACK)
        waitFor { shadowOf(surfaces()[0]).fakeSurfaceHolder.callbacks.isNotEmpty() }

        // Leaving the home keeps the video's place and a frame of it (here its poster) as the backdrop.
        File(dir, "poster.jpg").outputStream().use { Bitmap.createBitmap(96, 54, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        controller.pause().stop()
        val prefs = activity.getSharedPreferences("wallpaper", 0)
        waitFor { prefs.getString("video_film", null) != null }
        assertEquals("0123456789abcdef0123456789abcdef", prefs.getString("video_film", null))
        assertTrue(WallpaperController.hasVideoPoster(WallpaperController.selectedId))
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.wall7"])
    fun theDaysPhotosThatFailedToDownloadAreFetchedAsANetworkComesBack() {
        // The start's download has ended; it failed for want of a network.
        waitFor { !WallpaperController.mutex.isLocked }
        WallpaperController.pendingRefresh = true
        DailyPhotoServer.start().use { server ->
            // MainActivity's network callback (registered in onStart) hears of a network.
            val network = activity.getSystemService(ConnectivityManager::class.java)!!
            shadowOf(network).networkCallbacks.forEach { it.onAvailable(network.activeNetwork!!) }
            waitFor { !WallpaperController.pendingRefresh && WallpaperController.catalog.any { it.kind == WallpaperKind.Daily } }
            assertTrue(server.asked[0].startsWith("/HPImageArchive.aspx"))
        }
        // The days are listed newest first, and the day's picture, today's, becomes the backdrop.
        fun days() = WallpaperController.catalog.filter { it.kind == WallpaperKind.Daily }.map { it.id }
        val today = java.time.LocalDate.now()
        val week = (0L..7L).map { "daily:" + today.minusDays(it).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) }
        assertEquals(week, days())
        waitForBake(week[0] + "|")
        // A day whose picture is gone is not listed, and the day before is the day's picture.
        File(WallpaperController.dailyDir, week[0].removePrefix("daily:") + ".jpg").delete()
        WallpaperController.refresh()
        assertEquals(week.drop(1), days())
        assertEquals(week[1], WallpaperController.findItem("daily:latest")?.id)
    }

    /**
     * The day's photos are fetched again (the half-hourly tick and a change of date or clock ask) 30
     * min after the last fetch while no picture is on air, 10 min after a fetch that failed, and at
     * once when asked to after a failure; not sooner. While one is on air, only 6 hours count.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.wall8"])
    fun theDaysPhotosAreFetchedAgainAfterHalfAnHourOrTenMinutesAfterAFailure() {
        waitFor { !WallpaperController.mutex.isLocked }
        fun fetchesAt(minutesAgo: Long, failed: Boolean, force: Boolean = false): Boolean {
            val last = System.currentTimeMillis() - minutesAgo * 60_000L
            WallpaperController.lastRefresh = last
            WallpaperController.pendingRefresh = failed
            WallpaperController.maybeRefresh(force)
            idle(100L)
            val fetched = WallpaperController.lastRefresh != last
            waitFor { !WallpaperController.mutex.isLocked }
            return fetched
        }
        assertEquals(listOf(false, true), listOf(fetchesAt(29L, false), fetchesAt(31L, false)))
        assertEquals(listOf(false, true), listOf(fetchesAt(9L, true), fetchesAt(11L, true)))
        assertEquals(listOf(false, true), listOf(fetchesAt(1L, false, force = true), fetchesAt(1L, true, force = true)))
        // A picture is on air for a day from its start (here an hour ago, in the index's UTC form).
        val start = java.text.SimpleDateFormat("yyyyMMddHHmm", java.util.Locale.US)
            .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date(System.currentTimeMillis() - 3_600_000L))
        File(WallpaperController.dailyDir, "index.json").writeText("[{\"start\":\"$start\"}]")
        assertEquals(listOf(false, true), listOf(fetchesAt(359L, false), fetchesAt(361L, false)))
    }

    private fun surfaces(): List<SurfaceView> {
        val found = mutableListOf<SurfaceView>()
        fun walk(view: View) {
            if (view is SurfaceView) found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    private fun waitForBake(prefix: String) {
        val key = File(RuntimeEnvironment.getApplication().filesDir, "key")
        // A new bake deletes the key first: it may go between the check and the read.
        waitFor { runCatching { key.readText() }.getOrDefault("").startsWith(prefix) }
        assertTrue(key.readText(), key.readText().startsWith(prefix))
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.ptr2"])
    fun aClickOnAWallpaperTileMakesItTheBackdrop() {
        openHomeSettings()
        text("Hills, Dusk")?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
        waitFor("the scene chosen") { WallpaperController.selectedId == "grad:hills_dusk" }
    }
}
