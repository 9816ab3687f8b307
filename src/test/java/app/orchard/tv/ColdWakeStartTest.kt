package app.orchard.tv

import android.os.Looper
import android.os.SystemClock
import aerial.mitv.BootState
import app.restriction.AppSettings
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess

/** Aerial's process starting again after the screen went off since the last open: its first resume opens the app the TV starts on. */
@RunWith(RobolectricTestRunner::class)
class ColdWakeStartTest : LauncherTestBase() {
    override fun beforeStart() {
        val app = RuntimeEnvironment.getApplication()
        AppSettings.initialize(app)
        AppSettings.setBootApp("com.example.video")
        // The last process opened it at power-on, then the screen went off; the new process starts later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20L))
        BootState.claimOpen(app)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20L))
        BootState.recordScreenOff(app)
        ShadowProcess.setStartElapsedRealtime(SystemClock.elapsedRealtime())
    }

    @Test
    fun theFirstResumeAfterTheScreenWentOffOpensTheAppTheTvStartsOn() {
        waitFor("the app the TV starts on is opened") {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.packageName == "com.example.video"
        }
    }
}
