/*
 * Tests the settings panel's backlight row against a fake TV service under Robolectric.
 * beforeStart registers tvService as "TvService" and seeds the system backlight key at 40.
 * tvService answers slot 81 with settingManager and every other slot with itself, so the app has
 * to tell the two apart by interface. settingManager keeps the level that each test reads back,
 * and stepUp moves the panel to the backlight row and presses right.
 */
package app.orchard.tv

import android.content.ComponentName
import android.content.IntentFilter
import android.os.Binder
import android.os.IInterface
import android.os.Parcel
import android.provider.Settings
import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowSystemProperties
import org.robolectric.util.ReflectionHelpers

/**
 * The settings' backlight row on a Mi TV, whose backlight is stepped through the system's TvService:
 * the setting manager it hands out is found by its interface, and a picture backlight setting wins over it;
 * the Picture row pops the TV's own backlight up; a set-top box leaves it alone.
 */
@RunWith(RobolectricTestRunner::class)
class MiTvBacklightTest : LauncherTestBase() {
    /** The TV's setting manager: reads the backlight (43) and steps it by a delta (42). */
    private val settingManager = object : Binder() {
        // Starts at 40, matching the seeded backLightForNormal key, so a read before any step
        // gives 40.
        var level = 40

        // With a null owner, queryLocalInterface yields nothing, so callers reach the level only
        // through transact and onTransact.
        init { attachInterface(null, "mitv.impl.tv.ITvSettingManager") }

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            data.enforceInterface("mitv.impl.tv.ITvSettingManager")
            // Code 42 adds the delta it was sent and clamps the result to 0..100: 40 plus 5 gives
            // 45, and 98 plus 5 gives 100.
            if (code == 42) level = (level + data.readInt()).coerceIn(0, 100)
            reply!!.writeNoException()
            // Only code 43 puts the level into the reply; code 42 replies with no value.
            if (code == 43) reply.writeInt(level)
            return true
        }
    }

    /** TvService hands out its accessories by slot; on this TV the setting manager is in the second. */
    private val tvService = object : Binder() {
        init { attachInterface(null, "mitv.internal.ITvService") }

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            data.enforceInterface("mitv.internal.ITvService")
            // Every call must pass the name TvSettingService, or this assertion fails the test.
            assertEquals("TvSettingService", data.readString())
            reply!!.writeNoException()
            // Any code other than 81 returns this binder, whose descriptor is ITvService rather
            // than ITvSettingManager.
            reply.writeStrongBinder(if (code == 81) settingManager else this)
            return true
        }
    }

    /**
     * Supplies the running test method's name, which beforeStart checks for the dev21 prefix.
     */
    @get:Rule
    val test = TestName()

    override fun beforeStart() {
        // dev21 runs on a set-top box.
        if (test.methodName.startsWith("dev21")) ShadowSystemProperties.override("ro.build.characteristics", "mbx")
        // The system key starts equal to settingManager's level, so both sources agree before any
        // step.
        Settings.System.putInt(RuntimeEnvironment.getApplication().contentResolver, "backLightForNormal", 40)
        ShadowServiceManager.addBinderService("TvService", IInterface::class.java, IInterface { tvService })
        val service = ReflectionHelpers.getStaticField<Map<String, Any>>(ShadowServiceManager::class.java, "binderServices")["TvService"]
        // Fetches the registered TvService entry and stores tvService as its cached binder, so the
        // lookup hands out this Binder itself.
        ReflectionHelpers.setField(service, "cachedBinder", tvService)
    }

    private fun stepUp() {
        openSettingsPanel()
        // Moves down at most 10 rows looking for the backlight row.
        downTo(activity.getString(R.string.settings_backlight), 10)
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.dev11"])
    fun rightStepsTheTvServiceBacklight() {
        // The tests expect zoom to be the backlight level over 100, so 40 shows as 0.4.
        waitFor("the start read the TV's backlight") { activity.viewModel.zoom.value == 0.4f }
        stepUp()
        // One right press steps the level by 5, taking it from 40 to 45; the system key and zoom
        // are then checked to follow.
        waitFor("the TV stepped by 5") { settingManager.level == 45 }
        assertEquals(45, Settings.System.getInt(activity.contentResolver, "backLightForNormal"))
        assertEquals(0.45f, activity.viewModel.zoom.value!!, 0.001f)
    }

    /** A set-top box (its build says mbx) leaves the TV service's backlight alone. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.dev21"])
    fun `dev21 a set-top box leaves the TV service's backlight alone`() {
        stepUp()
        // Idling for a second gives any backlight step time to happen before the unchanged level
        // is checked.
        idle(1000L)
        assertEquals(40, settingManager.level)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.dev12"])
    fun aPictureBacklightSettingIsWrittenInsteadOfTheTvService() {
        val resolver = activity.contentResolver
        // Lets the app write the Settings.Global picture keys.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.WRITE_SECURE_SETTINGS)
        Settings.Global.putInt(resolver, "picture_backlight", 60)
        Settings.Global.putInt(resolver, "xiaomi_picture_backlight", 60)
        // Pausing and resuming makes the activity read the backlight again, now from the picture
        // keys at 60.
        controller.pause().resume()
        waitFor("the refresh read the picture backlight") { activity.viewModel.zoom.value == 0.6f }
        stepUp()
        // Waits on one key, then checks that the other key also went from 60 to 65 while
        // settingManager stayed at 40.
        waitFor("both picture keys were written") { Settings.Global.getInt(resolver, "xiaomi_picture_backlight") == 65 }
        assertEquals(65, Settings.Global.getInt(resolver, "picture_backlight"))
        assertEquals("the TV's own backlight is left", 40, settingManager.level)
        assertEquals(0.65f, activity.viewModel.zoom.value!!, 0.001f)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.dev13"])
    fun thePictureRowPopsUpTheTvsBacklightThroughItsSettingsReceiver() {
        val receiver = ComponentName("com.xiaomi.mitv.settings", "com.xiaomi.mitv.settings.SettingsBroadcastReceiver")
        val packages = shadowOf(activity.packageManager)
        // Registers an exported receiver with the popup action, so the broadcast can resolve to
        // it.
        packages.addReceiverIfNotPresent(receiver).exported = true
        packages.addIntentFilterForReceiver(receiver, IntentFilter("com.xiaomi.mitv.settings.BACKLIGHT_POPUP"))
        openSettingsPanel()
        downTo(activity.getString(R.string.settings_picture), 10)
        press(KeyEvent.KEYCODE_ENTER)
        // The last broadcast must be addressed to that receiver's component, and no activity may
        // be started.
        assertEquals(receiver, shadowOf(activity.application).broadcastIntents.last().component)
        assertNull("no settings screen is opened", shadowOf(activity).nextStartedActivity)
    }
}
