package app.launcher

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.orchard.tv.MainActivity
import app.wallpaper2.PhoneWebHandler
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The start reads the icon library's saved index.json as the library sync does: pictures, credits and names; the phone page picks from it. */
@RunWith(RobolectricTestRunner::class)
class IconIndexStartTest {
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.namo1"])
    fun theStartLoadsTheIndexNamesThePhonePageLists() {
        // As LauncherTestBase starts the activity.
        System.setProperty("robolectric.createActivityContexts", "true")
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        val library = File(app.filesDir, "library").apply { mkdirs() }
        File(library, "index.json").writeText(
            """{"icons":{"com.example.tv":"p/a.png"},"names":{"com.example.tv":{"en":"Example TV"}}}"""
        )
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
            .setComponent(ComponentName(app, MainActivity::class.java))
        val controller = Robolectric.buildActivity(MainActivity::class.java, home).setup()
        try {
            shadowOf(Looper.getMainLooper()).idle()
            // The phone page (the start's, on its port) lists the library for the phone.
            val path = app.getSharedPreferences("system", 0).getString("web_path", null)
            val listed = org.json.JSONObject(java.net.URL("http://127.0.0.1:8790/$path/api/library/all").readText())
                .getJSONArray("apps").getJSONObject(0)
            assertEquals("com.example.tv", listed.getString("app"))
            assertEquals("Example TV", listed.optJSONObject("name")?.optString("en"))
        } finally {
            runCatching { controller.pause().stop().destroy() }
            PhoneWebHandler.instance?.stop()
            PhoneWebHandler.instance = null
        }
    }

    /**
     * The phone page gives an app an icon the library offers for another app (POST /api/icon/pick
     * with from): the app takes the picture (on disk once the start's sync fetched it) and shows
     * it, on the home's tile too; an app's own library icon is picked without from; pick=own shows
     * the app's own icon again.
     * A picture borrowed from an app the TV does not have is fetched at the pick, if it can be.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd9"])
    fun aLibraryIconBorrowedFromAnotherAppIsDownloadedAndShown() {
        System.setProperty("robolectric.createActivityContexts", "true")
        ShadowChoreographer.setPaused(true)
        app.orchard.tv.installLaunchableApp("com.example.video", "Video")
        app.orchard.tv.installLaunchableApp("com.example.music", "Music")
        val root = kotlin.io.path.createTempDirectory("icons").toFile()
        val green = java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB)
        green.createGraphics().apply { color = java.awt.Color.GREEN; fillRect(0, 0, 16, 16) }
        javax.imageio.ImageIO.write(green, "png", File(root, "com.example.music").apply { mkdirs() }.resolve("green.png"))
        // Pictures for an app the TV does not have: the start fetches none of them.
        for (id in listOf("blue", "red")) javax.imageio.ImageIO.write(green, "png", File(root, "com.example.radio").apply { mkdirs() }.resolve("$id.png"))
        val application = RuntimeEnvironment.getApplication()
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setComponent(ComponentName(application, MainActivity::class.java))
        stubs.web.IconLibraryServer.start(root).use {
            val controller = Robolectric.buildActivity(MainActivity::class.java, home).setup()
            try {
                // The start's library sync reads the index and fetches the home's pictures (20 s at
                // most); a pick made while it still writes the same file would race it.
                val until = System.currentTimeMillis() + 20_000L
                while (IconCache2.choicesFor("com.example.music").isEmpty() && System.currentTimeMillis() < until) {
                    Thread.sleep(50L)
                    shadowOf(Looper.getMainLooper()).idle()
                }
                val page = app.wallpaper2.PhonePage("b")
                val answer = page.post("/api/icon/pick", "app=com.example.video&pick=library&choice=green&from=com.example.music".toByteArray())
                assertTrue(answer.getBoolean("saved"))
                assertEquals("green", IconCache2.selectedFor("com.example.video")?.id)
                // Once the home's frames run, its tile is drawn again from the library's 16-pixel picture.
                ShadowChoreographer.setPaused(false)
                fun tileWidth() = controller.get().viewModel.getVisibleItems().first { it.id == "com.example.video" }.art.image.width
                val drawn = System.currentTimeMillis() + 10_000L
                while (tileWidth() != 16 && System.currentTimeMillis() < drawn) {
                    Thread.sleep(50L)
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100L))
                }
                assertEquals(16, tileWidth())
                val file = IconCache2.findIconFile("com.example.video", "green")!!
                // The page shows the library's picture as it is kept, and nothing for a choice it does not have.
                val shown = java.net.URL(page.base + "/library/com.example.video?c=green").openConnection()
                assertEquals("image/png", shown.contentType)
                assertTrue(file.readBytes().contentEquals(shown.getInputStream().readBytes()))
                assertEquals(404, (java.net.URL(page.base + "/library/com.example.video?c=blue").openConnection() as java.net.HttpURLConnection).responseCode)
                // An app's own library icon needs no from; a choice the library does not offer it is refused.
                assertFalse(page.post("/api/icon/pick", "app=com.example.music&pick=library&choice=blue".toByteArray()).getBoolean("saved"))
                assertTrue(page.post("/api/icon/pick", "app=com.example.music&pick=library&choice=green".toByteArray()).getBoolean("saved"))
                // The app's own icon again: the page shows it as own.
                fun shownAs(state: org.json.JSONObject) = (0 until state.getJSONArray("apps").length())
                    .map { state.getJSONArray("apps").getJSONObject(it) }.first { it.getString("key") == "com.example.video" }.getString("icon")
                assertEquals("library", shownAs(answer))
                // The page's picture of the tile: the library's green, or the tile's own art when that is asked for.
                fun tileIsGreen(query: String) = javax.imageio.ImageIO.read(java.net.URL(page.base + "/tile/com.example.video$query"))
                    .let { java.awt.Color(it.getRGB(it.width / 2, it.height / 2)) }.let { it.green > 200 && it.red < 60 && it.blue < 60 }
                assertTrue(tileIsGreen(""))
                assertFalse(tileIsGreen("?art=own"))
                assertEquals("own", shownAs(page.post("/api/icon/pick", "app=com.example.video&pick=own".toByteArray())))
                // The tile is drawn again as the home's frames run.
                val redrawn = System.currentTimeMillis() + 10_000L
                while (tileIsGreen("") && System.currentTimeMillis() < redrawn) {
                    Thread.sleep(50L)
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100L))
                }
                assertFalse(tileIsGreen(""))
                // One borrowed from such an app is fetched at the pick; one the library no longer serves is not taken.
                assertTrue(page.post("/api/icon/pick", "app=com.example.video&pick=library&choice=blue&from=com.example.radio".toByteArray()).getBoolean("saved"))
                assertTrue(IconCache2.findIconFile("com.example.video", "blue")!!.isFile)
                File(root, "com.example.radio/red.png").delete()
                assertFalse(page.post("/api/icon/pick", "app=com.example.video&pick=library&choice=red&from=com.example.radio".toByteArray()).getBoolean("saved"))
            } finally {
                runCatching { controller.pause().stop().destroy() }
                PhoneWebHandler.instance?.stop()
                PhoneWebHandler.instance = null
                root.deleteRecursively()
            }
        }
    }
}
