package app.orchard.tv

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import aerial.mitv.BootState
import app.restriction.AppSettings
import app.wallpaper2.PhoneWebHandler
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowProcess

/** Aerial's process starting again after the screen went off since the last open: its first resume opens the app the TV starts on. */
@RunWith(RobolectricTestRunner::class)
class ColdWakeStartTest {
    @Test
    fun theFirstResumeAfterTheScreenWentOffOpensTheAppTheTvStartsOn() {
        // As LauncherTestBase starts the activity.
        System.setProperty("robolectric.createActivityContexts", "true")
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        installLaunchableApp("com.example.video", "Video")
        AppSettings.initialize(app)
        AppSettings.setBootApp("com.example.video")
        // The last process opened it at power-on, then the screen went off; the new process starts later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20L))
        BootState.claimOpen(app)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20L))
        BootState.recordScreenOff(app)
        ShadowProcess.setStartElapsedRealtime(SystemClock.elapsedRealtime())
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setComponent(ComponentName(app, MainActivity::class.java))
        val controller = Robolectric.buildActivity(MainActivity::class.java, home).setup()
        try {
            var opened: Intent? = null
            val until = System.currentTimeMillis() + 10_000L
            while (opened == null && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100L))
                opened = shadowOf(app).nextStartedActivity?.takeIf { it.component?.packageName == "com.example.video" }
            }
            assertEquals("com.example.video", opened?.component?.packageName)
        } finally {
            runCatching { controller.pause().stop().destroy() }
            PhoneWebHandler.instance?.stop()
            PhoneWebHandler.instance = null
        }
    }
}
