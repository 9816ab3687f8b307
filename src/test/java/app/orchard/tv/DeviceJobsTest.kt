package app.orchard.tv

import android.content.ComponentName
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.SystemClock
import android.view.KeyEvent
import aerial.mitv.StandbyPolicy
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.TextLayoutResult
import app.orchard.tv.appleremote.AppleRemoteService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import app.restriction.AppSettings
import app.restriction.KidsRestrictions
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The TV jobs of the settings panel and of Home's resume: the input settings page's CEC switch and
 * Apple Remote section (turn on and off, pair again, started with the home), the inputs page opening a TV source (a vendor's
 * or the TV input framework's), an input tile opening its input, the launcher data refresh
 * each resume runs, the update page's install, the self compile, the home settings' update card's check and What's new, a tile and
 * the network row opening only after the PIN, an input tile's Open at start and Device list, the home's density, the system dream and the key that wakes it, the diagnostic
 * report (its log, the guard's grants, the TV's inputs) and its Send card, the backlight row, an input pinned from the phone page and the screen coming back on.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceJobsTest : LauncherTestBase() {
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.dev1"])
    fun theAppleRemoteSectionTurnsTheRemoteOnThroughItsDialogAndOffAgain() {
        openInputSettings()
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertNotNull(text(activity.getString(R.string.remote_section_title)))
        assertNotNull(text(activity.getString(R.string.remote_status_off)))
        assertEquals(activity.getString(R.string.remote_turn_on), focusedText())
        press(KeyEvent.KEYCODE_ENTER)
        // The dialog asks first (Cancel has the focus); its Turn on starts the remote's service.
        pressInDialog(KeyEvent.KEYCODE_DPAD_RIGHT)
        pressInDialog(KeyEvent.KEYCODE_ENTER)
        assertTrue(remotePrefs().getBoolean("enabled", false))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(AppleRemoteService::class.java.name, started.component?.className)
        assertEquals("app.orchard.tv.appleremote.START", started.action)
        // Turn off asks nothing: the remote is switched off and its service told so.
        waitFor { focusedText() == activity.getString(R.string.remote_turn_off) }
        press(KeyEvent.KEYCODE_ENTER)
        assertTrue(!remotePrefs().getBoolean("enabled", true))
        assertEquals("app.orchard.tv.appleremote.DISABLE", shadowOf(RuntimeEnvironment.getApplication()).nextStartedService?.action)
        waitFor { focusedText() == activity.getString(R.string.remote_turn_on) }
    }

    /** With the Apple Remote switched on and not running, the home's next start brings it up. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.dev18"])
    fun `dev18 the home's start brings up an Apple Remote that is switched on`() {
        val context = shadowOf(RuntimeEnvironment.getApplication())
        controller.pause().stop()
        remotePrefs().edit().putBoolean("enabled", true).commit()
        while (context.nextStartedService != null) continue
        controller.start()
        assertEquals("app.orchard.tv.appleremote.START", context.nextStartedService?.action)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.fack2"])
    fun theAppleRemoteDialogsTextIsDrawnInItsSize() {
        openInputSettings()
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        press(KeyEvent.KEYCODE_ENTER)
        val root = roots(ShadowDialog.getLatestDialog().window!!.decorView).single().apply { measureAndLayoutForTest() }
        fun node(text: String) = root.semanticsOwner.getAllSemanticsNodes(false).first { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }
        fun fontSize(id: Int): Float {
            val layout = mutableListOf<TextLayoutResult>()
            node(activity.getString(id)).config[SemanticsActions.GetTextLayoutResult].action!!(layout)
            return layout.first().layoutInput.style.fontSize.value
        }
        // The title in the label style (15 sp), the body in 18 sp: at 0 sp neither would show.
        assertEquals(listOf(15f, 18f), listOf(fontSize(2131492871), fontSize(R.string.remote_enable_body)))
        // The card's column and its button row centre what they hold (their alignments are written
        // out); a button's bounds are those of its clickable parent.
        fun bounds(id: Int) = node(activity.getString(id)).let { it.parent?.takeIf { p -> p.config.contains(SemanticsActions.OnClick) } ?: it }.boundsInRoot
        val middle = root.semanticsOwner.rootSemanticsNode.boundsInRoot.center.x
        assertEquals(middle, bounds(2131492871).center.x, 1f)
        assertEquals(middle, (bounds(2131492867).left + bounds(2131492869).right) / 2, 1f)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.dev2"])
    fun pairAgainForgetsThePairedPhoneAndRestartsTheRemote() {
        remotePrefs().edit().putBoolean("paired", true).putString("server_id", "OLD").commit()
        openInputSettings()
        // A paired remote starts as the section shows.
        assertNotNull(text(activity.getString(R.string.remote_status_connecting)))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertEquals("app.orchard.tv.appleremote.START", app.nextStartedService.action)
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(activity.getString(R.string.remote_pair_again), focusedText())
        press(KeyEvent.KEYCODE_ENTER)
        pressInDialog(KeyEvent.KEYCODE_DPAD_RIGHT)
        pressInDialog(KeyEvent.KEYCODE_ENTER)
        assertTrue("the phone is forgotten", !remotePrefs().getBoolean("paired", true))
        assertNotEquals("a new server id", "OLD", remotePrefs().getString("server_id", "OLD"))
        assertEquals("app.orchard.tv.appleremote.RESTART", app.nextStartedService.action)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.dev10"])
    fun theCecRowTurnsTheCecSwitchOnAndOff() {
        openInputSettings()
        assertEquals(activity.getString(R.string.settings_cec_switch), focusedText())
        press(KeyEvent.KEYCODE_ENTER)
        assertTrue(AppSettings.getCecSwitch())
        assertTrue(activity.getSharedPreferences("settings", 0).getBoolean("cec_switch", false))
        press(KeyEvent.KEYCODE_ENTER)
        assertTrue(!AppSettings.getCecSwitch())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.dev3"])
    fun eachResumeRefreshesTheLauncherDataAndTheInputsPageOpensASource() {
        // The refresh on resume reads how Home stands, the TV's inputs (here a Konka TV's) and the
        // network (here wired).
        assertEquals(StandbyPolicy.Default, activity.viewModel.modeState.value)
        installKonkaSettings()
        val connectivity = activity.getSystemService(android.net.ConnectivityManager::class.java)!!
        val wired = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(wired).addTransportType(android.net.NetworkCapabilities.TRANSPORT_ETHERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wired)
        controller.pause().resume()
        waitFor(step = 20L) { activity.viewModel.gridState.value.kind == aerial.mitv.NetworkKind.Ethernet && activity.viewModel.getSources().any { it.id == "konka:HDMI1" } }
        assertEquals("and the network", aerial.mitv.NetworkKind.Ethernet, activity.viewModel.gridState.value.kind)
        assertTrue("the Konka inputs are read", activity.viewModel.getSources().any { it.id == "konka:HDMI1" })
        openSettingsPanel()
        downTo(activity.getString(R.string.settings_inputs), 10)
        press(KeyEvent.KEYCODE_ENTER)
        downTo("HDMI 1", 8)
        press(KeyEvent.KEYCODE_ENTER)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.konka.tvsettings.RootActivity", started.component?.className)
        assertEquals(4, started.getIntExtra("source", -1))
    }

    /** On Wi-Fi the home's status pill names the network, and a VPN running over it. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.dev20"])
    fun theStatusPillNamesTheWifiNetworkAndAVpn() {
        val connectivity = activity.getSystemService(android.net.ConnectivityManager::class.java)!!
        val wifi = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_VPN)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        val wifiManager = activity.applicationContext.getSystemService(android.net.wifi.WifiManager::class.java)!!
        shadowOf(wifiManager).setConnectionInfo(android.net.wifi.WifiInfo.Builder().setSsid("Orchard".toByteArray()).setRssi(-50).build())
        controller.pause().resume()
        waitFor("the pill names the network") { text("Orchard · VPN") != null }
    }

    /**
     * A TV with no vendor list: the inputs come from Android's TV input framework, and the Inputs
     * page opens one on its passthrough channel. One that nothing answers gives a notice, or, with
     * the TV's own input picker there, opens the picker instead.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.dev16"])
    fun `dev16 the TV input framework's inputs are listed and open on their passthrough channel`() {
        val id = "com.example.tvinput/.HdmiInputService/HW5"
        installTvInputs(id to "HDMI 1")
        controller.pause().resume()
        waitFor { activity.viewModel.getSources().any { it.id == id } }
        assertTrue("offered as a wallpaper source", app.wallpaper2.WallpaperController.catalog.any { it.id == "source:$id" && it.title == "HDMI 1" })
        val context = RuntimeEnvironment.getApplication()
        fun openHdmi1(): android.content.Intent? {
            openSettingsPanel()
            downTo(activity.getString(R.string.settings_inputs), 10)
            press(KeyEvent.KEYCODE_ENTER)
            downTo("HDMI 1", 8)
            press(KeyEvent.KEYCODE_ENTER)
            return shadowOf(context).nextStartedActivity
        }
        val started = openHdmi1()
        assertEquals(android.content.Intent.ACTION_VIEW, started?.action)
        assertEquals(android.media.tv.TvContract.buildChannelUriForPassthroughInput(id), started?.data)
        shadowOf(context).checkActivities(true)
        assertEquals(null, openHdmi1())
        assertEquals(activity.getString(R.string.main_cannot_open_input), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        val picker = ComponentName("com.example.tv", "com.example.tv.SetupInputs")
        shadowOf(context.packageManager).addActivityIfNotPresent(picker)
        shadowOf(context.packageManager).addIntentFilterForActivity(picker,
            android.content.IntentFilter(android.media.tv.TvInputManager.ACTION_SETUP_INPUTS).apply { addCategory(android.content.Intent.CATEGORY_DEFAULT) })
        assertEquals(android.media.tv.TvInputManager.ACTION_SETUP_INPUTS, openHdmi1()?.action)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.vend1"])
    fun onATvWithInputsTheInputsPageLeadsToTheInputSettingsWhereAnInputIsHiddenAndPinned() {
        readKonkaInputs()
        openSettingsPanel()
        downTo(activity.getString(R.string.settings_inputs), 10)
        press(KeyEvent.KEYCODE_ENTER)
        downTo(activity.getString(R.string.settings_input_settings), 12)
        assertEquals(activity.getString(R.string.settings_input_settings), focusedText())
        press(KeyEvent.KEYCODE_ENTER)
        press(KeyEvent.KEYCODE_ENTER)
        val id = activity.viewModel.getSources().first().id
        assertTrue(AppSettings.hiddenSources().contains(id))
        // The row below pins the input to the home; pressed again, it unpins it.
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(activity.getString(R.string.settings_source_pinned), focusedText())
        press(KeyEvent.KEYCODE_ENTER)
        assertTrue(AppSettings.pinnedSources().contains(id))
        press(KeyEvent.KEYCODE_ENTER)
        assertTrue(!AppSettings.pinnedSources().contains(id))
    }

    /** An input set to open at start opens at a forced reopen; in Kids mode only once it is on the allowed list. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.src1"])
    fun anInputTileSetToOpenAtStartOpensItsInputWhenTheTargetIsReopened() {
        focusPinnedKonkaInput()
        press(KeyEvent.KEYCODE_MENU)
        downTo(activity.getString(R.string.wp_menu_boot_on), 8)
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals("konka:HDMI1", AppSettings.getBootSource())
        // A forced open of the start target (the home covered by the stock launcher) opens the input.
        val reopen = android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_HOME).putExtra("app.orchard.tv.REOPEN_BOOT", true)
        controller.newIntent(reopen)
        idle(1500L)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.konka.tvsettings.RootActivity", started?.component?.className)
        assertEquals(4, started.getIntExtra("source", -1))
        // In Kids mode the input opens only once it is on the allowed list.
        KidsRestrictions.setAllowed(listOf("com.example.video"))
        KidsRestrictions.setEnabled(true)
        KidsRestrictions.setLocked(false)
        controller.newIntent(reopen)
        idle(1500L)
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        KidsRestrictions.setAllowed(listOf("com.example.video", "input:konka:HDMI1"))
        controller.newIntent(reopen)
        idle(1500L)
        assertEquals("com.konka.tvsettings.RootActivity", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.dev15"])
    fun `dev15 enter on an input tile opens its input`() {
        focusPinnedKonkaInput()
        press(KeyEvent.KEYCODE_ENTER)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.konka.tvsettings.RootActivity", started?.component?.className)
        assertEquals(4, started.getIntExtra("source", -1))
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.opts3"])
    fun theDeviceListOfAnInputTileOffersTheInputsOwnLookAgain() {
        focusPinnedKonkaInput()
        val box = activity.getString(R.string.device_set_top_box)
        pickInOptions(R.string.wp_menu_device_title, box, 10)
        assertEquals(box, focusedTile())
        pickInOptions(R.string.wp_menu_device_title, "HDMI 1", 10)
        assertEquals("the input's own look again", "HDMI 1", focusedTile())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.dev4"])
    fun theUpdatePageInstallsAKnownNewerVersionOnlyInTheOfficialBuild() {
        updates.AerialUpdater.latest.value = "99.0"
        openSettingsPanel()
        downTo(activity.getString(R.string.settings_update), 10)
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals(activity.getString(R.string.wp_update_install), focusedText())
        press(KeyEvent.KEYCODE_ENTER)
        // The install first checks that this is the official build (its name is hidden here).
        assertEquals(updates.FailedState(updates.DownloadDecision.NotOfficial), updates.AerialUpdater.currentState())
    }

    /** What's new's Show: the notes the update check keeps for the newer versions, or that there are none. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd12"])
    fun `rd12 What's new shows the notes of the newer versions`() {
        openHomeSettings()
        downTo(activity.getString(R.string.settings_notes_show), 40)
        press(KeyEvent.KEYCODE_ENTER)
        val none = text(activity.getString(R.string.settings_notes_none))!!
        assertEquals("scrolled into view", none.size.height.toFloat(), none.boundsInRoot.height)
        updates.AerialUpdater.releaseNotes.value = listOf(updates.ReleaseNotes("99.0", listOf("Faster start"), false))
        idle(500L)
        assertNotNull(text("99.0\n\u2022 Faster start"))
    }

    /** Send diagnostics asks first (Send now), then sends; the code names no address for the report, so the card says it could not be sent. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.dev19"])
    fun `dev19 Send diagnostics asks first and then says whether the report went`() {
        openHomeSettings()
        downTo(activity.getString(R.string.diag_send), 40)
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals(activity.getString(R.string.diag_send_now), focusedText())
        assertNotNull(text(activity.getString(R.string.diag_note)))
        press(KeyEvent.KEYCODE_ENTER)
        waitFor("the upload ended") { text(activity.getString(R.string.diag_failed)) != null }
        assertEquals(activity.getString(R.string.diag_send), focusedText())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.upd1"])
    fun theHomeSettingsUpdateCardChecksForAnUpdate() {
        // The start's check found no update server (nothing answers the update hosts yet).
        waitFor { updates.AerialUpdater.scheduler!!.statusText.contains("failed") }
        stubs.web.UpdateServer.start("9.9.9", ByteArray(0)).use {
            openHomeSettings()
            downTo(activity.getString(R.string.wp_update_check), 30)
            press(KeyEvent.KEYCODE_ENTER)
            waitFor { updates.AerialUpdater.prefs.getString("latest", null) == "9.9.9" }
            // 9.9.9 is newer than this build (compared part by part): the home knows of it, with its notes.
            assertEquals("9.9.9", updates.AerialUpdater.latestVersion())
            waitFor("the notes of 9.9.9") { updates.AerialUpdater.releaseNotes.value.filterIsInstance<updates.ReleaseNotes>().map { it.version } == listOf("9.9.9") }
        }
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.dev5"])
    fun withThePinOnATileOpensItsAppOnlyAfterThePin() {
        app.restriction.AppSettings.setPin("1111", false)
        focusShelf()
        val label = focusedTile()!!
        press(KeyEvent.KEYCODE_ENTER)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertEquals("nothing opens before the PIN", null, app.nextStartedActivity)
        repeat(4) { press(KeyEvent.KEYCODE_ENTER) }
        assertEquals(apps.first { it.second == label }.first, app.nextStartedActivity?.component?.packageName)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.qf1"])
    fun `qf1 home again closes the PIN unlock window`() {
        app.restriction.AppSettings.setPin("1111", false)
        focusShelf()
        press(KeyEvent.KEYCODE_ENTER)
        repeat(4) { press(KeyEvent.KEYCODE_ENTER) }
        assertTrue("unlocked by the PIN", !app.restriction.AppSettings.isPinLocked())
        controller.newIntent(android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_HOME))
        idle(500L)
        assertTrue("Home again locks", app.restriction.AppSettings.isPinLocked())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.setu3"])
    fun withThePinTheNetworkRowOpensTheNetworkSettingsOnlyAfterThePin() {
        app.restriction.AppSettings.setPin("1111", false)
        openSettingsPanel()
        downTo(activity.getString(R.string.settings_network), 4)
        press(KeyEvent.KEYCODE_ENTER)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertEquals("nothing opens before the PIN", null, app.nextStartedActivity)
        repeat(4) { press(KeyEvent.KEYCODE_ENTER) }
        assertNotNull("the network settings open after it", app.nextStartedActivity)
    }

    /** The network row opens the Wi-Fi list on Wi-Fi, and the network overview on a wired link. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.dev23"])
    fun `dev23 the network row opens the Wi-Fi list or on a wired link the network overview`() {
        val context = RuntimeEnvironment.getApplication()
        for ((action, name) in listOf("android.settings.WIFI_SETTINGS" to "Wifi", "android.settings.WIRELESS_SETTINGS" to "Network")) {
            val screen = ComponentName("com.android.tv.settings", "com.android.tv.settings.$name")
            shadowOf(context.packageManager).addActivityIfNotPresent(screen)
            shadowOf(context.packageManager).addIntentFilterForActivity(screen,
                android.content.IntentFilter(action).apply { addCategory(android.content.Intent.CATEGORY_DEFAULT) })
        }
        fun opened(): String? {
            openSettingsPanel()
            downTo(activity.getString(R.string.settings_network), 4)
            press(KeyEvent.KEYCODE_ENTER)
            return shadowOf(context).nextStartedActivity?.action
        }
        val connectivity = activity.getSystemService(android.net.ConnectivityManager::class.java)!!
        fun link(transport: Int, kind: aerial.mitv.NetworkKind) {
            val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addTransportType(transport)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
            controller.pause().resume()
            waitFor { activity.viewModel.gridState.value.kind == kind }
        }
        link(android.net.NetworkCapabilities.TRANSPORT_WIFI, aerial.mitv.NetworkKind.Wifi)
        assertEquals("android.settings.WIFI_SETTINGS", opened())
        press(KeyEvent.KEYCODE_BACK)
        link(android.net.NetworkCapabilities.TRANSPORT_ETHERNET, aerial.mitv.NetworkKind.Ethernet)
        assertEquals("android.settings.WIRELESS_SETTINGS", opened())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.devg1"])
    fun onAChanghongTvTheNetworkRowAndTheSettingsTileStartEasySettingsService() {
        val context = RuntimeEnvironment.getApplication()
        val app = ApplicationInfo().apply { packageName = "com.changhong.easysetting"; enabled = true; flags = ApplicationInfo.FLAG_INSTALLED }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = app.packageName; applicationInfo = app })
        shadowOf(context.packageManager).addOrUpdateService(android.content.pm.ServiceInfo().apply {
            packageName = app.packageName; name = "com.changhong.easysetting.MainService"; applicationInfo = app; exported = true; enabled = true
        })
        openSettingsPanel()
        downTo(activity.getString(R.string.settings_network), 4)
        press(KeyEvent.KEYCODE_ENTER)
        val started = shadowOf(context).nextStartedService
        assertEquals(aerial.mitv.EasySettingLauncher.easySettingComponent, started?.component)
        assertTrue(started!!.getBooleanExtra("StatusBar_to_netset", false))
        assertEquals("no activity is asked for it", null, shadowOf(context).nextStartedActivity)
        // The Settings app's tile starts the service too, with no extra, in place of the app.
        press(KeyEvent.KEYCODE_BACK)
        installLaunchableApp("com.android.tv.settings", "TV Settings")
        shadowOf(context.packageManager).addChangedPackage(0, "com.android.tv.settings")
        activity.sendBroadcast(android.content.Intent(android.content.Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.android.tv.settings")))
        waitFor("the Settings tile") { tile("TV Settings") != null }
        tile("TV Settings")!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(500L)
        val fromTile = shadowOf(context).nextStartedService
        assertEquals(aerial.mitv.EasySettingLauncher.easySettingComponent, fromTile?.component)
        assertEquals(null, fromTile!!.extras)
        assertEquals("the Settings app is not opened", null, shadowOf(context).nextStartedActivity)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.dev6"])
    fun theHomeIsLaidOutAtTheDensityOfA960WideDesign() {
        openSettingsPanel()
        // A settings row is 44 dp high; one dp is the screen's width (or 16:9 of its height, if
        // less) over 960, whatever the system density.
        val row = nodes().first { it.config.getOrNull(SemanticsProperties.Focused) == true }
        val metrics = activity.resources.displayMetrics
        val dp = minOf(metrics.widthPixels, metrics.heightPixels * 16 / 9) / 960f
        assertEquals(44f * dp, row.size.height.toFloat(), 1f)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.dev7"])
    fun backOnTheShelfStartsTheSystemDreamWhenAerialsDreamIsChosenAndItsOwnSaverWhenTheDreamDoesNotShow() {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        android.provider.Settings.Secure.putInt(resolver, "screensaver_enabled", 1)
        android.provider.Settings.Secure.putString(resolver, "screensaver_components",
            ComponentName(activity, app.orchard.tv.dream.AerialDream::class.java).flattenToString())
        val systemUi = ApplicationInfo().apply { packageName = "com.android.systemui"; enabled = true }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addOrUpdateActivity(ActivityInfo().apply {
            packageName = "com.android.systemui"; name = "com.android.systemui.Somnambulator"; applicationInfo = systemUi; exported = true; enabled = true
        })
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addIntentFilterForActivity(
            aerial.mitv.DreamLauncher.somnambulatorComponent, android.content.IntentFilter(android.content.Intent.ACTION_MAIN))
        // Back on the shelf's first row starts the screensaver (a manual start), with its setting on.
        app.restriction.AppSettings.backStartsScreensaver.value = true
        focusShelf()
        focusWindow()
        press(KeyEvent.KEYCODE_BACK)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.android.systemui.Somnambulator", started?.component?.className)
        assertTrue("no in-app saver over it", !activity.viewModel.isScreensaverOn())
        // A dream that does not show: the home is back at once, its window keeps the focus, and
        // 1.5 s later its own screensaver starts instead.
        controller.pause().resume()
        idle(2500L)
        assertTrue("the in-app saver instead", activity.viewModel.isScreensaverOn())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.qg1"])
    fun `qg1 the key that wakes Aerial's dream does not also move Home's focus`() {
        focusShelf()
        val before = focusedTile()
        val dream = org.robolectric.Robolectric.buildService(app.orchard.tv.dream.AerialDream::class.java).create().get()
        val down = SystemClock.uptimeMillis()
        dream.dispatchKeyEvent(KeyEvent(down, down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, 0))
        // The rest of that press (a repeat, then its key-up) reaches Home once the dream is gone.
        val decor = activity.window.decorView
        decor.dispatchKeyEvent(KeyEvent(down, down + 50, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, 1))
        decor.dispatchKeyEvent(KeyEvent(down, down + 100, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT, 0))
        idle(500L)
        assertEquals(before, focusedTile())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.dev8"])
    fun theDiagnosticReportHidesAddressesInItsLogAndNamesTheGuardsMissingGrants() {
        aerial.mitv.AerialLog.log("phone 192.168.1.20 asked :8790/abc123 from AA:bb:01:23:45:67")
        // With the Home Guard switched on, it also names the grants the guard lacks.
        android.provider.Settings.Secure.putString(activity.contentResolver, "enabled_accessibility_services",
            ComponentName(activity, app.orchard.tv.guard.HomeGuardService::class.java).flattenToString())
        // It lists the TV input framework's inputs with their kind and state.
        val input = "com.example.tvinput/.HdmiInputService/HW5"
        installTvInputs(input to "HDMI 1", contexts = listOf(activity))
        val out = java.io.StringWriter()
        activity.dump("", null, java.io.PrintWriter(out), arrayOf("report"))
        val report = out.toString()
        assertTrue(report.contains("### Aerial diagnostics"))
        assertTrue(report, report.contains("phone <ip> asked :8790/<token> from <mac>"))
        assertTrue(report, report.contains("Home Guard lacks: notification listener;"))
        assertTrue(report, report.contains("$input type=hdmi \"HDMI 1\" state=0 passthrough"))
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.dev9"])
    fun theBacklightRowStepsTheScreenBrightness() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(android.app.AppOpsManager::class.java))
            .setMode(23, android.os.Process.myUid(), context.packageName, android.app.AppOpsManager.MODE_ALLOWED)
        // A TV without a vendor backlight: the screen brightness, which the app may write, here set automatically.
        android.provider.Settings.System.putInt(context.contentResolver, "screen_brightness", 102)
        android.provider.Settings.System.putInt(context.contentResolver, "screen_brightness_mode", 1)
        controller.pause().resume()
        waitFor(step = 20L) { activity.viewModel.zoom.value?.let { Math.abs(it - 102 / 255f) < 0.001f } == true }
        openSettingsPanel()
        assertEquals("the refresh read the level", 102 / 255f, activity.viewModel.zoom.value!!, 0.001f)
        downTo(activity.getString(R.string.settings_backlight), 10)
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        fun written() = android.provider.Settings.System.getInt(context.contentResolver, "screen_brightness", -1)
        waitFor(step = 20L) { written() != 102 && activity.viewModel.zoom.value?.let { Math.abs(it - written() / 255f) < 0.001f } == true }
        val written = written()
        assertTrue("Right steps it up: $written", written > 102)
        assertEquals("and sets it by hand", 0, android.provider.Settings.System.getInt(context.contentResolver, "screen_brightness_mode", -1))
        assertEquals("the row shows the level read back", written / 255f, activity.viewModel.zoom.value!!, 0.001f)
        // A drag to the right along the row steps it up again, and the panel stays open.
        val row = text(activity.getString(R.string.settings_backlight))!!.boundsInRoot
        touch(row.left + 2f to row.center.y, row.center.x to row.center.y, row.right - 2f to row.center.y)
        waitFor(step = 20L) { written() > written }
        assertNotNull("the panel is still open", text(activity.getString(R.string.settings_network)))
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.keys2"])
    fun thePictureRowWithoutAVendorsPictureSettingsOpensTheSystemSettings() {
        openSettingsPanel()
        downTo(activity.getString(R.string.settings_picture), 10)
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rdme1"])
    fun afterTheNetworkRowTheInputsPageStillFocusesItsRow() {
        openSettingsPanel()
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        press(KeyEvent.KEYCODE_ENTER)
        downTo(activity.getString(R.string.settings_inputs), 10)
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals(activity.getString(R.string.settings_input_settings), focusedText())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.dflt1"], qualifiers = "w960dp-h540dp")
    fun `dflt1 the Apple Remote dialog spans the screen for its card to take 82 percent of`() {
        openInputSettings()
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        press(KeyEvent.KEYCODE_ENTER)
        // DialogProperties(usePlatformDefaultWidth = false): not the platform's narrow dialog width.
        assertEquals(activity.window.decorView.width, ShadowDialog.getLatestDialog().window!!.decorView.width)
    }

    private fun remotePrefs() = RuntimeEnvironment.getApplication().getSharedPreferences("apple_remote", Context.MODE_PRIVATE)

    /** From the shelf: the pill, the panel's Inputs page, then its input settings page. */
    private fun openInputSettings() {
        openSettingsPanel()
        downTo(activity.getString(R.string.settings_inputs), 10)
        press(KeyEvent.KEYCODE_ENTER)
        press(KeyEvent.KEYCODE_ENTER)
    }

    /** A key to the open dialog's window. */
    private fun pressInDialog(code: Int) {
        val decor = ShadowDialog.getLatestDialog().window!!.decorView
        val down = SystemClock.uptimeMillis()
        decor.dispatchKeyEvent(KeyEvent(down, down, KeyEvent.ACTION_DOWN, code, 0))
        idle(50L)
        decor.dispatchKeyEvent(KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, code, 0))
        idle(500L)
    }

    /** Konka's HDMI 1 as a tile on the shelf, with the focus on it. */
    private fun focusPinnedKonkaInput() {
        readKonkaInputs()
        activity.viewModel.setSourcePinned(activity.viewModel.getSources().first { it.id == "konka:HDMI1" }, true)
        focusShelf()
        for (i in 0 until 6) if (focusedTile() != "HDMI 1") press(KeyEvent.KEYCODE_DPAD_RIGHT)
    }

    /** The phone page pins an input to the home (POST /api/source/pin, AppsViewModel's pin function); pinned again, at its end. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.ql1"])
    fun anInputPinnedFromThePhonePageShowsOnTheHome() {
        readKonkaInputs()
        val page = app.wallpaper2.PhonePage("p")
        assertTrue(page.post("/api/source/pin", "id=konka:HDMI1&pinned=1".toByteArray()).getBoolean("saved"))
        waitFor { tile("HDMI 1") != null }
        assertTrue(AppSettings.pinnedSources().contains("konka:HDMI1"))
        // Unpinned and pinned again after HDMI 2, HDMI 1 goes behind it to the end of the home.
        for (form in listOf("id=konka:HDMI2&pinned=1", "id=konka:HDMI1&pinned=0", "id=konka:HDMI1&pinned=1")) {
            assertTrue(page.post("/api/source/pin", form.toByteArray()).getBoolean("saved"))
        }
        waitFor("HDMI 1 goes last") { activity.viewModel.getVisibleItems().takeLast(2).map { it.label } == listOf("HDMI 2", "HDMI 1") }
        // An input the TV does not have is refused and not kept.
        assertTrue(!page.post("/api/source/pin", "id=konka:HDMI9&pinned=1".toByteArray()).getBoolean("saved"))
        assertTrue(!AppSettings.pinnedSources().contains("konka:HDMI9"))
    }

    /** The phone page names a pinned input (by its own form or the app one) and sets the device on it; the tile shows each. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd14"])
    fun `rd14 the phone page names an input and sets its device`() {
        readKonkaInputs()
        activity.viewModel.setSourcePinned(activity.viewModel.getSources().first { it.id == "konka:HDMI1" }, true)
        waitFor { tile("HDMI 1") != null }
        val page = app.wallpaper2.PhonePage("s")
        page.post("/api/source/name", "app=input:konka:HDMI1&name=Console".toByteArray())
        waitFor("the tile takes the name") { tile("Console") != null }
        // The app renaming form names a source tile through its input too.
        assertTrue(page.post("/api/app/name", "app=input:konka:HDMI1&name=Game".toByteArray()).getBoolean("saved"))
        waitFor("the tile takes the app form's name") { tile("Game") != null }
        assertTrue(page.post("/api/source/device", "app=input:konka:HDMI1&device=apple_tv".toByteArray()).getBoolean("saved"))
        waitFor("the tile takes the device's name") { tile("Apple TV") != null }
        assertTrue("an unknown input is refused", !page.post("/api/source/device", "app=input:konka:HDMI9&device=apple_tv".toByteArray()).getBoolean("saved"))
    }

    /**
     * The screen's receiver: 1.5 s after the screen comes on, Home opens what the TV starts on,
     * once a power-on (a screen that only comes on again opens nothing until it has gone off), and
     * not again within 15 s of the last open.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd3"])
    fun `rd3 the screen coming back on opens the app the TV starts on once a power-on`() {
        val context = RuntimeEnvironment.getApplication()
        AppSettings.setBootApp("com.example.video")
        // Each step past the 15 s in which the same target is not opened again.
        fun screen(action: String) {
            activity.sendBroadcast(android.content.Intent(action))
            idle(20_000L)
        }
        fun opened(): String? {
            var started: android.content.Intent? = null
            waitFor("the app is opened") { started = shadowOf(context).nextStartedActivity; started != null }
            return started!!.component?.packageName
        }
        screen(android.content.Intent.ACTION_SCREEN_OFF)
        screen(android.content.Intent.ACTION_SCREEN_ON)
        assertEquals("com.example.video", opened())
        screen(android.content.Intent.ACTION_SCREEN_ON)
        screen(android.content.Intent.ACTION_SCREEN_OFF)
        activity.sendBroadcast(android.content.Intent(android.content.Intent.ACTION_SCREEN_ON))
        idle(3_000L)
        assertEquals("com.example.video", opened())
        assertEquals("one open for each power-on", null, shadowOf(context).nextStartedActivity)
        // Off and on again within 15 s of that open: not opened again, and that power-on's open is
        // still to be had once the 15 s are over.
        activity.sendBroadcast(android.content.Intent(android.content.Intent.ACTION_SCREEN_OFF))
        activity.sendBroadcast(android.content.Intent(android.content.Intent.ACTION_SCREEN_ON))
        idle(3_000L)
        assertEquals("not again within 15 s", null, shadowOf(context).nextStartedActivity)
        idle(15_000L)
        screen(android.content.Intent.ACTION_SCREEN_ON)
        assertEquals("com.example.video", opened())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd10"])
    fun `rd10 the app the TV starts on still opens at power-on once its tile is hidden`() {
        val context = RuntimeEnvironment.getApplication()
        focusShelf()
        val pkg = apps.first { it.second == focusedTile() }.first
        AppSettings.setBootApp(pkg)
        press(KeyEvent.KEYCODE_MENU)
        downTo(activity.getString(R.string.wp_menu_hide_app), 6)
        press(KeyEvent.KEYCODE_ENTER)
        activity.sendBroadcast(android.content.Intent(android.content.Intent.ACTION_SCREEN_OFF))
        idle(20_000L)
        activity.sendBroadcast(android.content.Intent(android.content.Intent.ACTION_SCREEN_ON))
        waitFor("the hidden app is opened") { shadowOf(context).nextStartedActivity?.component?.packageName == pkg }
    }

    /**
     * The self compile: 20 s after the home goes out of view, an uncompiled home that may install
     * itself does so again in the background, so that the system compiles it.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.dev22"])
    fun `dev22 an uncompiled home installs itself again 20 s after it goes out of view`() {
        val packages = shadowOf(activity.packageManager)
        packages.setCanRequestPackageInstalls(true)
        packages.setInstallSourceInfo(activity.packageName, activity.packageName, activity.packageName)
        controller.pause().stop()
        idle(19_000L)
        assertTrue("not before 20 s", !logged("self compile: session"))
        idle(1_500L)
        waitFor("the session is committed") { logged("self compile: session") }
    }

    /** A Konka TV's inputs, read again on the resume. */
    private fun readKonkaInputs() {
        installKonkaSettings()
        controller.pause().resume()
        waitFor { activity.viewModel.getSources().any { it.id == "konka:HDMI1" } }
    }
}
