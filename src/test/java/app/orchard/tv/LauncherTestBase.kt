package app.orchard.tv

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.LayoutInfo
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
import java.time.Instant
import java.time.ZoneOffset
import java.util.TimeZone

/**
 * MainActivity as the system starts it for the launcher tests: HOME intent, real lifecycle, apps
 * installed in the package manager, keys sent to the window, the screen read from the Compose
 * semantics tree. The start sets process-wide singletons (WallpaperController, Prefs ...) once, as
 * on a device, and Compose keeps the first start's UI dispatcher for the thread: each test method
 * names an instrumented package of its own (@Config), which gives it its own sandbox.
 */
abstract class LauncherTestBase {
    protected val apps = listOf("com.example.video" to "Video", "com.example.music" to "Music", "com.example.news" to "News")
    protected lateinit var controller: ActivityController<MainActivity>
    protected lateinit var activity: MainActivity
    private val zone: TimeZone = TimeZone.getDefault()

    @Before
    fun start() {
        // Kids mode locks the home outside its hours (from 06:00 by default): the tests run at
        // midday, whatever the hour.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - Instant.now().atZone(ZoneOffset.UTC).hour)))
        System.setProperty("robolectric.createActivityContexts", "true")
        // Frames come as the clock moves (a moved tile's endless wobble would otherwise run frames
        // without end at one instant).
        ShadowChoreographer.setPaused(true)
        for ((pkg, label) in apps) installLaunchableApp(pkg, label)
        beforeStart()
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

    /** Konka's TV settings app, whose root activity opens each input (the stand-in lists them). */
    protected fun installKonkaSettings() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val app = ApplicationInfo().apply { packageName = "com.konka.tvsettings"; enabled = true; flags = ApplicationInfo.FLAG_INSTALLED }
        pm.installPackage(PackageInfo().apply { packageName = "com.konka.tvsettings"; applicationInfo = app })
        pm.addOrUpdateActivity(ActivityInfo().apply {
            packageName = "com.konka.tvsettings"
            name = ComponentName("com.konka.tvsettings", "com.konka.tvsettings.RootActivity").className
            applicationInfo = app
            exported = true
            enabled = true
        })
    }

    /**
     * Android's TV input framework holding connected HDMI inputs (id to label), each under the
     * input [parents] names for it, as the system service hands them over to [contexts] (the
     * application's by default).
     */
    protected fun installTvInputs(
        vararg inputs: Pair<String, String>,
        parents: Map<String, String> = emptyMap(),
        contexts: List<android.content.Context> = listOf(RuntimeEnvironment.getApplication()),
    ) {
        val service = android.content.pm.ResolveInfo().apply {
            serviceInfo = android.content.pm.ServiceInfo().apply { packageName = "com.example.tvinput"; name = "com.example.tvinput.HdmiInputService" }
        }
        val create = android.media.tv.TvInputInfo::class.java.declaredConstructors.first { it.parameterCount == 18 }.apply { isAccessible = true }
        val infos = inputs.map { (id, label) ->
            create.newInstance(service, id, android.media.tv.TvInputInfo.TYPE_HDMI, true, label, 0, null, null, null, null,
                false, false, 0, null, false, 0, parents[id], android.os.Bundle()) as android.media.tv.TvInputInfo
        }
        val binderType = Class.forName("android.media.tv.ITvInputManager", true, android.media.tv.TvInputManager::class.java.classLoader)
        val binder = java.lang.reflect.Proxy.newProxyInstance(binderType.classLoader, arrayOf(binderType)) { _, method, args ->
            when {
                method.name == "getTvInputList" -> infos
                method.name == "getTvInputInfo" -> infos.firstOrNull { it.id == args[0] }
                method.returnType == Boolean::class.javaPrimitiveType -> false
                method.returnType == Int::class.javaPrimitiveType -> 0 // getTvInputState: INPUT_STATE_CONNECTED
                method.returnType == Long::class.javaPrimitiveType -> 0L
                else -> null
            }
        }
        val manager = android.media.tv.TvInputManager::class.java.getConstructor(binderType, Int::class.javaPrimitiveType).newInstance(binder, 0)
        for (context in contexts) {
            val impl = generateSequence(context) { (it as? android.content.ContextWrapper)?.baseContext }.last()
            org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowContextImpl>(impl)
                .setSystemService(android.content.Context.TV_INPUT_SERVICE, manager)
        }
    }

    /** What a test class keeps on the TV before the home starts (the apps are installed by then). */
    protected open fun beforeStart() {}

    @After
    fun stop() {
        runCatching { controller.pause().stop().destroy() }
        TimeZone.setDefault(zone)
        // The phone page the start opened lives as long as the process: closed here. The start opens
        // it from an IO thread, so one still on its way is waited for (3 s at most), to be closed
        // too rather than keep the port from the next test's start.
        val until = System.currentTimeMillis() + 3_000L
        while (app.wallpaper2.PhoneWebHandler.instance == null && System.currentTimeMillis() < until) Thread.sleep(10L)
        app.wallpaper2.PhoneWebHandler.instance?.stop()
        app.wallpaper2.PhoneWebHandler.instance = null
    }

    // ---- setup and reading the screen ----

    protected fun press(code: Int) {
        val decor = activity.window.decorView
        val down = SystemClock.uptimeMillis()
        decor.dispatchKeyEvent(KeyEvent(down, down, KeyEvent.ACTION_DOWN, code, 0))
        idle(50L)
        decor.dispatchKeyEvent(KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, code, 0))
        idle(500L)
    }

    /** The Home Guard as the framework binds and connects it (onServiceConnected is protected). */
    protected fun connectGuard(): app.orchard.tv.guard.HomeGuardService =
        Robolectric.setupService(app.orchard.tv.guard.HomeGuardService::class.java)
            .also { org.robolectric.util.ReflectionHelpers.callInstanceMethod<Any>(it, "onServiceConnected") }

    protected fun idle(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = millis
        while (left > 0) {
            looper.idleFor(Duration.ofMillis(minOf(16L, left)))
            layoutRoots()
            left -= 16L
        }
        looper.idle()
        layoutRoots()
        drawRoots()
    }

    /**
     * Draws each root once, as a frame on the TV would: what runs only while drawing (the panels'
     * glass, the tiles' shadows and focus rings) runs too, and a fault in it fails the test.
     */
    private fun drawRoots() {
        for (root in roots()) {
            val view = root as View
            if (view.width > 0 && view.height > 0) {
                view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
            }
        }
    }

    /** The graphics layers of every Compose root's layout nodes (a tile's own, its shadow's, ring's and label's among them). */
    protected fun graphicsLayers(): List<GraphicsLayer> {
        fun layers(node: Any): List<GraphicsLayer> = (node as LayoutInfo).getModifierInfo().mapNotNull { it.extra }
            .map { it.javaClass.getDeclaredField("graphicsLayer").apply { isAccessible = true }.get(it) as GraphicsLayer } +
            (node.javaClass.getMethod("getChildren\$ui_release").invoke(node) as List<*>).flatMap { layers(it!!) }
        return roots().flatMap { layers(it.javaClass.getMethod("getRoot").invoke(it)!!) }
    }

    /** Whether the diagnostic log holds [line] (read under its lock, as background threads write it). */
    protected fun logged(line: String) = synchronized(aerial.mitv.AerialLog.logLines) {
        aerial.mitv.AerialLog.logLines.any { it.toString().contains(line) }
    }

    /**
     * Turns the looper, [step] simulated ms at a time, while background work runs, until [done]
     * (10 s at most), then asserts it.
     */
    protected fun waitFor(what: String = "waited for", step: Long = 100L, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000L
        var met = done()
        while (!met && System.currentTimeMillis() < until) {
            Thread.sleep(20L)
            idle(step)
            met = done()
        }
        assertTrue(what, met)
    }

    /** A touch on the home's Compose root through [points] (in its pixels): down at the first, moves, up at the last. */
    protected fun touch(vararg points: Pair<Float, Float>) {
        val view = roots().first() as View
        val start = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> android.view.MotionEvent.ACTION_DOWN; points.lastIndex -> android.view.MotionEvent.ACTION_UP; else -> android.view.MotionEvent.ACTION_MOVE }
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + i * 20L, action, x, y, 0))
            idle(20L)
        }
        idle(300L)
    }

    /** Compose lays out from the draw pass, which Robolectric does not run: done here, as Compose's test rule does. */
    protected fun layoutRoots() {
        for (root in roots()) if (root.hasPendingMeasureOrLayout) root.measureAndLayoutForTest()
    }

    /** The Compose roots in [window] (the activity's, or a dialog's decor view). */
    protected fun roots(window: View = activity.window.decorView): List<ViewRootForTest> {
        val roots = mutableListOf<ViewRootForTest>()
        fun collect(view: View) {
            if (view is ViewRootForTest) roots += view
            else if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(window)
        return roots
    }

    protected fun nodes(): List<SemanticsNode> {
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
    protected fun closeSetupPane() {
        val shown = nodes().any { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Default home app" } == true
        }
        // Back leads from the Setup page to the panel's main page, and Back there closes it.
        if (shown) repeat(2) { press(KeyEvent.KEYCODE_BACK) }
    }

    /** The PIN dialog's create steps: digits as the way to enter it, "1" four times, and again to confirm. */
    protected fun enterNewPin() {
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals("1", focusedText())
        repeat(8) { press(KeyEvent.KEYCODE_ENTER) }
        assertTrue("the PIN is set", app.restriction.AppSettings.getPinEnabled())
    }

    /** The home's window has the focus, as on a device (Robolectric gives it none by itself). */
    protected fun focusWindow() = controller.windowFocusChanged(true)

    /** From the shelf: Up to the status pill, which opens the settings panel. */
    protected fun openSettingsPanel() {
        focusShelf()
        press(KeyEvent.KEYCODE_DPAD_UP)
        press(KeyEvent.KEYCODE_ENTER)
    }

    /** The settings panel's Personalize row: the home settings. */
    protected fun openHomeSettings() {
        openSettingsPanel()
        press(KeyEvent.KEYCODE_ENTER)
    }

    /**
     * The kids setup from the start: the home settings' restricted-profile card (below PIN on),
     * then a new PIN, which opens the kids chooser.
     */
    protected fun openKidsSetup() {
        openHomeSettings()
        downTo(activity.getString(R.string.pin_on), 20)
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        press(KeyEvent.KEYCODE_ENTER)
        assertTrue("no PIN before", !app.restriction.AppSettings.getPinEnabled())
        enterNewPin()
    }

    /** In the focused tile's options, the sub-list [title] and its row [row] ([depth] rows down at most). */
    protected fun pickInOptions(title: Int, row: String, depth: Int) {
        press(KeyEvent.KEYCODE_MENU)
        downTo(activity.getString(title), 8)
        press(KeyEvent.KEYCODE_ENTER)
        downTo(row, depth)
        press(KeyEvent.KEYCODE_ENTER)
    }

    /** Closes the setup pane, then moves the focus with the D-pad until a tile has it. */
    protected fun focusShelf() {
        closeSetupPane()
        for (key in listOf(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)) {
            if (focusedTile() != null) return
            press(key)
        }
    }

    /** The label of the tile that has the focus. */
    protected fun focusedTile(): String? = nodes().firstOrNull {
        it.config.getOrNull(SemanticsProperties.Focused) == true &&
            it.config.getOrNull(SemanticsProperties.ContentDescription) != null
    }?.config?.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull()

    /** The tiles' labels from left to right. */
    protected fun order(): List<String> = nodes()
        .filter { it.config.getOrNull(SemanticsProperties.Role) != null && it.config.getOrNull(SemanticsProperties.ContentDescription) != null }
        .sortedBy { it.boundsInRoot.left }
        .map { it.config[SemanticsProperties.ContentDescription].first() }

    /** Presses Down (or [key]) until the focused row shows [value] (at most [max] presses); the texts passed. */
    protected fun downTo(value: String, max: Int, key: Int = KeyEvent.KEYCODE_DPAD_DOWN): List<String?> {
        val seen = mutableListOf<String?>()
        for (step in 0 until max) {
            if (focusedText() == value) break
            press(key)
            seen += focusedText()
        }
        return seen
    }

    /** The text of the focused node or of its children. */
    protected fun focusedText(): String? = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }
        ?.let { node -> (listOf(node) + node.children).firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text } }

    /** The node showing [value]. */
    protected fun text(value: String): SemanticsNode? = nodes().firstOrNull { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == value } == true
    }

    /** The tile button whose description is [label]. */
    protected fun tile(label: String): SemanticsNode? = nodes().firstOrNull {
        it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true &&
            it.config.getOrNull(SemanticsProperties.Role) != null
    }
}
