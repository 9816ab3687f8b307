package app.orchard.tv

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.restriction.AppSettings
import app.restriction.BreakLock
import app.restriction.DayUsedLock
import app.restriction.FocusStyle
import app.restriction.KidsRestrictions
import app.restriction.KidsUsage
import app.restriction.RestrictedRules
import app.restriction.RestrictionKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The kids panels through MainActivity's start: the kids chooser's rules panel beside its app grid,
 * and the restriction overlay that a used-up day or a break puts over the home, with its PIN and
 * more time.
 */
@RunWith(RobolectricTestRunner::class)
class KidsPanelsTest : LauncherTestBase() {
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.kids1"])
    fun theChooserRulesPanelKeepsTheRulesAndClearsTheChosenApps() {
        openKidsSetup()
        // The 912 x 500 panel sits in the middle of the home (960 design units wide), its title
        // at the panel's padding (28, 24).
        val home = roots().first().semanticsOwner.rootSemanticsNode.boundsInRoot
        val unit = home.width / 960f
        val title = text(activity.getString(R.string.wp_kids_panel_title))!!.boundsInRoot
        assertEquals((home.width - 912f * unit) / 2 + 28f * unit, title.left, 1f)
        assertEquals((home.height - 500f * unit) / 2 + 24f * unit, title.top, 1f)
        // The rules panel opens on its profile choice; no app is chosen yet. Elders lets other
        // apps open and its panel starts elders mode; Kids blocks them again.
        assertEquals(activity.getString(R.string.profile_kids), focusedText())
        assertNotNull(text(activity.getString(R.string.wp_kids_none_chosen)))
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_ENTER)
        assertTrue(KidsRestrictions.getKind() == RestrictionKind.Elders && !KidsRestrictions.getBlockOthers())
        assertNotNull(text(activity.getString(R.string.wp_start_elders)))
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        press(KeyEvent.KEYCODE_ENTER)
        assertTrue(KidsRestrictions.getKind() == RestrictionKind.Kids && KidsRestrictions.getBlockOthers())
        // Weekdays 60: the rule is kept, and the hint shows the focused row's value.
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals("60", focusedText())
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals(60, KidsRestrictions.getRules().weekdayMinutes)
        assertNotNull(text(activity.getString(R.string.wp_daily_time)))
        // Right on to the grid, where Select chooses an app; Clear chosen apps drops it again.
        downTo("Music", 4, KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals(listOf("com.example.music"), KidsRestrictions.getAllowed())
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        downTo(activity.getString(R.string.wp_kids_reset), 8)
        press(KeyEvent.KEYCODE_ENTER)
        assertTrue(KidsRestrictions.getAllowed().isEmpty())
        assertNotNull(text(activity.getString(R.string.wp_kids_none_chosen)))
        // Back leaves the chooser for the settings, kids mode still off.
        press(KeyEvent.KEYCODE_BACK)
        assertNull(text(activity.getString(R.string.wp_kids_panel_title)))
        assertNotNull(text(activity.getString(R.string.pin_off)))
        assertTrue(!KidsRestrictions.getEnabled())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.cui1"])
    fun `cui1 the chooser's app cards draw the app's art once their size is known`() {
        openKidsSetup()
        val window = activity.window.decorView
        // The first draw measures the cards; their art is made off the main thread, then drawn.
        window.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.width, window.height, android.graphics.Bitmap.Config.ARGB_8888)))
        idle(500L)
        window.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.width, window.height, android.graphics.Bitmap.Config.ARGB_8888)))
    }

    /** The used-up day's cover tells a limit of an hour or more in hours, with the minutes when there are any. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.kids8"])
    fun `kids8 the used-up day's cover tells a daily limit of an hour or more in hours`() {
        lockWith(KidsUsage(91 * 60000L, 0L, 0L, 0L), RestrictedRules(90, 90, 0, 0, 0, 5))
        assertNotNull(text(activity.getString(R.string.wp_off_detail, activity.getString(R.string.wp_hours_minutes, 1, 30))))
        KidsRestrictions.saveUsage(KidsUsage(121 * 60000L, 0L, 0L, 0L))
        KidsRestrictions.setRules(RestrictedRules(120, 120, 0, 0, 0, 5))
        idle(500L)
        assertNotNull(text(activity.getString(R.string.wp_off_detail, activity.getString(R.string.duration_hours, 2))))
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.kids2"])
    fun aUsedUpDayLocksTheHomeUntilThePinAllowsMoreTime() {
        lockWith(KidsUsage(31 * 60000L, 0L, 0L, 0L))
        // The overlay: the day's 30 minutes are used up, Unlock asks for the PIN.
        assertNotNull(text(activity.getString(R.string.wp_off_detail, activity.getString(R.string.duration_minutes, 30))))
        assertEquals(activity.getString(R.string.wp_unlock), focusedText())
        press(KeyEvent.KEYCODE_BACK)
        assertEquals("Back leaves Unlock focused", activity.getString(R.string.wp_unlock), focusedText())
        press(KeyEvent.KEYCODE_ENTER)
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        repeat(4) { press(KeyEvent.KEYCODE_ENTER) }
        assertNotNull("2222 is wrong", text(activity.getString(R.string.wp_pin_wrong)))
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        repeat(4) { press(KeyEvent.KEYCODE_ENTER) }
        // The PIN only checked (no unlock window): the overlay offers more time, the first choice focused.
        assertTrue(AppSettings.isPinLocked())
        assertEquals(activity.getString(R.string.wp_grant_minutes, 15), focusedText())
        downTo(activity.getString(R.string.wp_grant_rest_of_day), 4, KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_ENTER)
        assertNull(KidsRestrictions.getLockout())
        // The rest of the day runs to the next local midnight.
        val zone = java.time.ZoneId.systemDefault()
        assertEquals(java.time.LocalDate.now(zone).plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli(), KidsRestrictions.getUsage().allowUntil)
        assertNull(text(activity.getString(R.string.wp_unlock)))
        assertEquals(listOf("Video"), order())
    }

    /** A break shows its countdown; leaving kids mode (here from the phone) ends it, and continuous viewing starts over. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.kids3"])
    fun aBreakShowsItsCountdown() {
        lockWith(KidsUsage(0L, 30 * 60000L, System.currentTimeMillis() + 5 * 60000L, 0L))
        assertNotNull(text(activity.getString(R.string.wp_timed_heading)))
        val left = nodes().firstNotNullOfOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }?.firstOrNull { it.startsWith(activity.getString(R.string.wp_timed_detail, "")) }
        }
        assertTrue("$left", left!!.matches(Regex(".*(5:00|4:[0-5]\\d)")))
        assertTrue(app.wallpaper2.PhonePage("b").post("/api/kids/leave", ByteArray(0), pin = "1111").getBoolean("saved"))
        waitFor("the break ends") { KidsRestrictions.getUsage().let { it.breakUntil == 0L && it.continuousMs == 0L } }
        waitFor("the cover goes") { text(activity.getString(R.string.wp_timed_heading)) == null }
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd11"])
    fun `rd11 a break that starts over the settings panel closes it and the home has the focus once it ends`() {
        lockWith(KidsUsage(0L, 0L, 0L, 0L))
        openSettingsPanel()
        assertEquals(activity.getString(R.string.settings_leave_kids), focusedText())
        KidsRestrictions.saveUsage(KidsUsage(0L, 0L, System.currentTimeMillis() + 5 * 60000L, 0L))
        app.tv.GuardController.scheduleTick()
        idle(1500L)
        assertEquals(activity.getString(R.string.wp_unlock), focusedText())
        assertNull("the panel closed", text(activity.getString(R.string.settings_leave_kids)))
        // The break's end has passed: the next tick lifts the lock.
        KidsRestrictions.saveUsage(KidsUsage(0L, 0L, System.currentTimeMillis() - 1L, 0L))
        app.tv.GuardController.scheduleTick()
        idle(1500L)
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals("Video", focusedTile())
    }

    /** Before the allowed hours start the home is locked and says the hours, in minutes past midnight as h:mm. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.kids5"])
    fun beforeItsHoursTheHomeIsLockedAndTellsThem() {
        // The tests run at midday: the hours are 13:05 to 21:30.
        lockWith(KidsUsage(0L, 0L, 0L, 0L), RestrictedRules(0, 0, 13 * 60 + 5, 21 * 60 + 30, 0, 5))
        assertNotNull(text(activity.getString(R.string.wp_locked_heading)))
        assertNotNull(text(activity.getString(R.string.wp_locked_detail, "13:05", "21:30")))
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.kids4"])
    fun `kids4 a chosen app opens without the PIN and its time in front counts up to the break`() {
        // A break after each minute of viewing, one minute long; no daily limit.
        lockWith(KidsUsage(0L, 0L, 0L, 0L), RestrictedRules(0, 0, 0, 0, 1, 1))
        focusShelf()
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals("com.example.video", shadowOf(activity).nextStartedActivity?.component?.packageName)
        // The app in front pauses the home; the guard's ticks count its minute and start the break.
        controller.pause().stop()
        idle(65_000L)
        assertEquals("the break was told", activity.getString(R.string.kids_break_warning, 1), ShadowToast.getTextOfLatestToast())
        assertTrue("${KidsRestrictions.getUsage()}", KidsRestrictions.getLockout() is BreakLock)
        controller.start().resume()
        idle(500L)
        assertNotNull(text(activity.getString(R.string.wp_timed_heading)))
    }

    /** With the screen off no time is counted, and off for a break's length it starts continuous viewing over; a late tick counts 20 s. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.kids7"])
    fun `kids7 time with the screen off is not counted and a break's length of it restarts continuous viewing`() {
        // A one-minute break after each two minutes of viewing; no daily limit.
        lockWith(KidsUsage(0L, 0L, 0L, 0L), RestrictedRules(0, 0, 0, 0, 2, 1))
        focusShelf()
        press(KeyEvent.KEYCODE_ENTER)
        controller.pause().stop()
        idle(60_000L)
        val viewed = KidsRestrictions.getUsage().usedMs
        assertTrue("$viewed", viewed >= 50_000L)
        val power = shadowOf(activity.getSystemService(android.os.PowerManager::class.java))
        power.setIsInteractive(false)
        idle(65_000L)
        power.setIsInteractive(true)
        idle(500L)
        val usage = KidsRestrictions.getUsage()
        assertTrue("$usage", usage.usedMs < viewed + 5_000L && usage.continuousMs < 5_000L)
        assertNull(KidsRestrictions.getLockout())
        // A tick that comes 90 s late counts 20 s.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(90))
        idle(100L)
        assertEquals(usage.usedMs + 20_000L, KidsRestrictions.getUsage().usedMs)
    }

    /**
     * While the day's time is used up, the app the TV starts on is not opened at power-on, though
     * kids mode allows it; once more time is granted it is.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.kids11"])
    fun `kids11 a used-up day keeps the app the TV starts on closed at power-on`() {
        AppSettings.setBootApp("com.example.video")
        lockWith(KidsUsage(30 * 60000L, 0L, 0L, 0L))
        assertEquals(DayUsedLock.INSTANCE, KidsRestrictions.getLockout())
        fun powerOn(): String? {
            activity.sendBroadcast(android.content.Intent(android.content.Intent.ACTION_SCREEN_OFF))
            idle(20_000L)
            activity.sendBroadcast(android.content.Intent(android.content.Intent.ACTION_SCREEN_ON))
            idle(3_000L)
            return shadowOf(activity).nextStartedActivity?.component?.packageName
        }
        assertNull(powerOn())
        KidsRestrictions.grantTime(15)
        assertEquals("com.example.video", powerOn())
    }

    /** With no daily limit, the time left is told before the day's end hour (here 4 minutes away). */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.kids10"])
    fun `kids10 the time left is told before the end hour`() {
        val now = java.time.LocalTime.now()
        lockWith(KidsUsage(0L, 0L, 0L, 0L), RestrictedRules(0, 0, 0, now.hour * 60 + now.minute + 4, 0, 5))
        focusShelf()
        press(KeyEvent.KEYCODE_ENTER)
        controller.pause().stop()
        idle(30_000L)
        val told = ShadowToast.getTextOfLatestToast()
        assertTrue("$told", told in (3..4).map { activity.getString(R.string.kids_time_warning, it) })
    }

    /**
     * Time in front of an app is told 5 and 1 minutes before the day's limit, each once; the used-up
     * day locks. Granted time counts as the limit's end, is told afresh, and locks again once over.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd19"])
    fun `rd19 the time left is told before the day and granted time run out`() {
        lockWith(KidsUsage(24 * 60000L + 40_000L, 0L, 0L, 0L))
        val fiveLeft = activity.getString(R.string.kids_time_warning, 5)
        val oneLeft = activity.getString(R.string.kids_time_warning, 1)
        focusShelf()
        press(KeyEvent.KEYCODE_ENTER)
        controller.pause().stop()
        idle(30_000L)
        assertEquals(fiveLeft, ShadowToast.getTextOfLatestToast())
        idle(240_000L)
        assertEquals(oneLeft, ShadowToast.getTextOfLatestToast())
        assertEquals("each told once", 2, ShadowToast.shownToastCount())
        idle(70_000L)
        assertEquals(DayUsedLock.INSTANCE, KidsRestrictions.getLockout())
        controller.start().resume()
        idle(500L)
        press(KeyEvent.KEYCODE_ENTER)
        repeat(4) { press(KeyEvent.KEYCODE_ENTER) }
        assertEquals(activity.getString(R.string.wp_grant_minutes, 15), focusedText())
        press(KeyEvent.KEYCODE_ENTER)
        assertNull(KidsRestrictions.getLockout())
        focusShelf()
        press(KeyEvent.KEYCODE_ENTER)
        controller.pause().stop()
        // The app's day runs on the wall clock: the grant is set to end in 4 min 50 s, then to be over.
        KidsRestrictions.saveUsage(KidsUsage.copy(KidsRestrictions.getUsage(), 0L, 0L, 0L, System.currentTimeMillis() + 290_000L, 7))
        idle(10_000L)
        assertEquals(3, ShadowToast.shownToastCount())
        assertEquals(fiveLeft, ShadowToast.getTextOfLatestToast())
        KidsRestrictions.saveUsage(KidsUsage.copy(KidsRestrictions.getUsage(), 0L, 0L, 0L, System.currentTimeMillis() - 1L, 7))
        idle(10_000L)
        assertEquals(DayUsedLock.INSTANCE, KidsRestrictions.getLockout())
    }

    /** Granted time is told before its end only when the day's limit is past by then. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.kids9"])
    fun `kids9 granted time that ends within the day's limit is not told`() {
        lockWith(KidsUsage(10 * 60000L, 0L, 0L, System.currentTimeMillis() + 290_000L))
        focusShelf()
        press(KeyEvent.KEYCODE_ENTER)
        controller.pause().stop()
        idle(10_000L)
        assertEquals("ends within the day's 30 min", 0, ShadowToast.shownToastCount())
        KidsRestrictions.saveUsage(KidsUsage.copy(KidsRestrictions.getUsage(), 27 * 60000L, 0L, 0L, 0L, 14))
        idle(10_000L)
        assertEquals(activity.getString(R.string.kids_time_warning, 5), ShadowToast.getTextOfLatestToast())
    }

    /** With the Home Guard on, the time left is told over the app in the guard's overlay, which goes 6 s later. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.kids6"])
    fun `kids6 with the guard on the time left shows over the app for 6 s`() {
        val guard = connectGuard()
        val windows = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(
            guard.getSystemService(android.view.WindowManager::class.java))
        fun shown() = windows.views.filterIsInstance<android.widget.TextView>().map { it.text.toString() }
        lockWith(KidsUsage(24 * 60000L + 40_000L, 0L, 0L, 0L))
        focusShelf()
        press(KeyEvent.KEYCODE_ENTER)
        controller.pause().stop()
        // 20 s on, 5 minutes are left.
        waitFor("the warning shows", 500L) { shown().isNotEmpty() }
        assertEquals(listOf(activity.getString(R.string.kids_time_warning, 5)), shown())
        assertEquals("no toast", 0, ShadowToast.shownToastCount())
        idle(6_000L)
        assertEquals(emptyList<String>(), shown())
    }

    /** Elders mode, started from the chooser: the home keeps the chosen app, shows every name and marks the focus in high contrast. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd20"])
    fun `rd20 elders mode shows the chosen app with its name and the high-contrast focus`() {
        openKidsSetup()
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_ENTER)
        downTo("Music", 4, KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_ENTER)
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        downTo(activity.getString(R.string.wp_kids_reset), 8)
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(activity.getString(R.string.wp_start_elders), focusedText())
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals(listOf("Music"), order())
        // The focus is off the tile, and its name still shows, at 0.7 of its full alpha.
        assertTrue(0.7f in graphicsLayers().map { it.alpha })
        assertEquals(FocusStyle.HighContrast, AppSettings.getFocusStyle())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.kw1"])
    fun `kw1 start kids mode with no app chosen leaves kids mode off`() {
        openKidsSetup()
        downTo(activity.getString(R.string.wp_start_kids), 8)
        press(KeyEvent.KEYCODE_ENTER)
        assertTrue(!KidsRestrictions.getEnabled())
        assertNotNull("the chooser stays", text(activity.getString(R.string.wp_kids_panel_title)))
    }

    /**
     * The phone page's kids actions, and any change while kids mode is on, need the PIN: more time
     * lifts the used-up day's cover for the minutes asked and more again adds to its end; a save that
     * keeps the rules keeps that time, new rules take it back, and leaving brings every app back.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd13"])
    fun `rd13 the phone page gives more time and leaves kids mode with the PIN`() {
        lockWith(KidsUsage(31 * 60000L, 0L, 0L, 0L))
        val page = app.wallpaper2.PhonePage("k")
        assertTrue("refused without the PIN", page.post("/api/kids/allow", "minutes=15".toByteArray()).getBoolean("kidsLocked"))
        assertTrue("so is any change while kids mode is on", page.post("/api/setting", "key=showWeather&on=1".toByteArray()).optBoolean("kidsLocked"))
        assertNotNull(text(activity.getString(R.string.wp_unlock)))
        val asked = System.currentTimeMillis()
        assertTrue(page.post("/api/kids/allow", "minutes=15".toByteArray(), pin = "1111").getBoolean("saved"))
        waitFor("the cover goes") { text(activity.getString(R.string.wp_unlock)) == null }
        assertTrue(KidsRestrictions.getUsage().allowUntil in asked + 15 * 60000L..System.currentTimeMillis() + 15 * 60000L)
        assertEquals(listOf("Video"), order())
        // More time while granted time still runs is added to its end.
        assertTrue(page.post("/api/kids/allow", "minutes=15".toByteArray(), pin = "1111").getBoolean("saved"))
        waitFor("the time is added") { KidsRestrictions.getUsage().allowUntil >= asked + 30 * 60000L }
        assertTrue(KidsRestrictions.getUsage().allowUntil <= System.currentTimeMillis() + 30 * 60000L)
        // A save that leaves the rules as they are (here only the block switch) keeps the time.
        assertTrue(page.post("/api/kids/config", "blockOthers=0".toByteArray(), pin = "1111").getBoolean("saved"))
        waitFor("the switch is saved") { !KidsRestrictions.getBlockOthers() }
        assertTrue("the same rules keep the time", KidsRestrictions.getUsage().allowUntil > 0L)
        assertTrue(page.post("/api/kids/config", "weekday=40&weekend=40".toByteArray(), pin = "1111").getBoolean("saved"))
        waitFor("the new rules take the time back") { KidsRestrictions.getUsage().allowUntil == 0L }
        assertTrue(page.post("/api/kids/leave", ByteArray(0), pin = "1111").getBoolean("saved"))
        waitFor("every app is back") { order() == listOf("Music", "News", "Video") }
    }

    /**
     * Kids mode started from the phone while the home settings show on the TV: the home returns to
     * Idle, as its own start does, and the keys reach the kids' app. With no app allowed yet the
     * phone's start is refused.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd16"])
    fun `rd16 kids mode started from the phone closes the home settings`() {
        openHomeSettings()
        AppSettings.setPin("1111", false)
        KidsRestrictions.setEnabled(true)
        val page = app.wallpaper2.PhonePage("k")
        // With no app allowed there is nothing to start: refused, and the home settings stay.
        assertFalse(page.post("/api/kids/start", ByteArray(0)).getBoolean("saved"))
        idle(500L)
        assertTrue(activity.viewModel.getFocus() != app.home.Idle)
        KidsRestrictions.setAllowed(listOf("com.example.video"))
        assertTrue(page.post("/api/kids/start", ByteArray(0)).getBoolean("saved"))
        waitFor("the home settings close") { activity.viewModel.getFocus() == app.home.Idle }
        waitFor("the kids' app has the focus") { focusedTile() == "Video" }
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals("com.example.video", shadowOf(activity.application).nextStartedActivity.component?.packageName)
    }

    /** Kids mode on with the video app and [rules] (by default 30 minutes a day from midnight on), the PIN 1111 and [usage]; the guard ticks. */
    private fun lockWith(usage: KidsUsage, rules: RestrictedRules = RestrictedRules(30, 30, 0, 0, 0, 5)) {
        closeSetupPane()
        AppSettings.setPin("1111", false)
        KidsRestrictions.setAllowed(listOf("com.example.video"))
        KidsRestrictions.setRules(rules)
        KidsRestrictions.saveUsage(usage)
        KidsRestrictions.setEnabled(true)
        KidsRestrictions.setLocked(false)
        app.tv.GuardController.scheduleTick()
        idle(500L)
    }
}
