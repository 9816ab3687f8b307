package app.orchard.tv

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The launcher's main jobs through MainActivity as the system starts it: HOME intent, real
 * lifecycle, apps installed in the package manager, keys sent to the window, the screen read from
 * the Compose semantics tree.
 */
@RunWith(RobolectricTestRunner::class)
// The start sets process-wide singletons (WallpaperController, Prefs ...) once, as on a device, and
// Compose keeps the first start's UI dispatcher for the thread. An instrumented package of its own
// gives each test its own sandbox, so none of them carries an earlier test's start.
class MainActivityTest {
    private val apps = listOf("com.example.video" to "Video", "com.example.music" to "Music", "com.example.news" to "News")
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        System.setProperty("robolectric.createActivityContexts", "true")
        // Frames come as the clock moves (a moved tile's endless wobble would otherwise run frames
        // without end at one instant).
        ShadowChoreographer.setPaused(true)
        for ((pkg, label) in apps) installLaunchableApp(pkg, label)
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
            .setComponent(ComponentName(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        controller = Robolectric.buildActivity(MainActivity::class.java, home).setup()
        activity = controller.get()
        idle(2000L)
        // The app list loads on a background thread: the looper runs until its tiles show (10 s at most).
        val until = System.currentTimeMillis() + 10_000L
        while (apps.any { tile(it.second) == null } && System.currentTimeMillis() < until) {
            Thread.sleep(50L)
            idle(100L)
        }
    }

    @After
    fun stop() {
        runCatching { controller.pause().stop().destroy() }
        // The phone page the start opened lives as long as the process: closed here.
        app.wallpaper2.PhoneWebHandler.instance?.stop()
        app.wallpaper2.PhoneWebHandler.instance = null
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.start1"])
    fun homeShowsATileForEachInstalledApp() {
        for ((_, label) in apps) {
            assertNotNull("tile for $label", tile(label))
        }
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
    @Config(instrumentedPackages = ["app.orchard.tv.start11"])
    fun thePillOpensTheSettingsPanelWhoseRowsOpenTheirPages() {
        focusShelf()
        press(KeyEvent.KEYCODE_DPAD_UP)
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals(activity.getString(R.string.settings_personalize), focusedText())
        downTo(activity.getString(R.string.settings_update), 10)
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals("the update page has the focus", activity.getString(R.string.settings_update_check), focusedText())
        press(KeyEvent.KEYCODE_BACK)
        assertNull("Back closes the panel", text(activity.getString(R.string.settings_update_check)))
        assertEquals("the pill has the focus again", "pill", nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }?.config?.getOrNull(SemanticsProperties.TestTag))
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.start5"])
    fun startNowInTheSettingsShowsTheScreensaverAndAKeyEndsIt() {
        openHomeSettings()
        val startNow = activity.getString(R.string.settings_screensaver_start)
        downTo(startNow, 8)
        assertEquals(startNow, focusedText())
        press(KeyEvent.KEYCODE_ENTER)
        assertTrue("the screensaver shows", activity.viewModel.isScreensaverOn())
        assertNotNull("its shade", nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "shade" })
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue("a key ends it", !activity.viewModel.isScreensaverOn())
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
        // Back returns to the section's first row, and Back there returns to the settings panel.
        press(KeyEvent.KEYCODE_BACK)
        press(KeyEvent.KEYCODE_BACK)
        assertNull("the settings are closed", text(kids))
        assertEquals("the settings panel has the focus on Personalize", activity.getString(R.string.settings_personalize), focusedText())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.start9"])
    fun theRestrictedProfileCardCreatesAPinThenTheChosenAppsAreTheHome() {
        openHomeSettings()
        downTo(activity.getString(R.string.pin_on), 20)
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        press(KeyEvent.KEYCODE_ENTER)
        assertTrue("no PIN before", !app.restriction.AppSettings.getPinEnabled())
        enterNewPin()
        // The kids app chooser follows, Done first: Down to the grid, Select chooses the focused app,
        // Done turns kids mode on and the home then shows the chosen app alone.
        assertNotNull("the chooser shows", text(activity.getString(2131493007, 0)))
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        val chosen = focusedText()
        press(KeyEvent.KEYCODE_ENTER)
        assertNotNull("one app chosen", text(activity.getString(2131493007, 1)))
        press(KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(activity.getString(R.string.wp_kids_done), focusedText())
        press(KeyEvent.KEYCODE_ENTER)
        assertTrue("kids mode is on", app.restriction.KidsRestrictions.isRestricted())
        assertNull("the chooser is gone", text(activity.getString(2131493007, 1)))
        assertEquals(listOf(chosen), order())
        // A parent leaves it from the settings panel's restricted page: Leave kids mode, the PIN,
        // then every app shows again.
        focusShelf()
        press(KeyEvent.KEYCODE_DPAD_UP)
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals(activity.getString(2131493044), focusedText())
        press(KeyEvent.KEYCODE_ENTER)
        repeat(4) { press(KeyEvent.KEYCODE_ENTER) }
        assertTrue("kids mode rests", !app.restriction.KidsRestrictions.isRestricted())
        assertEquals(apps.size, order().size)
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
        repeat(4) { press(KeyEvent.KEYCODE_ENTER) }
        assertTrue("unlocked, the PIN kept", !(app.restriction.AppSettings.homeLocked.value as Boolean) && app.restriction.AppSettings.getPinEnabled())
        downTo(activity.getString(R.string.pin_on), 20)
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(off, focusedText())
        // Within the unlock window the PIN just entered opened, Off needs no PIN again.
        press(KeyEvent.KEYCODE_ENTER)
        assertTrue("the PIN is cleared", !app.restriction.AppSettings.getPinEnabled())
    }

    // ---- setup and reading the screen ----

    private fun press(code: Int) {
        val decor = activity.window.decorView
        val down = SystemClock.uptimeMillis()
        decor.dispatchKeyEvent(KeyEvent(down, down, KeyEvent.ACTION_DOWN, code, 0))
        idle(50L)
        decor.dispatchKeyEvent(KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, code, 0))
        idle(500L)
    }

    private fun idle(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = millis
        while (left > 0) {
            looper.idleFor(Duration.ofMillis(minOf(16L, left)))
            layoutRoots()
            left -= 16L
        }
        looper.idle()
        layoutRoots()
    }

    /** Compose lays out from the draw pass, which Robolectric does not run: done here, as Compose's test rule does. */
    private fun layoutRoots() {
        for (root in roots()) if (root.hasPendingMeasureOrLayout) root.measureAndLayoutForTest()
    }

    private fun roots(): List<ViewRootForTest> {
        val roots = mutableListOf<ViewRootForTest>()
        fun collect(view: View) {
            if (view is ViewRootForTest) roots += view
            else if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(activity.window.decorView)
        return roots
    }

    private fun nodes(): List<SemanticsNode> {
        val roots = roots()
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        roots.forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        return out
    }

    /** The first start of a process offers the setup pane of the settings panel; Back closes it. */
    private fun closeSetupPane() {
        val shown = nodes().any { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Default home app" } == true
        }
        if (shown) press(KeyEvent.KEYCODE_BACK)
    }

    /** The PIN dialog's create steps: digits as the way to enter it, "1" four times, and again to confirm. */
    private fun enterNewPin() {
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals("1", focusedText())
        repeat(8) { press(KeyEvent.KEYCODE_ENTER) }
        assertTrue("the PIN is set", app.restriction.AppSettings.getPinEnabled())
    }

    /** From the shelf: Up to the status pill, which opens the settings panel, and its Personalize row. */
    private fun openHomeSettings() {
        focusShelf()
        press(KeyEvent.KEYCODE_DPAD_UP)
        press(KeyEvent.KEYCODE_ENTER)
        press(KeyEvent.KEYCODE_ENTER)
    }

    /** Closes the setup pane, then moves the focus with the D-pad until a tile has it. */
    private fun focusShelf() {
        closeSetupPane()
        for (key in listOf(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)) {
            if (focusedTile() != null) return
            press(key)
        }
    }

    /** The label of the tile that has the focus. */
    private fun focusedTile(): String? = nodes().firstOrNull {
        it.config.getOrNull(SemanticsProperties.Focused) == true &&
            it.config.getOrNull(SemanticsProperties.ContentDescription) != null
    }?.config?.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull()

    /** The tiles' labels from left to right. */
    private fun order(): List<String> = nodes()
        .filter { it.config.getOrNull(SemanticsProperties.Role) != null && it.config.getOrNull(SemanticsProperties.ContentDescription) != null }
        .sortedBy { it.boundsInRoot.left }
        .map { it.config[SemanticsProperties.ContentDescription].first() }

    /** Presses Down (or [key]) until the focused row shows [value] (at most [max] presses); the texts passed. */
    private fun downTo(value: String, max: Int, key: Int = KeyEvent.KEYCODE_DPAD_DOWN): List<String?> {
        val seen = mutableListOf<String?>()
        for (step in 0 until max) {
            if (focusedText() == value) break
            press(key)
            seen += focusedText()
        }
        return seen
    }

    /** The text of the focused node or of its children. */
    private fun focusedText(): String? = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }
        ?.let { node -> (listOf(node) + node.children).firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text } }

    /** The node showing [value]. */
    private fun text(value: String): SemanticsNode? = nodes().firstOrNull { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == value } == true
    }

    /** The tile button whose description is [label]. */
    private fun tile(label: String): SemanticsNode? = nodes().firstOrNull {
        it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true &&
            it.config.getOrNull(SemanticsProperties.Role) != null
    }
}
