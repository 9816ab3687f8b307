package app.orchard.tv

import android.hardware.display.DisplayManager
import android.hardware.display.DisplayManagerGlobal
import android.provider.Settings
import android.view.Display
import android.view.DisplayInfo
import app.restriction.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Home first created in the minutes after a boot the system counts, on a panel that also runs at
 * 120 Hz: it opens the app the TV starts on, and asks for the fastest rate it can switch to seamlessly.
 */
@RunWith(RobolectricTestRunner::class)
class BootStartTest : LauncherTestBase() {
    override fun beforeStart() {
        val app = RuntimeEnvironment.getApplication()
        AppSettings.initialize(app)
        AppSettings.setBootApp("com.example.video")
        Settings.Global.putInt(app.contentResolver, "boot_count", 3)
        val current = app.getSystemService(DisplayManager::class.java)!!.getDisplay(Display.DEFAULT_DISPLAY).mode
        fun mode(id: Int, rate: Float, vararg seamless: Float) = ReflectionHelpers.callConstructor(Display.Mode::class.java,
            ClassParameter.from(Int::class.java, id), ClassParameter.from(Int::class.java, current.physicalWidth),
            ClassParameter.from(Int::class.java, current.physicalHeight), ClassParameter.from(Float::class.java, rate),
            ClassParameter.from(FloatArray::class.java, seamless), ClassParameter.from(IntArray::class.java, IntArray(0)))
        // From the current 60 Hz both are reached seamlessly, but 144 Hz is past what is taken.
        val modes = arrayOf(mode(current.modeId, 60f, 120f, 144f), mode(7, 120f, 60f), mode(8, 144f, 60f))
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, *modes)
        // On SDK 35 that sets only the apps' list; the current mode is looked up in the system's.
        val info = DisplayManagerGlobal.getInstance().getDisplayInfo(Display.DEFAULT_DISPLAY).apply { supportedModes = modes }
        ReflectionHelpers.callInstanceMethod<Any>(Shadow.extract(DisplayManagerGlobal.getInstance()), "changeDisplay",
            ClassParameter.from(Int::class.java, Display.DEFAULT_DISPLAY), ClassParameter.from(DisplayInfo::class.java, info))
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.start12"])
    fun theFirstHomeOfABootOpensTheAppTheTvStartsOn() {
        waitFor("the app the TV starts on is opened") {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.packageName == "com.example.video"
        }
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.start13"])
    fun theHomeAsksForTheFastestRateThePanelSwitchesToSeamlessly() {
        assertEquals(7, activity.window.attributes.preferredDisplayModeId)
    }
}
