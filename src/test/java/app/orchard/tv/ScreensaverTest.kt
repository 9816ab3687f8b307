package app.orchard.tv

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.wallpaper.ClockReceiver
import app.wallpaper2.WallpaperController
import app.wallpaper2.WallpaperKind
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The screensaver as the home shows it: the mode chosen in the home settings' screensaver row
 * picks the router's screen when Start now (or the idle timeout) starts it, the system's dream or
 * the guard's sleep in the System and Sleep modes; the preview intent; Aerial's own dream; the home clock's tick receiver;
 * the screen held on while it would go off near the saver's time; the keys that end it.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensaverTest : LauncherTestBase() {
    /** The settings' screensaver mode row: chooses the mode at [index] (Aerial, Photos, Videos, System, Sleep), then its Start now. */
    private fun startNowIn(index: Int, chosen: () -> Unit = {}) {
        openHomeSettings()
        // Past the Start now card (the section above), Down reaches the mode row's first chip.
        downTo(activity.getString(R.string.settings_screensaver_start), 8)
        val first = activity.getString(R.string.settings_screensaver_aerial)
        downTo(first, 8)
        assertEquals(first, focusedText())
        repeat(index) { press(KeyEvent.KEYCODE_DPAD_RIGHT) }
        press(KeyEvent.KEYCODE_ENTER)
        chosen()
        repeat(5 - index) { press(KeyEvent.KEYCODE_DPAD_RIGHT) }
        assertEquals(activity.getString(R.string.settings_screensaver_start), focusedText())
        press(KeyEvent.KEYCODE_ENTER)
        idle(3000L)
        assertTrue("the screensaver shows", activity.viewModel.isScreensaverOn())
    }

    /** The photo screen's caption: the title of the built-in photo it shows (own and daily photos come first; the start has none). */
    private fun photoCaption(): String? {
        val titles = WallpaperController.catalog.filter { it.kind == WallpaperKind.Builtin }.mapNotNull { it.title }
        return nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }.firstOrNull { it in titles }
    }

    private fun shade() = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "shade" }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.saver1"])
    fun photosModeShowsThePhotoScreenWithItsCaptionUntilAKey() {
        startNowIn(1)
        assertEquals("Photos", WallpaperController.getMode().name)
        assertNotNull("a built-in photo's caption", photoCaption())
        assertNotNull("the clock's shade", shade())
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertFalse(activity.viewModel.isScreensaverOn())
        assertNull("the photo screen is gone", photoCaption())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.saver7"])
    fun ownPhotosComeBeforeTheBuiltInOnesAndHaveNoCaption() {
        val photo = java.io.File(WallpaperController.photoDir, "mine.jpg")
        photo.outputStream().use {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it)
        }
        WallpaperController.reloadCatalog()
        startNowIn(1)
        assertNotNull("the clock's shade", shade())
        assertNull("no built-in photo", photoCaption())
        assertNull("no caption", text("My Photo"))
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.saver2"])
    fun systemModeShowsTheSystemTimeoutAndTheGalleryWithTheClock() {
        startNowIn(3) {
            // Start after shows the system's own timeout in this mode: no dream is enabled here.
            assertNotNull(text(activity.getString(R.string.mitv_screensaver_danger)))
        }
        assertNotNull("the clock's shade", shade())
        assertNull("no photo", photoCaption())
    }

    /**
     * In System mode the settings show the system's timeout: the screen-off time, rounded to
     * minutes, while a dream is on, and none for a day or more; on a TV with Xiaomi's screensaver,
     * that app's own timeout, and the warning for one of 0.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.saver13"])
    fun systemModeShowsTheScreenOffTimeInMinutesWhileADreamIsOn() {
        val settings = activity.contentResolver
        android.provider.Settings.Secure.putInt(settings, "screensaver_enabled", 1)
        android.provider.Settings.System.putLong(settings, "screen_off_timeout", 1_230_000L)
        fun shown(label: String): Boolean {
            // The timeout is read as the settings are composed: the home is started again for each case.
            controller.pause().stop().destroy()
            controller = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, activity.intent).setup()
            activity = controller.get()
            idle(500L)
            openHomeSettings()
            downTo(activity.getString(R.string.settings_screensaver_start), 8)
            downTo(activity.getString(R.string.settings_screensaver_aerial), 8)
            repeat(3) { press(KeyEvent.KEYCODE_DPAD_RIGHT) }
            press(KeyEvent.KEYCODE_ENTER)
            return text(label) != null
        }
        assertTrue(shown(activity.getString(R.string.timeout_minutes, 21)))
        android.provider.Settings.System.putLong(settings, "screen_off_timeout", 86_400_000L)
        assertTrue("a day", shown(activity.getString(R.string.mitv_screensaver_none)))
        shadowOf(activity.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.xiaomi.mitv.hyper.screensaver" })
        android.provider.Settings.System.putLong(settings, "screen_saver_timeout", 90_000L)
        assertTrue(shown(activity.getString(R.string.timeout_minutes, 2)))
        android.provider.Settings.System.putLong(settings, "screen_saver_timeout", 0L)
        assertTrue(shown(activity.getString(R.string.mitv_screensaver_danger)))
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.saver3"])
    fun aerialModeFindsNoFilmAndShowsThePhotoScreen() {
        startNowIn(0)
        assertEquals("Aerial", WallpaperController.getMode().name)
        assertNotNull("the film of the day ends at once; the photo screen follows", photoCaption())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.saver8"])
    fun videosModePlaysTheSentVideosAndFallsBackFromOneThatCannotPlay() {
        // A video the user sent (the store's layout: a 32-hex folder with video.mp4 and info.json), not a real film.
        val entry = java.io.File(activity.filesDir, "screensaver-videos/0123456789abcdef0123456789abcdef").apply { mkdirs() }
        java.io.File(entry, "video.mp4").writeText("not a film")
        java.io.File(entry, "info.json").writeText("{\"name\":\"mine.mp4\"}")
        startNowIn(2)
        waitFor("the player got the video", 200L) { aerial.mitv.AerialLog.logLines.any { it.toString().contains("local screensaver: 1 films") } }
        waitFor("it cannot play; the photo screen follows", 200L) { photoCaption() != null }
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.cfm1"])
    fun `cfm1 the sent videos go on from the one the wallpaper plays`() {
        val id = "0123456789abcdef0123456789abcdef"
        val entry = java.io.File(activity.filesDir, "screensaver-videos/$id").apply { mkdirs() }
        java.io.File(entry, "video.mp4").writeText("not a film")
        java.io.File(entry, "info.json").writeText("{\"name\":\"mine.mp4\"}")
        WallpaperController.select("video:$id")
        startNowIn(2)
        // The wallpaper's film does not move here: after 10 s (real time) the saver plays the sent videos instead.
        val goesOn = { aerial.mitv.AerialLog.logLines.any { it.toString().contains("local screensaver goes on from the wallpaper: $id at") } }
        runCatching { waitFor(step = 200L, done = goesOn) }
        waitFor("from the wallpaper's video", 200L, goesOn)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.saver5"])
    fun theScreensaverStartsOnItsOwnAfterTheIdleTimeAndAKeyEndsIt() {
        // A fresh install's screensaver follows the wallpaper (the day's photo: photos).
        assertEquals("follow", activity.getSharedPreferences("wallpaper", 0).getString("screensaver", null))
        assertEquals(app.wallpaper2.AerialMode.Photos, WallpaperController.screensaver)
        focusShelf()
        // The idle time runs from the last key pressed at the home.
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        idleThroughTheChosenFiveMinutes()
        assertNotNull("the photo screen", photoCaption())
        val decor = activity.window.decorView
        val down = android.os.SystemClock.uptimeMillis()
        decor.dispatchKeyEvent(KeyEvent(down, down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0))
        decor.dispatchKeyEvent(KeyEvent(down, down + 50L, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0))
        assertFalse(activity.viewModel.isScreensaverOn())
        // Another key right after the one that ended it is dropped; 400 ms on, keys move the focus again.
        idle(100L)
        val tile = focusedTile()
        val next = android.os.SystemClock.uptimeMillis()
        decor.dispatchKeyEvent(KeyEvent(next, next, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, 0))
        decor.dispatchKeyEvent(KeyEvent(next, next, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT, 0))
        idle(400L)
        assertEquals(tile, focusedTile())
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertNotEquals(tile, focusedTile())
    }

    /** A screen_saver_timeout sooner than the chosen minutes starts the screensaver 15 s before it. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.saver14"])
    fun `saver14 a sooner screen_saver_timeout starts the screensaver 15 s before it`() {
        android.provider.Settings.System.putLong(activity.contentResolver, "screen_saver_timeout", 60_000L)
        focusShelf()
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
        assertFalse(activity.viewModel.isScreensaverOn())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        idle(3000L)
        assertTrue(activity.viewModel.isScreensaverOn())
    }

    /** Back that closes the settings panel comes while it is open: the idle time runs from the close. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd1"])
    fun `rd1 the screensaver starts on its own after Back closes the settings panel`() {
        openSettingsPanel()
        press(KeyEvent.KEYCODE_BACK)
        assertNull("Back closes the panel", text(activity.getString(R.string.settings_personalize)))
        idleThroughTheChosenFiveMinutes()
    }

    /** No screensaver after 4 idle minutes; after the chosen 5 it shows. */
    private fun idleThroughTheChosenFiveMinutes() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        idle(1000L)
        assertFalse("not before the chosen 5 minutes", activity.viewModel.isScreensaverOn())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        idle(3000L)
        assertTrue(activity.viewModel.isScreensaverOn())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.saver6"])
    fun theClockReceiverListensBetweenStartAndStop() {
        fun clockReceivers() = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
            .filter { it.broadcastReceiver is ClockReceiver && it.intentFilter.hasAction(Intent.ACTION_TIME_TICK) }
        assertEquals(1, clockReceivers().size)
        controller.pause().stop()
        assertEquals("unregistered on stop", 0, clockReceivers().size)
        controller.start().resume()
        idle(500L)
        assertEquals("registered again on start", 1, clockReceivers().size)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.ptr3"])
    fun aClickOnTheStartNowCardStartsTheScreensaver() {
        openHomeSettings()
        text(activity.getString(R.string.settings_screensaver_start))?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
        idle(1000L)
        assertTrue("the screensaver shows", activity.viewModel.isScreensaverOn())
        // A window that comes over it (a system dialog takes the focus) ends it.
        controller.windowFocusChanged(false)
        assertFalse("a window over it ends it", activity.viewModel.isScreensaverOn())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.saver9"])
    fun thePreviewIntentShowsTheScreensaver() {
        controller.newIntent(Intent("app.orchard.tv.PREVIEW_SCREENSAVER"))
        idle(1000L)
        assertTrue("the screensaver shows", activity.viewModel.isScreensaverOn())
    }

    /** Aerial as the system's dream: in the window the system gives it, the dream shows the saver of the chosen mode. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.saver11"])
    fun `saver11 Aerial's dream shows the chosen screensaver`() {
        WallpaperController.setScreensaverMode(app.wallpaper2.AerialMode.Photos)
        val dream = org.robolectric.Robolectric.buildService(app.orchard.tv.dream.AerialDream::class.java).create().get()
        // The system hands a dream its window through the dream manager, which Robolectric does not run.
        val window = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get().window
        android.service.dreams.DreamService::class.java.getDeclaredField("mWindow").apply { isAccessible = true }.set(dream, window)
        dream.onAttachedToWindow()
        dream.onDreamingStarted()
        idle(500L)
        val root = roots(window.decorView).single()
        root.measureAndLayoutForTest()
        idle(500L)
        root.measureAndLayoutForTest()
        val titles = WallpaperController.catalog.filter { it.kind == WallpaperKind.Builtin }.mapNotNull { it.title }
        val texts = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }
        assertTrue("a built-in photo's caption in $texts", texts.any { it in titles })
        assertEquals(dream, app.orchard.tv.dream.AerialDream.activeInstance)
    }

    /** A key whose press went elsewhere (its up is the first this home sees) ends the screensaver too. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.saver12"])
    fun `saver12 a key lifted with no press ends the screensaver`() {
        focusShelf()
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        idleThroughTheChosenFiveMinutes()
        val up = android.os.SystemClock.uptimeMillis()
        activity.window.decorView.dispatchKeyEvent(KeyEvent(up - 50L, up, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER, 0))
        assertFalse(activity.viewModel.isScreensaverOn())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.oe1"])
    fun `oe1 Back on the home's first row starts the screensaver only with its setting on`() {
        focusShelf()
        press(KeyEvent.KEYCODE_BACK)
        assertFalse("off by default", activity.viewModel.isScreensaverOn())
        app.restriction.AppSettings.backStartsScreensaver.value = true
        press(KeyEvent.KEYCODE_BACK)
        assertTrue(activity.viewModel.isScreensaverOn())
    }

    /**
     * System mode: Back on the home's first row (a manual start) opens the system's dream instead of the in-app saver;
     * on a TV that has Xiaomi's screensaver app, that app, without its list of savers.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.re7"])
    fun `re7 a manual start in System mode opens the system's dream or Xiaomi's screensaver`() {
        val dream = android.content.ComponentName("com.android.systemui", "com.android.systemui.Somnambulator")
        shadowOf(activity.packageManager).addActivityIfNotPresent(dream)
        shadowOf(activity.packageManager).addIntentFilterForActivity(dream, android.content.IntentFilter(Intent.ACTION_MAIN))
        android.provider.Settings.Secure.putInt(activity.contentResolver, "screensaver_enabled", 1)
        WallpaperController.setScreensaverMode(app.wallpaper2.AerialMode.System)
        app.restriction.AppSettings.backStartsScreensaver.value = true
        focusShelf()
        press(KeyEvent.KEYCODE_BACK)
        assertEquals(dream, shadowOf(activity).nextStartedActivity?.component)
        assertFalse(activity.viewModel.isScreensaverOn())
        val xiaomi = "com.xiaomi.mitv.hyper.screensaver"
        shadowOf(activity.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = xiaomi })
        press(KeyEvent.KEYCODE_BACK)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(android.content.ComponentName(xiaomi, "$xiaomi.MainActivity"), opened?.component)
        assertFalse(opened!!.getBooleanExtra("show_saver_list", true))
        assertFalse(activity.viewModel.isScreensaverOn())
    }

    /** A manual start in System mode whose Xiaomi screensaver Android refuses to open falls back to the system's dream. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.re21"], shadows = [RefusingInstrumentation::class])
    fun `re21 Xiaomi's screensaver that cannot be opened gives way to the system's dream`() {
        val dream = android.content.ComponentName("com.android.systemui", "com.android.systemui.Somnambulator")
        shadowOf(activity.packageManager).addActivityIfNotPresent(dream)
        shadowOf(activity.packageManager).addIntentFilterForActivity(dream, android.content.IntentFilter(Intent.ACTION_MAIN))
        android.provider.Settings.Secure.putInt(activity.contentResolver, "screensaver_enabled", 1)
        shadowOf(activity.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.xiaomi.mitv.hyper.screensaver" })
        WallpaperController.setScreensaverMode(app.wallpaper2.AerialMode.System)
        activity.startScreensaver(true)
        assertEquals(dream, shadowOf(activity).nextStartedActivity?.component)
    }

    /** Sleep mode: the idle start asks the guard to put the TV to sleep, and shows no saver; with no guard, the home's own saver shows. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.re8"])
    fun `re8 an idle start in Sleep mode puts the TV to sleep through the guard`() {
        WallpaperController.setScreensaverMode(app.wallpaper2.AerialMode.Sleep)
        focusShelf()
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        // No guard to put the TV to sleep: the home's own saver.
        idleThroughTheChosenFiveMinutes()
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        val guard = connectGuard()
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        idle(3000L)
        // 8 = GLOBAL_ACTION_LOCK_SCREEN
        assertEquals(listOf(8), shadowOf(guard).globalActionsPerformed)
        assertFalse(activity.viewModel.isScreensaverOn())
    }

    /**
     * With the home's own dream as the system's screensaver, a screen-off timeout close to the
     * chosen 5 minutes holds the screen on, so the home's saver comes before the screen goes off;
     * the next key, with the screen staying on for an hour, lets the screen go again.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.saver10"])
    fun `saver10 the screen is held on while the screen goes off near the chosen minutes`() {
        val resolver = activity.contentResolver
        fun held() = activity.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0
        android.provider.Settings.Secure.putInt(resolver, "screensaver_enabled", 1)
        android.provider.Settings.Secure.putString(resolver, "screensaver_components",
            android.content.ComponentName(activity, app.orchard.tv.dream.AerialDream::class.java).flattenToString())
        android.provider.Settings.System.putLong(resolver, "screen_off_timeout", 300000L)
        focusShelf()
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue("held with the screen off at 5 minutes", held())
        // Held on, the screen no longer cuts the wait short: the screensaver keeps to the chosen 5 minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(290))
        idle(500L)
        assertFalse(activity.viewModel.isScreensaverOn())
        android.provider.Settings.System.putLong(resolver, "screen_off_timeout", 3600000L)
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertFalse(held())
    }
}
