package app.orchard.tv

import android.app.Activity
import android.app.Instrumentation
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowInstrumentation
import java.time.Duration

/**
 * The launcher's main jobs through MainActivity as the system starts it: HOME intent, real
 * lifecycle, apps installed in the package manager, keys sent to the window, the screen read from
 * the Compose semantics tree.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : LauncherTestBase() {
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.start1"])
    fun homeShowsATileForEachInstalledApp() {
        for ((_, label) in apps) {
            assertNotNull("tile for $label", tile(label))
        }
    }

    /**
     * A restart draws only the first 13 tiles of the saved order at once: the others stand in with
     * the label and colour kept on disk, and a second pass draws them.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.start18"])
    fun tilesPastTheFirstThirteenAreDrawnInASecondPass() {
        for (i in 1..14) installLaunchableApp("com.example.app$i", "App $i")
        fun restart() {
            controller.pause().stop().destroy()
            controller = Robolectric.buildActivity(MainActivity::class.java, activity.intent).setup()
            activity = controller.get()
            waitFor("the 17 tiles", step = 200L) { activity.viewModel.getVisibleItems().size == 17 }
        }
        restart()
        waitFor("each tile kept on disk") { (1..14).all { app.launcher.TileCache.fileFor("com.example.app$it").exists() } }
        assertFalse(logged("more tiles in"))
        // As in a new process: the tiles in memory are gone, those kept on disk stay.
        synchronized(app.launcher.AppTiles.entryCache) { app.launcher.AppTiles.entryCache.clear() }
        restart()
        waitFor("the second pass") { logged("4 more tiles in") }
        assertTrue(activity.viewModel.allItems.none { it.art.dimmed })
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.start2"])
    fun dpadMovesTheFocusFromTileToTile() {
        focusShelf()
        val first = focusedTile()
        // Along the row: right, or left when the focus came onto the row's last tile.
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        if (focusedTile() == first) press(KeyEvent.KEYCODE_DPAD_LEFT)
        val second = focusedTile()
        assertNotNull("a tile has the focus", first)
        assertNotNull("a tile has the focus after RIGHT", second)
        assertNotEquals(first, second)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.anim1"])
    fun leftAtTheFirstTileNudgesItTowardTheEdgeAndItSpringsBack() {
        focusShelf()
        val label = focusedTile()!!
        val rest = tile(label)!!.boundsInRoot.left
        val decor = activity.window.decorView
        val down = SystemClock.uptimeMillis()
        decor.dispatchKeyEvent(KeyEvent(down, down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT, 0))
        // The press finds no tile to the left: the tile is pushed 14 px over 90 ms, then springs back.
        idle(100L)
        assertEquals(rest - 14f, tile(label)!!.boundsInRoot.left, 0.5f)
        idle(1000L)
        assertEquals(label, focusedTile())
        assertEquals(rest, tile(label)!!.boundsInRoot.left, 0.5f)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.start3"])
    fun enterOnTheFocusedTileLaunchesThatApp() {
        focusShelf()
        val label = focusedTile()
        press(KeyEvent.KEYCODE_ENTER)
        val started = shadowOf(activity).nextStartedActivity
        assertNotNull("an activity was started", started)
        val pkg = apps.first { it.second == label }.first
        assertEquals(ComponentName(pkg, "$pkg.MainActivity"), started.component)
    }

    /** A tile's accessibility actions, as a screen reader sends them: a click opens its app, a long click its options. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.start15"])
    fun `start15 a tile's accessibility click opens its app and its long click its options`() {
        focusShelf()
        tile("Music")!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        idle(500L)
        assertEquals(ComponentName("com.example.music", "com.example.music.MainActivity"), shadowOf(activity).nextStartedActivity?.component)
        tile("News")!!.config[androidx.compose.ui.semantics.SemanticsActions.OnLongClick].action!!.invoke()
        idle(500L)
        assertNotNull("the app options sheet", text(activity.getString(R.string.wp_menu_info)))
    }

    /** Select held on a tile opens its options as Menu does, whether the remote repeats the key or only holds it down; the app does not open. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.start16"])
    fun `start16 Select held on a tile opens its options instead of its app`() {
        focusShelf()
        val decor = activity.window.decorView
        for (repeats in listOf(false, true)) {
            val down = SystemClock.uptimeMillis()
            decor.dispatchKeyEvent(KeyEvent(down, down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 0))
            if (repeats) {
                idle(50L)
                decor.dispatchKeyEvent(KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 1))
                idle(100L)
                assertNotNull("the options at the first repeat", text(activity.getString(R.string.wp_menu_info)))
            } else {
                // The long-press wait is kotlinx's delay, on the machine's clock rather than the looper's.
                waitFor("the options once held") { text(activity.getString(R.string.wp_menu_info)) != null }
            }
            decor.dispatchKeyEvent(KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER, 0))
            idle(500L)
            assertNull(shadowOf(activity).nextStartedActivity)
            press(KeyEvent.KEYCODE_BACK)
            assertNull("the options closed", text(activity.getString(R.string.wp_menu_info)))
        }
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.start4"])
    fun menuOnATileOpensItsOptionsAndNewFolderGroupsTheAppInAFolderThatIsRenamedAndOpens() {
        focusShelf()
        val label = focusedTile()!!
        press(KeyEvent.KEYCODE_MENU)
        assertNotNull("the app options sheet", text(activity.getString(R.string.wp_menu_info)))
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        press(KeyEvent.KEYCODE_ENTER)
        assertNotNull("the folder choice", text(activity.getString(R.string.wp_menu_new_folder)))
        press(KeyEvent.KEYCODE_ENTER)
        assertNull("$label left the shelf", tile(label))
        val folder = focusedTile()
        assertNotNull("the new folder's tile has the focus", folder)
        assertTrue("the folder is a tile of its own", apps.none { it.second == folder })
        // The folder's options rename it with the second name they offer.
        press(KeyEvent.KEYCODE_MENU)
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        press(KeyEvent.KEYCODE_ENTER)
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        val name = focusedText()
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals("the folder takes the chosen name", name, focusedTile())
        // Select on the folder opens it with the app inside; Select there starts the app.
        press(KeyEvent.KEYCODE_ENTER)
        assertNotNull("$label in the open folder", text(label))
        press(KeyEvent.KEYCODE_ENTER)
        val pkg = apps.first { it.second == label }.first
        assertEquals(ComponentName(pkg, "$pkg.MainActivity"), shadowOf(activity).nextStartedActivity?.component)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.start7"])
    fun moveInTheOptionsMovesTheTileWithTheArrowsUntilSelect() {
        focusShelf()
        val label = focusedTile()!!
        val before = order()
        press(KeyEvent.KEYCODE_MENU)
        assertEquals(activity.getString(R.string.wp_menu_move), focusedText())
        press(KeyEvent.KEYCODE_ENTER)
        val step = if (before.indexOf(label) == before.lastIndex) KeyEvent.KEYCODE_DPAD_LEFT else KeyEvent.KEYCODE_DPAD_RIGHT
        press(step)
        val moved = order()
        assertEquals(before.indexOf(label) + if (step == KeyEvent.KEYCODE_DPAD_LEFT) -1 else 1, moved.indexOf(label))
        press(KeyEvent.KEYCODE_ENTER)
        press(step)
        assertEquals("after Select the arrows move the focus again", moved, order())
        // A tap on the home's empty top ends a move as well (CaptureLambda kind 7).
        press(KeyEvent.KEYCODE_MENU)
        press(KeyEvent.KEYCODE_ENTER)
        val view = roots().first() as android.view.View
        touch(view.width / 2f to view.height / 10f, view.width / 2f to view.height / 10f)
        val focused = focusedTile()
        press(if (step == KeyEvent.KEYCODE_DPAD_LEFT) KeyEvent.KEYCODE_DPAD_RIGHT else KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals("after a tap the arrows move the focus again", moved, order())
        assertNotEquals(focused, focusedTile())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.start6"])
    fun hideAppInTheOptionsTakesTheTileOffTheHomeAndTheSettingsShowItAgain() {
        focusShelf()
        val label = focusedTile()!!
        press(KeyEvent.KEYCODE_MENU)
        val hide = activity.getString(R.string.wp_menu_hide_app)
        downTo(hide, 6)
        press(KeyEvent.KEYCODE_ENTER)
        assertNull("$label is hidden", tile(label))
        assertEquals(apps.size - 1, apps.count { tile(it.second) != null })
        // The settings' hidden-apps card opens the unhide sheet (no PIN is set); choosing the app shows
        // it again and, the sheet being empty, returns to the settings on that card.
        openHomeSettings()
        val hidden = activity.getString(R.string.settings_hidden_apps, 1)
        downTo(hidden, 12)
        assertEquals(hidden, focusedText())
        press(KeyEvent.KEYCODE_ENTER)
        assertNotNull("the sheet lists $label", text(label))
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals("back on the card, no app hidden", activity.getString(R.string.settings_hidden_apps, 0), focusedText())
        assertNotNull("$label is back", tile(label))
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.start11"], qualifiers = "w960dp-h540dp")
    fun thePillOpensTheSettingsPanelWhoseRowsOpenTheirPages() {
        openSettingsPanel()
        assertEquals(activity.getString(R.string.settings_personalize), focusedText())
        downTo(activity.getString(R.string.settings_update), 10)
        // The main page is taller than a TV's screen: it scrolls the row into view, whole.
        val row = text(activity.getString(R.string.settings_update))!!
        assertTrue("the row keeps its height", row.size.height > 0)
        assertEquals("and is on the screen", row.size.height.toFloat(), row.boundsInRoot.height)
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals("the update page has the focus", activity.getString(R.string.settings_update_check), focusedText())
        press(KeyEvent.KEYCODE_BACK)
        assertNull("Back leaves the page", text(activity.getString(R.string.settings_update_check)))
        assertNotNull("for the panel's main page", text(activity.getString(R.string.settings_personalize)))
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.homu2"])
    fun backOnTheSettingsPanelsMainPageClosesItWithTheFocusBackOnThePill() {
        openSettingsPanel()
        assertEquals(activity.getString(R.string.settings_personalize), focusedText())
        press(KeyEvent.KEYCODE_BACK)
        assertNull("Back closes the panel", text(activity.getString(R.string.settings_personalize)))
        assertEquals("the pill has the focus again", "pill", nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }?.config?.getOrNull(SemanticsProperties.TestTag))
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.qi1"])
    fun onTclFirmwareAStartFromTheAppListReopensAerialAsHome() {
        // The vendor firmware (com.tianci.system), where Aerial is the default Home.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tianci.system"; applicationInfo = ApplicationInfo().apply { packageName = "com.tianci.system" }
        })
        while (shadowOf(app).nextStartedActivity != null) { }
        val fromAppList = Intent(Intent.ACTION_MAIN).setComponent(ComponentName(app, MainActivity::class.java))
        val second = Robolectric.buildActivity(MainActivity::class.java, fromAppList).create().get()
        val started = shadowOf(app).nextStartedActivity
        assertTrue("reopened through the Home intent: $started", started?.hasCategory(Intent.CATEGORY_HOME) == true)
        assertEquals(app.packageName, started?.`package`)
        assertTrue(second.isFinishing)
        // Started so again within 10 s, it stays, so two starts cannot bounce for ever.
        val third = Robolectric.buildActivity(MainActivity::class.java, fromAppList).create().get()
        assertFalse(third.isFinishing)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.start5"])
    fun startNowInTheSettingsShowsTheScreensaverAndAKeyOrATouchEndsIt() {
        openHomeSettings()
        val startNow = activity.getString(R.string.settings_screensaver_start)
        downTo(startNow, 8)
        assertEquals(startNow, focusedText())
        press(KeyEvent.KEYCODE_ENTER)
        assertTrue("the screensaver shows", activity.viewModel.isScreensaverOn())
        assertNotNull("its shade", nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "shade" })
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue("a key ends it", !activity.viewModel.isScreensaverOn())
        openHomeSettings()
        downTo(startNow, 8)
        press(KeyEvent.KEYCODE_ENTER)
        assertTrue(activity.viewModel.isScreensaverOn())
        // A tap on a tile ends it without opening the app; only the next tap does.
        val music = tile("Music")!!.boundsInWindow.center
        fun tap() = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val now = SystemClock.uptimeMillis()
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, music.x, music.y, 0))
            idle(100L)
        }
        tap()
        assertTrue("and so does a touch", !activity.viewModel.isScreensaverOn())
        assertNull("the touch that ends it reaches no tile", shadowOf(activity).nextStartedActivity)
        tap()
        assertEquals(ComponentName("com.example.music", "com.example.music.MainActivity"), shadowOf(activity).nextStartedActivity?.component)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.start8"])
    fun downWalksTheSettingsSectionBySectionToTheProfileRow() {
        openHomeSettings()
        val kids = activity.getString(R.string.pin_on)
        val seen = downTo(kids, 20)
        assertEquals("Down reaches the profile row through the sections: $seen", kids, focusedText())
        assertTrue("the screensaver section's rows on the way: $seen", activity.getString(R.string.settings_screensaver_start) in seen)
        // Between the screensaver section and the PIN row: the weather group's On (the ambient groups).
        assertEquals(activity.getString(2131493189), seen[seen.size - 2])
        // The PIN row is its section's first: Back there returns to the settings panel at once.
        press(KeyEvent.KEYCODE_BACK)
        assertNull("the settings are closed", text(kids))
        assertEquals("the settings panel has the focus on Personalize", activity.getString(R.string.settings_personalize), focusedText())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.setu1"])
    fun upFromTheSettingsStartCardGoesOnToTheHomeSectionsFirstRow() {
        openHomeSettings()
        downTo(activity.getString(R.string.settings_screensaver_start), 20)
        press(KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(activity.getString(R.string.autohide_on), focusedText())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.foc1"])
    fun upFromTheUpdateCardAndDownAgainReturnToItAtOnePress() {
        openHomeSettings()
        downTo(activity.getString(R.string.pin_on), 20)
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        val card = focusedText()
        val update = activity.getString(R.string.wp_update_check)
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(update, focusedText())
        press(KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(card, focusedText())
        // The Down that entered the about section left no key pending, so this one is not swallowed.
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(update, focusedText())
        // The last card (What's new) scrolls the column to its end: the standby line below it shows whole.
        downTo(activity.getString(R.string.settings_notes_show), 3)
        val standby = text(activity.getString(R.string.standby_default))!!
        assertEquals(standby.size.height.toFloat(), standby.boundsInRoot.height)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.start9"])
    fun theRestrictedProfileCardCreatesAPinThenTheChosenAppsAreTheHome() {
        openKidsSetup()
        // The kids app chooser follows, its rules panel beside the app grid: Right to the grid,
        // Select chooses the focused app, the panel's Start kids mode turns kids mode on and the
        // home then shows the chosen app alone.
        assertNotNull("the chooser shows", text(activity.getString(2131493007, 0)))
        downTo("Music", 4, KeyEvent.KEYCODE_DPAD_RIGHT)
        val chosen = focusedText()
        press(KeyEvent.KEYCODE_ENTER)
        assertNotNull("one app chosen", text(activity.getString(2131493007, 1)))
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        downTo(activity.getString(R.string.wp_kids_reset), 8)
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(activity.getString(R.string.wp_start_kids), focusedText())
        press(KeyEvent.KEYCODE_ENTER)
        assertTrue("kids mode is on", app.restriction.KidsRestrictions.isRestricted())
        assertNull("the chooser is gone", text(activity.getString(2131493007, 1)))
        assertEquals(listOf(chosen), order())
        // A parent leaves it from the settings panel's restricted page: Leave kids mode, the PIN,
        // then every app shows again.
        openSettingsPanel()
        assertEquals(activity.getString(R.string.settings_leave_kids), focusedText())
        press(KeyEvent.KEYCODE_ENTER)
        repeat(4) { press(KeyEvent.KEYCODE_ENTER) }
        assertTrue("kids mode rests", !app.restriction.KidsRestrictions.isRestricted())
        assertEquals(apps.size, order().size)
        // The parent's leave lasts until the screensaver starts, or until the screen goes off.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(5))
        idle(3000L)
        assertTrue(activity.viewModel.isScreensaverOn())
        assertTrue("kids mode is back with the screensaver", app.restriction.KidsRestrictions.isRestricted())
        press(KeyEvent.KEYCODE_BACK)
        assertEquals(listOf(chosen), order())
        app.restriction.KidsRestrictions.enforceLock()
        activity.sendBroadcast(android.content.Intent(android.content.Intent.ACTION_SCREEN_OFF))
        idle(500L)
        assertTrue("and with the screen off", app.restriction.KidsRestrictions.isRestricted())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.start10"])
    fun pinOnCreatesAPinThatGuardsLockHomeOffAndPinOff() {
        openHomeSettings()
        downTo(activity.getString(R.string.pin_on), 20)
        press(KeyEvent.KEYCODE_ENTER)
        enterNewPin()
        val off = activity.getString(R.string.pin_off)
        assertNotNull("the settings are back", text(off))
        // Lock home (the row below Start now): On at once, Off only after the PIN.
        downTo(activity.getString(R.string.settings_screensaver_start), 12, KeyEvent.KEYCODE_DPAD_UP)
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_ENTER)
        assertTrue("the home is locked", app.restriction.AppSettings.homeLocked.value as Boolean)
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        press(KeyEvent.KEYCODE_ENTER)
        assertTrue("still locked until the PIN", app.restriction.AppSettings.homeLocked.value as Boolean)
        // A wrong PIN (2222) is told and unlocks nothing.
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        repeat(4) { press(KeyEvent.KEYCODE_ENTER) }
        assertNotNull(text(activity.getString(R.string.wp_pin_wrong)))
        assertTrue("a wrong PIN unlocks nothing", app.restriction.AppSettings.homeLocked.value as Boolean)
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        repeat(4) { press(KeyEvent.KEYCODE_ENTER) }
        assertTrue("unlocked, the PIN kept", !(app.restriction.AppSettings.homeLocked.value as Boolean) && app.restriction.AppSettings.getPinEnabled())
        downTo(activity.getString(R.string.pin_on), 20)
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(off, focusedText())
        // Within the unlock window the PIN just entered opened, Off needs no PIN again.
        press(KeyEvent.KEYCODE_ENTER)
        assertTrue("the PIN is cleared", !app.restriction.AppSettings.getPinEnabled())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.oc1"])
    fun `oc1 PIN on while a PIN is set leaves it and opens no new PIN`() {
        openHomeSettings()
        downTo(activity.getString(R.string.pin_on), 20)
        press(KeyEvent.KEYCODE_ENTER)
        enterNewPin()
        downTo(activity.getString(R.string.pin_on), 20)
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals(activity.getString(R.string.pin_on), focusedText())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.facc1"])
    fun pinOnWithTheArrowsChosenFocusesTheDotsAndTakesFourArrowsTwice() {
        openHomeSettings()
        downTo(activity.getString(R.string.pin_on), 20)
        press(KeyEvent.KEYCODE_ENTER)
        // The second input choice is the arrows: the dots row takes the focus (not the backdrop,
        // whose click dismisses the PIN), then four arrows and the same four again.
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_ENTER)
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        val focused = roots().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .single { it.config.getOrNull(SemanticsProperties.Focused) == true }
        assertNull("the dots row has the focus", focused.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick))
        repeat(8) { press(KeyEvent.KEYCODE_DPAD_UP) }
        assertTrue("the PIN is set", app.restriction.AppSettings.getPinEnabled())
        // The PIN keeps the arrows: PIN off asks for them at once, with no choice first.
        downTo(activity.getString(R.string.pin_on), 20)
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_ENTER)
        repeat(4) { press(KeyEvent.KEYCODE_DPAD_UP) }
        assertFalse("the four arrows turned the PIN off", app.restriction.AppSettings.getPinEnabled())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.ptr1"])
    fun aClickOnASettingsRowDoesWhatEnterDoes() {
        openSettingsPanel()
        // A mouse click on the Network row (Enter there opens the system's settings).
        text("Network")?.config?.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick)?.action?.invoke()
        idle(500L)
        assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
    }

    /**
     * The panel's Bluetooth row opens the system's Bluetooth settings (the system's settings when
     * that screen needs a permission the home lacks), its Device settings row the system's settings,
     * and Developer options theirs.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd30"])
    fun theBluetoothAndDeviceRowsOpenTheirSystemSettings() {
        // An app answers the Bluetooth, Wi-Fi and wireless settings (the Network row's first choices).
        for (action in listOf("android.settings.BLUETOOTH_SETTINGS", "android.settings.WIFI_SETTINGS", "android.settings.WIRELESS_SETTINGS")) {
            shadowOf(activity.packageManager).addIntentFilterForActivity(ComponentName("com.example.music", "com.example.music.MainActivity"),
                IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        openSettingsPanel()
        for ((row, action) in listOf("Bluetooth" to "android.settings.BLUETOOTH_SETTINGS", "Device settings" to android.provider.Settings.ACTION_SETTINGS,
                "Developer options" to android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)) {
            text(row)?.config?.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick)?.action?.invoke()
            idle(500L)
            assertEquals(row, action, shadowOf(activity).nextStartedActivity?.action)
        }
        // A Bluetooth screen that needs a permission the home lacks is passed over for the system's settings.
        val screen = activity.packageManager.getActivityInfo(ComponentName("com.example.music", "com.example.music.MainActivity"), 0)
        shadowOf(activity.packageManager).addOrUpdateActivity(screen.apply { permission = "android.permission.MANAGE_USERS" })
        text("Bluetooth")?.config?.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick)?.action?.invoke()
        idle(500L)
        assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
    }

    /** Memory running low drops the wallpaper thumbnails; the home merely leaving the screen keeps them. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rc1"])
    fun memoryRunningLowDropsTheThumbnails() {
        app.wallpaper2.WallpaperController.cache["grad:aurora"] = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
        activity.onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        assertTrue(app.wallpaper2.WallpaperController.cache.containsKey("grad:aurora"))
        activity.onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW)
        assertTrue(app.wallpaper2.WallpaperController.cache.isEmpty())
    }

    /**
     * A Home started before the user is unlocked (a boot that stays locked) shows only the kept
     * backdrop; the unlock broadcast starts the home itself: its screen and its app list (read from
     * the view model: see the README on the first composition after an unlock).
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd4"])
    fun `rd4 a home started before the unlock starts once the user is unlocked`() {
        val context = RuntimeEnvironment.getApplication()
        val users = shadowOf(context.getSystemService(android.os.UserManager::class.java))
        controller.pause().stop().destroy()
        users.setUserUnlocked(false)
        controller = Robolectric.buildActivity(MainActivity::class.java, activity.intent).setup()
        activity = controller.get()
        idle(2000L)
        assertTrue("nothing but the backdrop while locked", roots().isEmpty())
        users.setUserUnlocked(true)
        context.sendBroadcast(Intent(Intent.ACTION_USER_UNLOCKED))
        waitFor("the home and its apps") {
            roots().isNotEmpty() && activity.viewModel.getVisibleItems().map { it.packageName }.toSet() == apps.map { it.first }.toSet()
        }
    }

    /**
     * A Home started before the unlock on a TV whose system has its own FallbackHome leaves it to
     * that one and closes; 90 s on, once the user is unlocked, Home is opened again.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd25"])
    fun `rd25 a home started before the unlock leaves it to the system's fallback home`() {
        val context = RuntimeEnvironment.getApplication()
        val fallback = ComponentName("com.vendor.tvsystem", "com.vendor.tvsystem.FallbackHome")
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = fallback.packageName
            applicationInfo = ApplicationInfo().apply { packageName = fallback.packageName; flags = ApplicationInfo.FLAG_SYSTEM }
        })
        shadowOf(context.packageManager).addActivityIfNotPresent(fallback)
        shadowOf(context.packageManager).addIntentFilterForActivity(fallback, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME) })
        controller.pause().stop().destroy()
        val users = shadowOf(context.getSystemService(android.os.UserManager::class.java))
        users.setUserUnlocked(false)
        while (shadowOf(context).nextStartedActivity != null) { }
        // Finished in its create, it goes no further.
        controller = Robolectric.buildActivity(MainActivity::class.java, activity.intent).create()
        activity = controller.get()
        assertEquals(fallback, shadowOf(context).nextStartedActivity?.component)
        assertTrue(activity.isFinishing)
        users.setUserUnlocked(true)
        idle(90_000L)
        assertEquals("Home is opened again", context.packageName, shadowOf(context).nextStartedActivity?.component?.packageName)
    }

    /**
     * An app whose launcher activity needs a permission opens through the package's longest
     * exported activity name that it starts with, passing over those not exported or needing a
     * permission this app lacks.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rb1"], shadows = [RefusingInstrumentation::class])
    fun anAppWhoseActivityNeedsAPermissionOpensThroughItsExportedAlias() {
        val context = RuntimeEnvironment.getApplication()
        val info = context.packageManager.getApplicationInfo("com.example.music", 0)
        for ((name, exported, permission) in listOf(
            Triple("com.example.music.Ma", true, null),
            Triple("com.example.music.Main", true, null),
            Triple("com.example.music.MainAct", false, null),
            Triple("com.example.music.MainActiv", true, "android.permission.MANAGE_USERS"),
        )) {
            shadowOf(context.packageManager).addOrUpdateActivity(ActivityInfo().also {
                it.packageName = "com.example.music"; it.name = name; it.applicationInfo = info
                it.exported = exported; it.permission = permission; it.enabled = true
            })
            shadowOf(context.packageManager).addIntentFilterForActivity(ComponentName("com.example.music", name), IntentFilter(Intent.ACTION_MAIN))
        }
        focusShelf()
        repeat(4) { if (focusedTile() != "Music") press(KeyEvent.KEYCODE_DPAD_RIGHT) }
        while (shadowOf(context).nextStartedActivity != null) { }
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals("com.example.music.Main", shadowOf(context).nextStartedActivity?.component?.className)
    }

    /**
     * A home app the guard watches, whose own activity Android refuses with no other to open it
     * through, is reached with the guard's Home; the Home press that brings is not taken for the
     * user's (one 1.5 s later is).
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.gua8"], shadows = [RefusingInstrumentation::class])
    fun `gua8 a watched home app that Android refuses to open is reached with the guard's Home`() {
        val context = RuntimeEnvironment.getApplication()
        android.provider.Settings.Secure.putString(context.contentResolver, "enabled_accessibility_services",
            ComponentName(context, app.orchard.tv.guard.HomeGuardService::class.java).flattenToString())
        shadowOf(context.packageManager).addIntentFilterForActivity(ComponentName("com.example.music", "com.example.music.MainActivity"),
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT) })
        val service = connectGuard()
        idle(500L)
        focusShelf()
        repeat(4) { if (focusedTile() != "Music") press(KeyEvent.KEYCODE_DPAD_RIGHT) }
        while (shadowOf(context).nextStartedActivity != null) { }
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals(listOf(android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_HOME), shadowOf(service).globalActionsPerformed)
        assertNull("nothing is started", shadowOf(context).nextStartedActivity)
        assertEquals("and nothing is told", 0, org.robolectric.shadows.ShadowToast.shownToastCount())
        val marks = context.getSharedPreferences("system", 0)
        fun homeKey() {
            context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
            idle(100L)
        }
        homeKey()
        assertFalse(marks.contains("home_key_elapsed"))
        idle(1500L)
        homeKey()
        assertTrue(marks.contains("home_key_elapsed"))
    }

    /** An app that Android cannot open any more (gone since the list was read) is told in a toast, by its name. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd21"], shadows = [RefusingInstrumentation::class])
    fun anAppThatCannotBeOpenedIsToldByName() {
        focusShelf()
        repeat(4) { if (focusedTile() != "News") press(KeyEvent.KEYCODE_DPAD_RIGHT) }
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals(activity.getString(R.string.main_cannot_open_app, "News"), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}

/** Android refuses Music's own launcher activity, as it refuses one that needs a permission the caller lacks, and finds no News. */
@Implements(Instrumentation::class)
class RefusingInstrumentation : ShadowInstrumentation() {
    @Implementation
    override fun execStartActivity(who: Context, contextThread: IBinder, token: IBinder, target: Activity?, intent: Intent, requestCode: Int, options: Bundle?): Instrumentation.ActivityResult? {
        if (intent.component?.className == "com.example.music.MainActivity") throw SecurityException("Permission Denial")
        if (intent.component?.className == "com.example.news.MainActivity") throw android.content.ActivityNotFoundException("gone")
        if (intent.component?.packageName == "com.xiaomi.mitv.hyper.screensaver") throw android.content.ActivityNotFoundException("gone")
        return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options)
    }
}
