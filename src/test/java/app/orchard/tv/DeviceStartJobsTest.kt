package app.orchard.tv

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import aerial.mitv.DispatchTask
import android.accessibilityservice.AccessibilityService
import android.content.IntentFilter
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.accessibility.AccessibilityEvent
import app.orchard.tv.guard.HomeGuardService
import app.restriction.AppSettings
import app.restriction.KidsRestrictions
import app.restriction.RestrictedRules
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import tv.whaley.api.manager.WtvApiCecManager
import tv.whaley.api.manager.WtvApiInputSourceManger
import tv.whaley.api.mode.EnumWtvInputSource

/**
 * The TV jobs MainActivity's start hands on without a screen: the Whaley CEC listener, one-touch
 * play from a CEC switch, the kids guard's tick and the Home Guard's work beside Home (bringing it
 * back, leaving a stock launcher opened from its tile, held volume keys, Home on a Mi TV), and the
 * phone page's kids start, layout actions and app list; the resume's telemetry report.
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
        val hdmi2 = "com.example.tvinput/.HdmiInputService/HW6"
        installTvInputs("com.example.tvinput/.HdmiInputService/HW5" to "HDMI 1", hdmi2 to "HDMI 2", contexts = listOf(activity))
        val cec = WtvApiCecManager.getInstance()
        waitFor("the listener is registered and the ports polled", 20L) { cec.listeners.size == 1 && aerial.mitv.CecMonitor.state.lastStatus != null }
        // HDMI 2 comes up, then the CEC device event: the player opens that port's input.
        WtvApiInputSourceManger.getInstance().setConnected(EnumWtvInputSource.HDMI2, true)
        idle(1100L)
        cec.fireEvent("E_CEC_CTRL_DEVICE_STATUS_CHANGED")
        var opened: android.content.Intent? = null
        waitFor("HDMI 2 is opened", 20L) { opened = shadowOf(activity).nextStartedActivity; opened != null }
        assertEquals(aerial.mitv.CecMonitor.rootActivity, opened?.component)
        assertEquals(android.media.tv.TvContract.buildChannelUriForPassthroughInput(hdmi2), opened?.data)
        controller.pause()
        waitFor("a paused Home stops listening", 20L) { cec.listeners.isEmpty() }
    }

    /**
     * The switch names the device behind an HDMI port (a child input of the TV input framework): the
     * port's input is opened. Ids are tried INPUT_ID first, then the broadcast's other text extras;
     * a device whose port is no input, or a name no input has, opens nothing.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.dev17"])
    fun `dev17 one-touch play from a device behind an HDMI port opens that port, INPUT_ID first`() {
        val port = "com.example.tvinput/.HdmiInputService/HW5"
        val port2 = "com.example.tvinput/.HdmiInputService/HW6"
        val device = "com.example.tvinput/.HdmiInputService/HDMI100004"
        val stray = "com.example.tvinput/.HdmiInputService/HDMI100009"
        val context = RuntimeEnvironment.getApplication()
        installTvInputs(port to "HDMI 1", port2 to "HDMI 2", device to "Apple TV", stray to "Player",
            parents = mapOf(device to port, stray to "com.example.tvinput/.HdmiInputService/HW9"))
        AppSettings.setCecSwitch(true)
        shadowOf(context).grantPermissions("android.permission.WRITE_SECURE_SETTINGS")
        fun otp(id: String) = Intent("droidlogic.tv.action.OTP_INPUT_SOURCE_CHANGED").putExtra("android.media.tv.extra.INPUT_ID", id)
        context.sendBroadcast(otp(device))
        var started: Intent? = null
        waitFor("the port is opened", 20L) { started = shadowOf(context).nextStartedActivity; started != null }
        assertEquals(android.media.tv.TvContract.buildChannelUriForPassthroughInput(port), started?.data)
        for (id in listOf(stray, "konka:HDMI3")) {
            context.sendBroadcast(otp(id))
            idle(500L)
            assertNull("no input matches $id", shadowOf(context).nextStartedActivity)
        }
        // The extras' keys come in their hash order: "device" before INPUT_ID and "port" after it.
        context.sendBroadcast(otp(stray).putExtra("device", port2))
        waitFor("the next id past the stray device is opened", 20L) { started = shadowOf(context).nextStartedActivity; started != null }
        assertEquals(android.media.tv.TvContract.buildChannelUriForPassthroughInput(port2), started?.data)
        context.sendBroadcast(otp(port).putExtra("device", port2).putExtra("port", port2))
        waitFor("INPUT_ID is opened", 20L) { started = shadowOf(context).nextStartedActivity; started != null }
        assertEquals(android.media.tv.TvContract.buildChannelUriForPassthroughInput(port), started?.data)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.devb2"])
    fun oneTouchPlayOpensTheInputTheSwitchNamesOnceAdbHasGrantedSecureSettingsAndForKidsOnlyAnAllowedOne() {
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
        // In kids mode only an input on the allowed list opens.
        KidsRestrictions.setAllowed(listOf("com.example.video"))
        KidsRestrictions.setEnabled(true)
        KidsRestrictions.setLocked(false)
        context.sendBroadcast(otp)
        idle(500L)
        assertNull("not allowed for the kids", shadowOf(context).nextStartedActivity)
        KidsRestrictions.setAllowed(listOf("com.example.video", "input:konka:HDMI2"))
        context.sendBroadcast(otp)
        waitFor("the allowed input is opened", 20L) { shadowOf(context).nextStartedActivity != null }
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.devb3"])
    fun theKidsGuardLeavesTheChosenAppAndKeepsOneThatIsNotAllowedAway() {
        closeSetupPane()
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        KidsRestrictions.setAllowed(listOf("com.example.video"))
        KidsRestrictions.setRules(RestrictedRules(0, 0, 0, 0, 0, 5))
        KidsRestrictions.setEnabled(true)
        KidsRestrictions.setLocked(false)
        // As the kids mode's start does: the guard's ticks run.
        app.tv.GuardController.scheduleTick()
        idle(500L)
        while (shadowOf(context).nextStartedActivity != null) { }
        // The chosen video app comes to the front (Home pauses): the ticks (every 2 s) read it from
        // the usage stats and leave it. Then the music app comes.
        controller.pause()
        val usage = shadowOf(context.getSystemService(android.app.usage.UsageStatsManager::class.java))
        usage.addEvent("com.example.video", System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND)
        idle(4500L)
        assertNull("the chosen app stays", KidsRestrictions.notice.value)
        assertNull(shadowOf(context).nextStartedActivity)
        Thread.sleep(5L)
        usage.addEvent("com.example.music", System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND)
        waitFor(step = 50L) { KidsRestrictions.notice.value != null }
        assertEquals("Music", (KidsRestrictions.notice.value as Pair<*, *>).first)
        assertEquals("Aerial is brought back", MainActivity::class.java.name, shadowOf(context).nextStartedActivity?.component?.className)
        controller.resume()
        idle(300L)
        assertNotNull("the home's banner names the app", text(context.getString(R.string.kids_limit_notice, "Music")))
    }

    /**
     * The bound guard keeps an app that is not allowed away, and a settings app even with nothing to
     * open; it leaves the keyboard in use and a package with nothing to open.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.kidz1"])
    fun withTheHomeGuardBoundTheKidsGuardKeepsAnAppThatIsNotAllowedAway() {
        closeSetupPane()
        val context = RuntimeEnvironment.getApplication()
        val service = bindGuard()
        // The news app is the keyboard in use; the settings app answers only the settings action.
        android.provider.Settings.Secure.putString(context.contentResolver, "default_input_method", "com.example.news/.Keys")
        val settings = ComponentName("com.example.settings", "com.example.settings.Root")
        installActivity(settings)
        shadowOf(context.packageManager).addIntentFilterForActivity(settings,
            IntentFilter("android.settings.SETTINGS").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        KidsRestrictions.setAllowed(listOf("com.example.video"))
        KidsRestrictions.setRules(RestrictedRules(0, 0, 0, 0, 0, 5))
        KidsRestrictions.setEnabled(true)
        KidsRestrictions.setLocked(false)
        idle(500L)
        // The bound guard sees each app come to the front (the usage-stats poll leaves it to the guard).
        controller.pause()
        for (pkg in listOf("com.example.news", "com.example.service")) {
            service.onAccessibilityEvent(windowEvent(pkg))
            idle(100L)
            assertNull("$pkg is left", KidsRestrictions.notice.value)
        }
        service.onAccessibilityEvent(windowEvent("com.example.music"))
        idle(100L)
        assertEquals("Music", (KidsRestrictions.notice.value as Pair<*, *>?)?.first)
        assertEquals("Aerial is brought back", context.packageName, shadowOf(context).nextStartedActivity?.`package`)
        service.onAccessibilityEvent(windowEvent("com.example.settings"))
        idle(100L)
        assertEquals("com.example.settings", (KidsRestrictions.notice.value as Pair<*, *>?)?.first)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.gua1"])
    fun aStockLauncherOverWhatTheTvStartsOnBringsAerialBackToOpenItAgain() {
        val context = RuntimeEnvironment.getApplication()
        AppSettings.setBootApp("com.example.video")
        val service = bindGuard()
        activity.openTarget("boot", false)
        waitFor("the app the TV starts on is opened", 100L) { shadowOf(context).nextStartedActivity != null }
        // The poll finds the stock launcher over it.
        DispatchTask(service, Pair(Pair(LAUNCHER, "$LAUNCHER.Home"), SystemClock.uptimeMillis()), service.pollTask, 6).run()
        val back = shadowOf(context).nextStartedActivity
        assertEquals("Aerial is started", context.packageName, back?.`package`)
        controller.newIntent(back)
        var opened: Intent? = null
        waitFor("the app the TV starts on is opened again", 100L) { opened = shadowOf(context).nextStartedActivity; opened != null }
        assertEquals("com.example.video", opened!!.component?.packageName)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.qj1"])
    fun aStockLauncherOpenedFromItsTileIsLeftInFrontByTheGuard() {
        val context = RuntimeEnvironment.getApplication()
        val service = bindGuard()
        installLaunchableApp(LAUNCHER, "Other Home")
        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java, activity.intent).setup()
        activity = controller.get()
        waitFor { tile("Other Home") != null }
        focusShelf()
        repeat(6) { if (focusedTile() != "Other Home") press(KeyEvent.KEYCODE_DPAD_RIGHT) }
        while (shadowOf(context).nextStartedActivity != null) { }
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals(LAUNCHER, shadowOf(context).nextStartedActivity?.component?.packageName)
        // The poll then finds it in front: opened on purpose, it stays.
        DispatchTask(service, Pair(Pair(LAUNCHER, "$LAUNCHER.Home"), SystemClock.uptimeMillis()), service.pollTask, 6).run()
        idle(1000L)
        assertEquals(emptyList<Int>(), shadowOf(service).globalActionsPerformed)
        assertNull("Aerial is not brought back", shadowOf(context).nextStartedActivity)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.gua4"])
    fun aStockLauncherAfterHomeOverAnAppIsNotAnsweredByOpeningWhatTheTvStartsOn() {
        val context = RuntimeEnvironment.getApplication()
        AppSettings.setBootApp("com.example.video")
        val service = bindGuard()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15L))
        // Home over an app, then the poll finds the stock launcher in front: Home is pressed for Aerial.
        service.onAccessibilityEvent(windowEvent("com.example.music"))
        context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        idle(100L)
        DispatchTask(service, Pair(Pair(LAUNCHER, "$LAUNCHER.Home"), SystemClock.uptimeMillis()), service.pollTask, 6).run()
        shadowOf(context).nextStartedActivity?.let { controller.newIntent(it) }
        idle(1000L)
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_HOME), shadowOf(service).globalActionsPerformed)
        assertNull("the app the TV starts on stays closed", shadowOf(context).nextStartedActivity)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.gua2"])
    fun aHomePressThatBroughtAerialBackIsNotFollowedByASecondStart() {
        val context = RuntimeEnvironment.getApplication()
        val service = bindGuard()
        // Long after any wake the poll finds the stock launcher: Home is pressed for Aerial, which
        // comes back to the front.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15L))
        DispatchTask(service, Pair(Pair(LAUNCHER, "$LAUNCHER.Home"), SystemClock.uptimeMillis()), service.pollTask, 6).run()
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_HOME), shadowOf(service).globalActionsPerformed)
        controller.pause().resume()
        idle(2000L)
        assertNull("the press worked: Aerial is not started again", shadowOf(context).nextStartedActivity)
    }

    /**
     * On a Mi TV (its launcher installed) Home over Aerial goes to the TV's own launcher: Aerial,
     * paused right after the press, is started again at once; pressed twice, the recent apps open
     * once Aerial is back.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.gua5"])
    fun `gua5 on a Mi TV Home over Aerial brings it straight back and a double press opens the recent apps`() {
        val context = RuntimeEnvironment.getApplication()
        installActivity(ComponentName("com.mitv.tvhome", "com.mitv.tvhome.Home"))
        android.provider.Settings.Secure.putString(context.contentResolver, "enabled_accessibility_services",
            ComponentName(context, HomeGuardService::class.java).flattenToString())
        val service = bindGuard()
        fun home() {
            context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
            idle(100L)
        }
        home()
        controller.pause()
        assertEquals("Aerial is started again", context.packageName, shadowOf(context).nextStartedActivity?.`package`)
        controller.resume()
        idle(1000L)
        assertEquals(emptyList<Int>(), shadowOf(service).globalActionsPerformed)
        home()
        home()
        controller.pause().resume()
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_RECENTS), shadowOf(service).globalActionsPerformed)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.gua3"])
    fun withTheGuardFilteringKeysAHeldVolumeKeyRepeatsUntilItIsLifted() {
        val service = bindGuard()
        val decor = activity.window.decorView
        val down = SystemClock.uptimeMillis()
        // Each event reaches the guard's key filter first, then Home.
        fun send(event: KeyEvent) {
            ReflectionHelpers.callInstanceMethod<Boolean>(service, "onKeyEvent", ReflectionHelpers.ClassParameter.from(KeyEvent::class.java, event))
            decor.dispatchKeyEvent(event)
            idle(50L)
        }
        send(KeyEvent(down, down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP, 0))
        send(KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP, 1))
        assertFalse("a repeat of the held key passes", logged("#1 repeats a press that is over"))
        // A repeat that comes after the key went up (the guard saw it) is dropped.
        ReflectionHelpers.callInstanceMethod<Boolean>(service, "onKeyEvent", ReflectionHelpers.ClassParameter.from(KeyEvent::class.java,
            KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP, 0)))
        send(KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP, 2))
        assertTrue(logged("#2 repeats a press that is over"))
    }

    /**
     * With the mark stored for this build that the firmware never sees a volume key's lift, the guard
     * steps the volume itself: once at the press, then at the key-repeat pace until the key goes up,
     * and for 8 s at most.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.gua7"])
    fun aVolumeKeyWhoseLiftTheFirmwareMissesIsSteppedByTheGuardWhileHeldFor8SecondsAtMost() {
        activity.getSharedPreferences("system", 0).edit().putString("guard_volume_lift_unseen", android.os.Build.FINGERPRINT).commit()
        android.provider.Settings.Secure.putString(activity.contentResolver, "enabled_accessibility_services",
            ComponentName(activity, HomeGuardService::class.java).flattenToString())
        val service = bindGuard()
        // The guard's steps, as the audio service takes them: +1 raise, -1 lower.
        val steps = mutableListOf<Int>()
        val audio = object : android.media.AudioManager(service) {
            override fun adjustStreamVolume(streamType: Int, direction: Int, flags: Int) { steps += direction }
        }
        val impl = generateSequence<android.content.Context>(service) { (it as? android.content.ContextWrapper)?.baseContext }.last()
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowContextImpl>(impl).setSystemService(android.content.Context.AUDIO_SERVICE, audio)
        fun key(action: Int, code: Int, down: Long) = ReflectionHelpers.callInstanceMethod<Boolean>(service, "onKeyEvent",
            ReflectionHelpers.ClassParameter.from(KeyEvent::class.java, KeyEvent(down, SystemClock.uptimeMillis(), action, code, 0)))
        var down = SystemClock.uptimeMillis()
        assertTrue("the guard keeps the press", key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP, down))
        assertEquals(listOf(1), steps)
        idle(android.view.ViewConfiguration.getKeyRepeatTimeout() - 100L)
        assertEquals("no step before the repeat timeout", listOf(1), steps)
        idle(300L)
        val held = steps.size
        assertTrue("steps while held: $steps", held > 2 && steps.all { it == 1 })
        assertTrue(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP, down))
        idle(500L)
        assertEquals("no step once the key is up", held, steps.size)
        steps.clear()
        down = SystemClock.uptimeMillis()
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN, down)
        fun gaveUp() = org.robolectric.shadows.ShadowLog.getLogsForTag("AerialGuard").any { it.msg.contains("still not up after 8 s") }
        idle(7900L)
        assertFalse(gaveUp())
        assertTrue("the other key steps down: $steps", steps.size > 100 && steps.all { it == -1 })
        idle(200L)
        assertTrue(gaveUp())
        val total = steps.size
        idle(500L)
        assertEquals("the steps end 8 s after the press", total, steps.size)
    }

    /**
     * Each resume reports the install to the telemetry server until one report is taken (the start's
     * own try found no server here); then no more that day.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd26"])
    fun `rd26 the resume's report is sent until taken and then once a day`() {
        stubs.web.TelemetryServer.start().use { server ->
            controller.pause().resume()
            waitFor("the report is sent") { server.received().size == 1 }
            assertEquals("first_run", org.json.JSONObject(server.received()[0]).getString("reason"))
            controller.pause().resume()
            idle(1000L)
            assertEquals("not again the same day", 1, server.received().size)
        }
    }

    /**
     * A volume press that comes when the volume already moved since the last key-up (the TV stepped
     * it itself) is dropped whole: its down, its repeats and its up; the next press passes.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd24"])
    fun `rd24 a volume press after the volume already moved is dropped whole`() {
        val decor = activity.window.decorView
        val audio = activity.getSystemService(android.media.AudioManager::class.java)!!
        fun dropped() = synchronized(aerial.mitv.AerialLog.logLines) {
            aerial.mitv.AerialLog.logLines.count { it.toString().contains("down: the volume already moved") }
        }
        fun volumePress(repeats: Int): List<Boolean> {
            val down = SystemClock.uptimeMillis()
            val handled = (0..repeats).map { decor.dispatchKeyEvent(KeyEvent(down, down + 50L * it, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP, it)) } +
                decor.dispatchKeyEvent(KeyEvent(down, down + 50L * repeats + 50L, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP, 0))
            idle(300L)
            return handled
        }
        volumePress(0)
        audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC) + 1, 0)
        assertEquals(listOf(true, true, true), volumePress(1))
        assertEquals(1, dropped())
        volumePress(1)
        assertEquals("the next press passes", 1, dropped())
    }

    /** Kids mode started from the phone page: the time in the app the child opens counts, and the day's minute locks. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.phon1"])
    fun kidsModeStartedFromThePhoneCountsTheTimeInAnApp() {
        closeSetupPane()
        KidsRestrictions.setAllowed(listOf("com.example.video"))
        KidsRestrictions.setRules(RestrictedRules(1, 1, 0, 0, 0, 5))
        KidsRestrictions.setEnabled(true)
        val page = app.wallpaper2.PhonePage("k")
        assertTrue(page.post("/api/kids/start", ByteArray(0)).getBoolean("saved"))
        controller.pause()
        idle(90_000L)
        assertEquals(app.restriction.DayUsedLock.INSTANCE, KidsRestrictions.getLockout())
    }

    /**
     * With a PIN on the TV, not unlocked there, the phone page offers the apps and sets kids mode up
     * with that PIN, here as elders mode. Refused: the mode on with only an app the home does not
     * offer, and hours that end where they start.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.phon3"])
    fun `phon3 with a PIN set the phone page sets kids mode up with the PIN`() {
        closeSetupPane()
        AppSettings.setPin("1234", false)
        // The home's lists are built again: an app is installed.
        installLaunchableApp("com.example.zoo", "Zoo")
        shadowOf(activity.packageManager).addChangedPackage(0, "com.example.zoo")
        activity.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.example.zoo")))
        waitFor("the new app has its tile") { tile("Zoo") != null }
        val page = app.wallpaper2.PhonePage("k")
        for (refused in listOf("allowed=com.example.nope&enabled=1", "allowed=com.example.zoo&enabled=1&start=360&end=360")) {
            assertFalse(refused, page.post("/api/kids/config", refused.toByteArray(), pin = "1234").getBoolean("saved"))
        }
        assertFalse(KidsRestrictions.getEnabled())
        val answer = page.post("/api/kids/config", "allowed=com.example.zoo&enabled=1&kind=elders".toByteArray(), pin = "1234")
        assertTrue("$answer", answer.getBoolean("saved"))
        assertEquals(listOf("com.example.zoo"), KidsRestrictions.getAllowed())
        assertEquals(app.restriction.RestrictionKind.Elders, KidsRestrictions.getKind())
    }

    /**
     * The phone page's layout actions reach the home: an app hidden there leaves the shelf, and its
     * options, open on the TV, close with it.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.qk1"])
    fun anAppHiddenFromThePhonePageLeavesTheHome() {
        focusShelf()
        assertEquals("Music", focusedTile())
        press(KeyEvent.KEYCODE_MENU)
        val page = app.wallpaper2.PhonePage("l")
        assertTrue(page.post("/api/layout", "op=hide&key=com.example.music".toByteArray()).getBoolean("saved"))
        idle(1000L)
        assertNull(tile("Music"))
        assertNotNull(tile("News"))
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals("the arrows move the focus again", "Video", focusedTile())
    }

    /** The phone page renames a folder of the home: trimmed and cut to 24 characters; an unknown folder or an empty name is refused. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd15"])
    fun `rd15 the phone page renames a folder`() {
        val page = app.wallpaper2.PhonePage("f")
        assertTrue(page.post("/api/layout", "op=folder&key=com.example.music".toByteArray()).getBoolean("saved"))
        waitFor { order().first() == "Apps" }
        assertTrue(!page.post("/api/folder/name", "id=9&name=Games".toByteArray()).getBoolean("saved"))
        assertTrue(page.post("/api/folder/name", "id=1&name=  Games, films and all the rest".toByteArray()).getBoolean("saved"))
        waitFor("the folder's tile takes the name") { order().first() == "Games, films and all the" }
        // A name of spaces only is refused, and the folder keeps its name.
        assertTrue(!page.post("/api/folder/name", "id=1&name=   ".toByteArray()).getBoolean("saved"))
        idle(1000L)
        assertEquals("Games, films and all the", order().first())
    }

    /**
     * A folder open on the TV closes when the phone page ungroups it, and so do the options of an
     * app in it (Back from them led into the folder again).
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd17"])
    fun `rd17 a folder ungrouped from the phone page closes on the TV`() {
        val page = app.wallpaper2.PhonePage("g")
        for (options in listOf(false, true)) {
            focusShelf()
            pickInOptions(R.string.wp_menu_folders_title, activity.getString(R.string.wp_menu_new_folder), 2)
            press(KeyEvent.KEYCODE_ENTER)
            val folder = (activity.viewModel.getFocus() as apps.FolderOpen).folderId
            if (options) press(KeyEvent.KEYCODE_MENU)
            assertTrue(page.post("/api/layout", "op=ungroup&folder=$folder".toByteArray()).getBoolean("saved"))
            waitFor("the folder closes") { activity.viewModel.getFocus() == app.home.Idle }
        }
    }

    /** A move of an app that the phone page hides ends with it: the arrows move the focus again. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd18"])
    fun `rd18 an app hidden from the phone page while it moves ends its move`() {
        focusShelf()
        assertEquals("Music", focusedTile())
        press(KeyEvent.KEYCODE_MENU)
        downTo(activity.getString(R.string.wp_menu_move), 4)
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals("com.example.music", activity.viewModel.rowApp.value)
        assertTrue(app.wallpaper2.PhonePage("m").post("/api/layout", "op=hide&key=com.example.music".toByteArray()).getBoolean("saved"))
        waitFor { tile("Music") == null && focusedTile() == "News" }
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals("Video", focusedTile())
    }

    /**
     * The phone page's other layout moves: a tile onto another's place on the home, one onto
     * another's place in their folder, one out of its folder to the place after it, and a hidden
     * one shown again, which the locked home refuses. A target the home does not show is refused,
     * and so is a folder put into a folder. The only app of a folder put into a new folder leaves
     * its old folder to go.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd28"])
    fun `rd28 the phone page moves tiles, takes one out of its folder and shows a hidden one again`() {
        val page = app.wallpaper2.PhonePage("n")
        fun op(body: String) = page.post("/api/layout", body.toByteArray()).getBoolean("saved")
        fun inFolder() = activity.viewModel.getFolderMap().values.single().map { it.label }
        waitFor { order() == listOf("Music", "News", "Video") }
        assertFalse(op("op=move&key=com.example.video&target=com.example.zoo"))
        assertTrue(op("op=move&key=com.example.video&target=com.example.music"))
        waitFor("Video takes Music's place") { order() == listOf("Video", "Music", "News") }
        assertTrue(op("op=folder&key=com.example.music"))
        assertTrue(op("op=folder&key=com.example.news&folder=1"))
        waitFor { inFolder() == listOf("Music", "News") }
        assertFalse("a folder goes into no folder", op("op=folder&key=folder:1"))
        assertTrue(op("op=movein&key=com.example.news&target=com.example.music"))
        waitFor("News takes Music's place in the folder") { inFolder() == listOf("News", "Music") }
        assertTrue(op("op=unfolder&key=com.example.news"))
        waitFor("News comes out after its folder") { order() == listOf("Video", "Apps", "News") && inFolder() == listOf("Music") }
        assertTrue(op("op=folder&key=com.example.music"))
        waitFor("a new folder of the next title and id takes the emptied one's place") {
            order() == listOf("Video", "Apps 2", "News") && activity.viewModel.getFolderMap().keys == setOf("2")
        }
        assertTrue(op("op=hide&key=com.example.news"))
        waitFor { tile("News") == null }
        AppSettings.setHomeLocked(true)
        assertFalse("the locked home shows no hidden app again", op("op=unhide&key=com.example.news"))
        AppSettings.setHomeLocked(false)
        assertTrue(op("op=unhide&key=com.example.news"))
        waitFor("News is back") { tile("News") != null }
    }

    /** The phone page lists the apps by their names as compareValues orders them (case counts: capitals first). */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.ms1"])
    fun `ms1 the phone page lists the apps by name, capitals first`() {
        val page = app.wallpaper2.PhonePage("k")
        page.post("/api/app/name", "app=com.example.video&name=apple".toByteArray())
        val apps = org.json.JSONObject(java.net.URL("${page.base}/api/state").readText()).getJSONArray("apps")
        val labels = (0 until apps.length()).map { apps.getJSONObject(it) }.filter { it.getString("key").startsWith("com.example.") }.map { it.getString("label") }
        assertEquals(listOf("Music", "News", "apple"), labels)
    }

    /** The start opens the phone page for a phone on the network: port 8790, under the page's secret path. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.phon2"])
    fun theStartOpensThePhonePageOnItsPort() {
        val path = activity.getSharedPreferences("system", 0).getString("web_path", null)
        val state = org.json.JSONObject(java.net.URL("http://127.0.0.1:8790/$path/api/state").readText())
        assertEquals(KidsRestrictions.getEnabled(), state.getJSONObject("kids").getBoolean("enabled"))
    }

    /** `dumpsys` on the home without "report": the guard's state, the kids mode's line, then the app's log. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd22"])
    fun `rd22 the home's dump tells the guard's and the kids mode's state`() {
        closeSetupPane()
        bindGuard()
        KidsRestrictions.setAllowed(listOf("com.example.video", "com.example.music"))
        KidsRestrictions.setEnabled(true)
        aerial.mitv.AerialLog.log("rd22 logged")
        val out = java.io.StringWriter()
        activity.dump("", null, java.io.PrintWriter(out), null)
        val dump = out.toString()
        assertTrue(dump, dump.contains("Home Guard bound=true resumed=true filter=true"))
        assertTrue(dump, dump.contains("Kids mode Kids active=false allowed=2 block=true"))
        assertTrue(dump, dump.contains("rd22 logged"))
    }

    /** The Home Guard as the framework binds it, with a stock launcher installed. */
    private fun bindGuard(): HomeGuardService {
        installActivity(ComponentName(LAUNCHER, "$LAUNCHER.Home"))
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addIntentFilterForActivity(ComponentName(LAUNCHER, "$LAUNCHER.Home"),
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT) })
        val service = connectGuard()
        idle(500L)
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) { }
        return service
    }

    private fun windowEvent(pkg: String) = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply {
        packageName = pkg
        className = "$pkg.Main"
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

    private companion object {
        const val LAUNCHER = "com.other.launcher"
    }
}
