package app.orchard.tv

import app.wallpaper2.AerialMode
import app.wallpaper2.WallpaperController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The first start after an upgrade (updated after it was installed) with no screensaver saved keeps the Aerial screensaver it had. */
@RunWith(RobolectricTestRunner::class)
class UpgradeStartTest : LauncherTestBase() {
    override fun beforeStart() {
        val app = RuntimeEnvironment.getApplication()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        info.lastUpdateTime = info.firstInstallTime + 60_000L
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.start17"])
    fun `start17 an upgrade keeps the Aerial screensaver`() {
        assertEquals(AerialMode.Aerial, WallpaperController.screensaver)
        assertEquals("aerial", activity.getSharedPreferences("wallpaper", 0).getString("screensaver", null))
    }
}
