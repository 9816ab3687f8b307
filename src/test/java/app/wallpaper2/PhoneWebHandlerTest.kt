package app.wallpaper2

import android.os.Looper
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.KidsMode
import prefs.Prefs

/** The phone page, started as StartupTask starts it: the state as JSON, and a screensaver mode sent by POST. */
@RunWith(RobolectricTestRunner::class)
class PhoneWebHandlerTest {
    @Test
    fun servesTheStateAndSetsTheScreensaverModeAPhoneSends() {
        val app = RuntimeEnvironment.getApplication()
        val port = ServerSocket(0).use { it.localPort }
        app.getSharedPreferences("system", 0).edit().putInt("web_port", port).putString("web_path", "t0ken").commit()
        WallpaperController.init(app)
        Prefs.load(app)
        KidsMode.load(app)
        PhoneWebHandler.registry.readParams(app)
        val base = "http://127.0.0.1:$port/t0ken"
        try {
            val state = JSONObject(URL("$base/api/state").readText())
            assertEquals(WallpaperController.screensaverMode().key, state.getString("screensaver"))
            assertNotEquals("videos", state.getString("screensaver"))

            // The page hands the change to the main thread and waits, so the main looper turns meanwhile.
            val answer = Executors.newSingleThreadExecutor().submit(Callable {
                val post = URL("$base/api/screensaver").openConnection() as HttpURLConnection
                post.requestMethod = "POST"
                post.doOutput = true
                post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                post.outputStream.use { it.write("mode=videos".toByteArray()) }
                post.inputStream.use { String(it.readBytes()) }
            })
            while (!answer.isDone) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
            val after = JSONObject(answer.get())
            assertEquals("videos", after.getString("screensaver"))
            assertFalse(after.getBoolean("screensaverFollows"))
            assertEquals(AerialMode.Videos, WallpaperController.screensaverMode())
            assertEquals("videos", app.getSharedPreferences("wallpaper", 0).getString("screensaver", null))
        } finally {
            PhoneWebHandler.instance?.stop()
            PhoneWebHandler.instance = null
        }
    }
}
