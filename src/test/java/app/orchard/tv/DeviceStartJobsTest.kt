package app.orchard.tv

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.restriction.AppSettings
import app.restriction.KidsRestrictions
import app.restriction.RestrictedRules
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.whaley.api.manager.WtvApiCecManager
import tv.whaley.api.manager.WtvApiInputSourceManger
import tv.whaley.api.mode.EnumWtvInputSource

/**
 * The TV jobs MainActivity's start hands on without a screen: the Whaley CEC listener, one-touch
 * play from a CEC switch and the kids guard's tick.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceStartJobsTest : LauncherTestBase() {
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.devb1"])
    fun onAWhaleyTvAnHdmiPortThatComesUpWithACecEventIsOpenedUntilHomePauses() {
        // A Whaley TV (its player is installed) with the CEC switch on: Home, created again on it,
        // listens while resumed.
        installActivity(aerial.mitv.CecMonitor.rootActivity)
        AppSettings.setCecSwitch(true)
        controller.pause().stop().destroy()
        controller = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, activity.intent).setup()
        activity = controller.get()
        val cec = WtvApiCecManager.getInstance()
        waitFor("the listener is registered and the ports polled", 20L) { cec.listeners.size == 1 && aerial.mitv.CecMonitor.state.lastStatus != null }
        // HDMI 2 comes up, then the CEC device event: that port is opened.
        WtvApiInputSourceManger.getInstance().setConnected(EnumWtvInputSource.HDMI2, true)
        idle(1100L)
        cec.fireEvent("E_CEC_CTRL_DEVICE_STATUS_CHANGED")
        waitFor("HDMI 2 is opened", 20L) { logged("whaley cec: HDMI 2 came up with a CEC event") }
        controller.pause()
        waitFor("a paused Home stops listening", 20L) { cec.listeners.isEmpty() }
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.devb2"])
    fun oneTouchPlayOpensTheInputTheSwitchNamesOnceAdbHasGrantedSecureSettings() {
        installActivity(ComponentName("com.konka.tvsettings", "com.konka.tvsettings.RootActivity"))
        AppSettings.setCecSwitch(true)
        val context = RuntimeEnvironment.getApplication()
        val otp = Intent("droidlogic.tv.action.OTP_INPUT_SOURCE_CHANGED").putExtra("android.media.tv.extra.INPUT_ID", "konka:HDMI2")
        context.sendBroadcast(otp)
        idle(500L)
        assertNull("without the grant the broadcast is ignored", shadowOf(context).nextStartedActivity)
        shadowOf(context).grantPermissions("android.permission.WRITE_SECURE_SETTINGS")
        context.sendBroadcast(otp)
        var started: Intent? = null
        waitFor("the input is opened", 20L) { started = shadowOf(context).nextStartedActivity; started != null }
        assertEquals("com.konka.tvsettings.RootActivity", started!!.component?.className)
        assertEquals(5, started!!.getIntExtra("source", -1))
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.devb3"])
    fun theKidsGuardKeepsAnAppThatIsNotAllowedAwayAndBringsAerialBack() {
        closeSetupPane()
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        KidsRestrictions.setAllowed(listOf("com.example.video"))
        KidsRestrictions.setRules(RestrictedRules(0, 0, 0, 0, 0, 5))
        KidsRestrictions.setEnabled(true)
        KidsRestrictions.setLocked(false)
        idle(500L)
        while (shadowOf(context).nextStartedActivity != null) { }
        // The music app comes to the front (Home pauses); the next tick (every 2 s) reads it from the
        // usage stats.
        controller.pause()
        shadowOf(context.getSystemService(android.app.usage.UsageStatsManager::class.java))
            .addEvent("com.example.music", System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND)
        idle(2500L)
        assertEquals("Music", (KidsRestrictions.notice.value as Pair<*, *>).first)
        assertEquals("Aerial is brought back", MainActivity::class.java.name, shadowOf(context).nextStartedActivity?.component?.className)
    }

    private fun logged(line: String) = synchronized(aerial.mitv.AerialLog.logLines) {
        aerial.mitv.AerialLog.logLines.any { it.toString().contains(line) }
    }

    private fun installActivity(component: ComponentName) {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val app = ApplicationInfo().apply { packageName = component.packageName; enabled = true; flags = ApplicationInfo.FLAG_INSTALLED }
        pm.installPackage(PackageInfo().apply { packageName = component.packageName; applicationInfo = app })
        pm.addOrUpdateActivity(ActivityInfo().apply {
            packageName = component.packageName
            name = component.className
            applicationInfo = app
            exported = true
            enabled = true
        })
    }
}
