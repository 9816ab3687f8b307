package app.orchard.tv

import android.provider.Settings
import app.restriction.AppSettings
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home first created in the minutes after a boot the system counts: it opens the app the TV starts on. */
@RunWith(RobolectricTestRunner::class)
class BootStartTest : LauncherTestBase() {
    override fun beforeStart() {
        val app = RuntimeEnvironment.getApplication()
        AppSettings.initialize(app)
        AppSettings.setBootApp("com.example.video")
        Settings.Global.putInt(app.contentResolver, "boot_count", 3)
    }

    @Test
    fun theFirstHomeOfABootOpensTheAppTheTvStartsOn() {
        waitFor("the app the TV starts on is opened") {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.packageName == "com.example.video"
        }
    }
}
