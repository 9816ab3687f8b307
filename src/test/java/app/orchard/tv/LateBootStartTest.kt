package app.orchard.tv

import android.os.Looper
import android.provider.Settings
import app.restriction.AppSettings
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home first created more than three minutes after a boot the system counts: the app the TV starts on stays closed. */
@RunWith(RobolectricTestRunner::class)
class LateBootStartTest : LauncherTestBase() {
    override fun beforeStart() {
        val app = RuntimeEnvironment.getApplication()
        AppSettings.initialize(app)
        AppSettings.setBootApp("com.example.video")
        Settings.Global.putInt(app.contentResolver, "boot_count", 3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4L))
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.start14"])
    fun aHomeFirstCreatedLateAfterTheBootLeavesTheAppTheTvStartsOnClosed() {
        // What the start opens in three seconds (a boot open comes well within them).
        val app = RuntimeEnvironment.getApplication()
        val started = mutableListOf<String?>()
        val until = System.currentTimeMillis() + 3_000L
        while (System.currentTimeMillis() < until) {
            idle(100L)
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it.component?.packageName }
        }
        assertFalse(started.toString(), "com.example.video" in started)
    }
}
