package app.orchard.tv

import android.app.Activity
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
import org.junit.Assume
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

/**
 * The start command (not a test): starts MainActivity as the HOME activity under Robolectric
 * through the real lifecycle, on a TV's screen (960 by 540 dp), with the loopback stand-ins of stubs/ in place (daily photos,
 * weather, telemetry, the icon library with a solid-colour picture for each app), then sends the
 * key presses of the system property `keys` to the activity's window and after each prints what
 * the screen shows (the Compose semantics tree as text).
 *
 *   mvn -o -q test -Dtest=StartLauncher -Dsurefire.failIfNoSpecifiedTests=false \
 *       -Dkeys="DOWN,DOWN,ENTER,BACK,MENU,LONG_ENTER"
 *
 * Keys: UP DOWN LEFT RIGHT ENTER (CENTER) BACK MENU, HOME (the HOME intent, as the system sends it), any KEYCODE_ name, LONG_ before a key for
 * a long press, WAIT for a second of idle time. `keysFile` names a file with one key a line
 * instead. `apps` lists the apps installed in the Robolectric package manager
 * (package:Label,...). Without `keys` or `keysFile` it does nothing, so `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
class StartLauncher {
    @Test
    fun run() {
        val keysFile = System.getProperty("keysFile")
        val spec = System.getProperty("keys")
            ?: keysFile?.let { File(it).readLines().joinToString(",") }
        Assume.assumeTrue("no keys given", spec != null)
        val keys = spec!!.split(',', '\n', ' ').map { it.trim() }.filter { it.isNotEmpty() }

        // An activity whose context is tied to a display, as on a device (MainActivity reads its display).
        System.setProperty("robolectric.createActivityContexts", "true")
        val servers = startStandIns()
        try {
            installApps()
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName("app.orchard.tv.MainActivity") as Class<out Activity>
            val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setComponent(ComponentName(RuntimeEnvironment.getApplication(), activityClass))
            // Frames come as the clock moves (an endless animation, such as a moved tile's wobble,
            // would otherwise run frames without end at one instant).
            ShadowChoreographer.setPaused(true)
            val controller = Robolectric.buildActivity(activityClass, home).setup()
            val activity = controller.get()
            idle(2000L)
            // The home's window has the focus, as on a device (Robolectric gives it none by itself).
            controller.windowFocusChanged(true)
            println("== started")
            printScreen(activity)
            for (key in keys) {
                if (key.equals("HOME", ignoreCase = true)) {
                    // The system takes the Home key itself and sends the HOME intent to the home.
                    controller.newIntent(home)
                    idle(1000L)
                } else {
                    press(activity, key)
                }
                println("== after $key")
                while (true) {
                    val started = shadowOf(activity).nextStartedActivity ?: break
                    println("(started $started ${started.dataString ?: ""} ${started.extras?.keySet() ?: ""})")
                }
                printScreen(activity)
            }
            controller.pause().stop().destroy()
        } finally {
            servers.forEach { runCatching { it.close() } }
        }
    }

    /** Starts the web stand-ins (daily photos, weather, updates) found on the test class path. */
    private fun startStandIns(): List<AutoCloseable> {
        val started = mutableListOf<AutoCloseable>()
        for (name in listOf("stubs.web.DailyPhotoServer", "stubs.web.WeatherServer", "stubs.web.TelemetryServer")) {
            runCatching {
                started += Class.forName(name).getMethod("start").invoke(null) as AutoCloseable
            }.onFailure { println("(stand-in $name not started: $it)") }
        }
        runCatching {
            // The icon library serves one picture a demo app, in the folder layout it reads (PACKAGE/ID.png).
            val root = kotlin.io.path.createTempDirectory("icons").toFile()
            for ((i, pkg) in appSpec().map { it.substringBefore(':') }.withIndex()) {
                val picture = java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB)
                picture.createGraphics().apply { color = java.awt.Color.getHSBColor(i / 5f, 0.6f, 0.8f); fillRect(0, 0, 48, 48) }
                javax.imageio.ImageIO.write(picture, "png", File(root, pkg).apply { mkdirs() }.resolve("plain.png"))
            }
            started += Class.forName("stubs.web.IconLibraryServer").getMethod("start", File::class.java).invoke(null, root) as AutoCloseable
            started += AutoCloseable { root.deleteRecursively() }
        }.onFailure { println("(stand-in stubs.web.IconLibraryServer not started: $it)") }
        return started
    }

    private fun appSpec(): List<String> = (System.getProperty("apps")
        ?: "com.example.video:Video,com.example.music:Music,com.example.news:News,com.example.games:Games")
        .split(',').map { it.trim() }.filter { it.isNotEmpty() }

    /** Installs launchable apps (LAUNCHER and LEANBACK_LAUNCHER) in the Robolectric package manager. */
    private fun installApps() {
        for (item in appSpec()) {
            installLaunchableApp(item.substringBefore(':'), item.substringAfter(':', item.substringBefore(':')))
        }
    }

    private fun press(activity: Activity, key: String) {
        if (key.equals("WAIT", ignoreCase = true)) {
            idle(1000L)
            return
        }
        val long = key.startsWith("LONG_", ignoreCase = true)
        val code = keyCode(if (long) key.substring(5) else key)
        // Keys go to the window that has them on a device: an open dialog's, else the activity's.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val decor = dialog?.window?.decorView ?: activity.window.decorView
        val down = SystemClock.uptimeMillis()
        decor.dispatchKeyEvent(KeyEvent(down, down, KeyEvent.ACTION_DOWN, code, 0))
        idle(50L)
        if (long) {
            // Repeats as the system sends them: the first after the long-press timeout, with
            // FLAG_LONG_PRESS, then every 50 ms.
            idle(450L)
            for (repeat in 1..3) {
                val flags = if (repeat == 1) KeyEvent.FLAG_LONG_PRESS else 0
                decor.dispatchKeyEvent(
                    KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, code, repeat, 0, -1, 0, flags)
                )
                idle(50L)
            }
        }
        decor.dispatchKeyEvent(KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, code, 0))
        idle(500L)
    }

    private fun keyCode(name: String): Int {
        val upper = name.uppercase()
        val full = when (upper) {
            "UP", "DOWN", "LEFT", "RIGHT", "CENTER" -> "KEYCODE_DPAD_$upper"
            "OK", "SELECT" -> "KEYCODE_DPAD_CENTER"
            else -> if (upper.startsWith("KEYCODE_")) upper else "KEYCODE_$upper"
        }
        val code = KeyEvent.keyCodeFromString(full)
        require(code != KeyEvent.KEYCODE_UNKNOWN) { "unknown key $name" }
        return code
    }

    /** Runs the main looper (and with it Compose's frames) for [millis] of simulated time. */
    private fun idle(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = millis
        while (left > 0) {
            val step = minOf(16L, left)
            looper.idleFor(Duration.ofMillis(step))
            layoutRoots()
            left -= step
        }
        looper.idle()
        layoutRoots()
    }

    /**
     * Compose measures and places from the view's draw pass, which Robolectric does not run: the
     * pending layouts are run here each frame, as Compose's own test rule does.
     */
    private fun layoutRoots() {
        val roots = mutableListOf<ViewRootForTest>()
        for (view in windowViews(null)) collectRoots(view, roots)
        for (root in roots) if (root.hasPendingMeasureOrLayout) root.measureAndLayoutForTest()
    }

    private var printedLogs = 0

    /** Prints the semantics tree of every Compose root in the activity's windows. */
    private fun printScreen(activity: Activity) {
        // Crashes the app's handler caught (a composition that threw leaves its part of the screen out).
        for (entry in ShadowLog.getLogs().drop(printedLogs)) {
            if (entry.type >= android.util.Log.ERROR) println("(error ${entry.tag}: ${entry.msg.lineSequence().take(4).joinToString(" | ")})")
        }
        printedLogs = ShadowLog.getLogs().size
        val roots = mutableListOf<ViewRootForTest>()
        for (view in windowViews(activity)) collectRoots(view, roots)
        if (roots.isEmpty()) {
            println("(no Compose content)")
            return
        }
        for (root in roots) {
            val node = root.semanticsOwner.rootSemanticsNode
            focusedInside = findFocused(root.semanticsOwner.unmergedRootSemanticsNode)
            printNode(node, 0)
        }
    }

    /**
     * The focused node of the unmerged tree: a node that merges its descendants (an open folder
     * under its clickable backdrop) shows none of their focus, so it is marked with this one's name.
     */
    private var focusedInside: SemanticsNode? = null

    private fun findFocused(node: SemanticsNode): SemanticsNode? =
        node.takeIf { it.config.getOrNull(SemanticsProperties.Focused) == true }
            ?: node.children.firstNotNullOfOrNull(::findFocused)

    /** The root views of all windows (dialogs and popups have their own), else the activity's. */
    private fun windowViews(activity: Activity?): List<View> = runCatching {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        (global.getMethod("getWindowViews").invoke(instance) as List<View>).toList()
    }.getOrNull()?.takeIf { it.isNotEmpty() } ?: listOfNotNull(activity?.window?.decorView)

    private fun collectRoots(view: View, out: MutableList<ViewRootForTest>) {
        if (view is ViewRootForTest) {
            out += view
            return
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) collectRoots(view.getChildAt(i), out)
        }
    }

    private fun printNode(node: SemanticsNode, depth: Int) {
        val config = node.config
        val parts = mutableListOf<String>()
        config.getOrNull(SemanticsProperties.PaneTitle)?.let { parts += "pane \"$it\"" }
        if (config.getOrNull(SemanticsProperties.IsDialog) != null) parts += "dialog"
        if (config.getOrNull(SemanticsProperties.IsPopup) != null) parts += "popup"
        config.getOrNull(SemanticsProperties.Role)?.let { parts += it.toString() }
        config.getOrNull(SemanticsProperties.TestTag)?.let { parts += "#$it" }
        config.getOrNull(SemanticsProperties.Text)?.let { texts ->
            parts += texts.joinToString(" / ") { "\"$it\"" }
        }
        config.getOrNull(SemanticsProperties.EditableText)?.let { parts += "edit \"$it\"" }
        config.getOrNull(SemanticsProperties.ContentDescription)?.let { parts += "desc " + it.joinToString(" / ") }
        config.getOrNull(SemanticsProperties.StateDescription)?.let { parts += "state \"$it\"" }
        config.getOrNull(SemanticsProperties.Selected)?.let { if (it) parts += "selected" }
        config.getOrNull(SemanticsProperties.ToggleableState)?.let { parts += "toggle $it" }
        config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.let { parts += "progress ${it.current}" }
        if (config.getOrNull(SemanticsProperties.Focused) == true) parts += "<<FOCUSED>>"
        else focusedInside?.takeIf { f -> !f.config.isMergingSemanticsOfDescendants &&
            generateSequence(f.parent) { it.parent }.firstOrNull { it.config.isMergingSemanticsOfDescendants }?.id == node.id }
            ?.let { f -> parts += "<<FOCUSED ${(f.config.getOrNull(SemanticsProperties.ContentDescription) ?: f.config.getOrNull(SemanticsProperties.Text))?.joinToString(" / ")}>>" }
        val children = node.children
        if (parts.isNotEmpty() || depth == 0) {
            val b = node.boundsInRoot
            println("  ".repeat(depth) + "- " + parts.joinToString(" ") +
                " [${b.left.toInt()},${b.top.toInt()} ${b.width.toInt()}x${b.height.toInt()}]")
        }
        val next = if (parts.isNotEmpty() || depth == 0) depth + 1 else depth
        for (child in children) printNode(child, next)
    }
}

/** Installs one app with a LAUNCHER and LEANBACK_LAUNCHER activity in the Robolectric package manager. */
internal fun installLaunchableApp(packageName: String, label: String) {
    val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    val component = ComponentName(packageName, "$packageName.MainActivity")
    val app = ApplicationInfo().apply {
        this.packageName = packageName
        nonLocalizedLabel = label
        flags = ApplicationInfo.FLAG_INSTALLED
        enabled = true
    }
    packageManager.installPackage(PackageInfo().apply {
        this.packageName = packageName
        applicationInfo = app
    })
    packageManager.addOrUpdateActivity(ActivityInfo().apply {
        this.packageName = packageName
        name = component.className
        nonLocalizedLabel = label
        applicationInfo = app
        exported = true
        enabled = true
    })
    for (category in listOf(Intent.CATEGORY_LAUNCHER, Intent.CATEGORY_LEANBACK_LAUNCHER)) {
        packageManager.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(category) })
    }
}
