package app.wallpaper2

import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The phone page, started as StartupTask starts it: the page named for the TV, the state as JSON, the diagnostics, and a screensaver mode sent by POST. */
@RunWith(RobolectricTestRunner::class)
class PhoneWebHandlerTest {
    @Test
    fun servesTheStateAndSetsTheScreensaverModeAPhoneSends() {
        val app = RuntimeEnvironment.getApplication()
        val page = PhonePage("t0ken")
        val base = page.base
        try {
            assertTrue(URL(base).readText().contains("<title>${android.os.Build.MODEL}</title>"))
            val state = JSONObject(URL("$base/api/state").readText())
            assertEquals(WallpaperController.screensaverMode().key, state.getString("screensaver"))
            assertNotEquals("videos", state.getString("screensaver"))
            assertTrue(URL("$base/api/diagnostics").readText().contains("### Aerial diagnostics"))

            val after = page.post("/api/screensaver", "mode=videos".toByteArray())
            assertEquals("videos", after.getString("screensaver"))
            assertFalse(after.getBoolean("screensaverFollows"))
            assertEquals(AerialMode.Videos, WallpaperController.screensaverMode())
            assertEquals("videos", app.getSharedPreferences("wallpaper", 0).getString("screensaver", null))
        } finally {
            page.stop()
        }
    }

    /**
     * A kids change refused for want of the PIN, then the PIN the phone asks for, on the same
     * kept-alive connection. A right PIN clears the wrong ones before it; five wrong in a row
     * refuse even the right one for a minute.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.pho1"])
    fun theUnlockAfterARefusedKidsChangeIsAnswered() {
        val page = PhonePage("k1ds")
        fun unlock(pin: String) = page.post("/api/kids/unlock", "pin=$pin".toByteArray()).getBoolean("pinRight")
        try {
            app.restriction.AppSettings.setPin("1234", false)
            assertTrue(page.post("/api/kids/config", "weekday=60&enabled=1".toByteArray()).getBoolean("kidsLocked"))
            assertTrue(unlock("1234"))
            repeat(2) {
                repeat(4) { assertFalse(unlock("9999")) }
                assertTrue("four wrong ones in a row leave the right one open", unlock("1234"))
            }
            repeat(5) { assertFalse(unlock("9999")) }
            assertFalse("the fifth wrong one shuts the page for a minute", unlock("1234"))
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60))
            assertTrue(unlock("1234"))
        } finally {
            page.stop()
        }
    }

    /**
     * A setting a phone sends is on only for "1", each key its own setting, and an unknown key saves nothing; the focus style
     * by its key; a path outside the page's secret one is not found.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.phon5"])
    fun aSettingAndTheFocusStyleAPhoneSendsAreKept() {
        val settings = RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0)
        val page = PhonePage("s3t")
        try {
            val off = page.post("/api/setting", "key=showWeather&on=true".toByteArray())
            assertTrue(off.getBoolean("saved"))
            assertFalse(off.getBoolean("showWeather"))
            assertTrue(page.post("/api/setting", "key=showWeather&on=1".toByteArray()).getBoolean("showWeather"))
            assertTrue(settings.getBoolean("show_weather", false))
            assertFalse(page.post("/api/setting", "key=screensaverClock&on=0".toByteArray()).getBoolean("screensaverClock"))
            val caption = page.post("/api/setting", "key=screensaverCaption&on=0".toByteArray())
            assertFalse(caption.getBoolean("screensaverClock") || caption.getBoolean("screensaverCaption"))
            assertTrue(page.post("/api/setting", "key=wallpaperAlwaysMoves&on=1".toByteArray()).getBoolean("wallpaperAlwaysMoves"))
            assertFalse(page.post("/api/setting", "key=volume&on=1".toByteArray()).getBoolean("saved"))
            assertEquals("high_contrast", page.post("/api/focus", "style=high_contrast".toByteArray()).getString("focusStyle"))
            assertEquals("high_contrast", settings.getString("focus_style", null))
            val outside = URL(page.base.removeSuffix("/s3t") + "/abc/api/state").openConnection() as java.net.HttpURLConnection
            assertEquals(404, outside.responseCode)
        } finally {
            page.stop()
        }
    }

    /** With the secure-settings grant, a screensaver a phone picks makes the dream the system's, and "system" gives the system's own back. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.phon6"])
    fun aScreensaverPickedWithTheGrantSetsTheSystemsDream() {
        val context = RuntimeEnvironment.getApplication()
        org.robolectric.Shadows.shadowOf(context).grantPermissions("android.permission.WRITE_SECURE_SETTINGS")
        val resolver = context.contentResolver
        android.provider.Settings.Secure.putString(resolver, "screensaver_default_component", "com.android.dreams.basic/.Colors")
        val page = PhonePage("dr3am")
        try {
            page.post("/api/screensaver", "mode=videos".toByteArray())
            assertEquals(android.content.ComponentName(context, app.orchard.tv.dream.AerialDream::class.java).flattenToString(),
                android.provider.Settings.Secure.getString(resolver, "screensaver_components"))
            page.post("/api/screensaver", "mode=system".toByteArray())
            assertEquals("com.android.dreams.basic/.Colors", android.provider.Settings.Secure.getString(resolver, "screensaver_components"))
        } finally {
            page.stop()
        }
    }
}
