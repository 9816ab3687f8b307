package app.launcher

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.orchard.tv.MainActivity
import app.wallpaper2.PhoneWebHandler
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The start reads the icon library's saved index.json as the library sync does: pictures, credits and names. */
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
            val listed = PhoneWebHandler.libraryToJson().getJSONArray("apps").getJSONObject(0)
            assertEquals("com.example.tv", listed.getString("app"))
            assertEquals("Example TV", listed.optJSONObject("name")?.optString("en"))
        } finally {
            runCatching { controller.pause().stop().destroy() }
            PhoneWebHandler.instance?.stop()
            PhoneWebHandler.instance = null
        }
    }
}
