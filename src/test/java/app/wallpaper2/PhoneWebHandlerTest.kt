package app.wallpaper2

import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The phone page, started as StartupTask starts it: the state as JSON, and a screensaver mode sent by POST. */
@RunWith(RobolectricTestRunner::class)
class PhoneWebHandlerTest {
    @Test
    fun servesTheStateAndSetsTheScreensaverModeAPhoneSends() {
        val app = RuntimeEnvironment.getApplication()
        val page = PhonePage("t0ken")
        val base = page.base
        try {
            val state = JSONObject(URL("$base/api/state").readText())
            assertEquals(WallpaperController.screensaverMode().key, state.getString("screensaver"))
            assertNotEquals("videos", state.getString("screensaver"))

            val after = page.post("/api/screensaver", "mode=videos".toByteArray())
            assertEquals("videos", after.getString("screensaver"))
            assertFalse(after.getBoolean("screensaverFollows"))
            assertEquals(AerialMode.Videos, WallpaperController.screensaverMode())
            assertEquals("videos", app.getSharedPreferences("wallpaper", 0).getString("screensaver", null))
        } finally {
            page.stop()
        }
    }
}
