package app.orchard.tv

import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.view.KeyEvent
import app.launcher.ArtRenderer
import app.launcher.IconCache
import app.refresh.WeatherRepository
import app.restriction.AppSettings
import app.restriction.FocusStyle
import app.restriction.SoundKind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.TimeZone
import stubs.web.WeatherServer

/**
 * Home jobs not covered elsewhere: the app options' App info, Uninstall, Open at start (with the
 * notice banner it raises) and Picture rows, the folder rows Ungroup and Out of folder, Move in an
 * open folder, the home
 * settings' choices (Sounds, Photo change, the home and screensaver rows; the clock rows as the
 * home shows them), the home's scale after a screen size change, the Home key's return to the
 * first tile, a finger drag on the shelf, an app moved a row down and up, the home clock's
 * receiver, the weather read as a network comes back, the tiles of apps installed or removed
 * while the home shows and the category style of the TV maker's own apps.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : LauncherTestBase() {
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.home1"])
    fun appInfoAndUninstallInTheOptionsOpenTheSystemsPagesForTheApp() {
        focusShelf()
        val pkg = apps.first { it.second == focusedTile() }.first
        for ((row, action) in listOf(R.string.wp_menu_info to Settings.ACTION_APPLICATION_DETAILS_SETTINGS, R.string.wp_menu_uninstall to Intent.ACTION_DELETE)) {
            press(KeyEvent.KEYCODE_MENU)
            downTo(activity.getString(row), 8)
            press(KeyEvent.KEYCODE_ENTER)
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(action, started?.action)
            assertEquals(Uri.parse("package:$pkg"), started.data)
            assertNull("the options are closed", text(activity.getString(row)))
        }
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.qc1"])
    fun `qc1 an option row that opens another list shows its trailing mark`() {
        focusShelf()
        press(KeyEvent.KEYCODE_MENU)
        downTo(activity.getString(R.string.wp_menu_folders_title), 8)
        val row = nodes().first { it.config.getOrNull(SemanticsProperties.Focused) == true }
        assertEquals(listOf(activity.getString(R.string.wp_menu_folders_title), "›"), row.config.getOrNull(SemanticsProperties.Text)?.map { it.text })
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.keys1"])
    fun backLeavesTheFolderChoiceTheOptionsAndAnOpenFolderAtOnePressEach() {
        focusShelf()
        val label = focusedTile()!!
        press(KeyEvent.KEYCODE_MENU)
        downTo(activity.getString(R.string.wp_menu_folders_title), 8)
        press(KeyEvent.KEYCODE_ENTER)
        press(KeyEvent.KEYCODE_BACK)
        assertEquals("back in the options", activity.getString(R.string.wp_menu_move), focusedText())
        press(KeyEvent.KEYCODE_BACK)
        assertNull("the options are closed", text(activity.getString(R.string.wp_menu_info)))
        assertEquals(label, focusedTile())
        press(KeyEvent.KEYCODE_MENU)
        downTo(activity.getString(R.string.wp_menu_folders_title), 8)
        press(KeyEvent.KEYCODE_ENTER)
        downTo(activity.getString(R.string.wp_menu_new_folder), 4)
        press(KeyEvent.KEYCODE_ENTER)
        val folder = focusedTile()!!
        fun inFolderShown() = nodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true }
        press(KeyEvent.KEYCODE_ENTER)
        assertTrue("the folder is open", inFolderShown())
        press(KeyEvent.KEYCODE_BACK)
        assertFalse("the folder is closed", inFolderShown())
        assertEquals(folder, focusedTile())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.home2"])
    fun openAtStartMakesTheAppTheBootTargetAndTheNoticeBannerSaysSoForAWhile() {
        focusShelf()
        val label = focusedTile()!!
        press(KeyEvent.KEYCODE_MENU)
        downTo(activity.getString(R.string.wp_menu_boot_on), 8)
        press(KeyEvent.KEYCODE_ENTER)
        val pkg = apps.first { it.second == label }.first
        assertEquals(pkg, AppSettings.getBootApp())
        val notice = activity.getString(R.string.msg_boot_set, label)
        assertNotNull("the notice banner", text(notice))
        idle(3000L)
        assertNull("the banner leaves after its time", text(notice))
        // A forced open of the start target (the home covered by the stock launcher) starts the app.
        controller.newIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).putExtra("app.orchard.tv.REOPEN_BOOT", true))
        idle(1000L)
        assertEquals(pkg, shadowOf(activity).nextStartedActivity?.component?.packageName)
        // The next tile's Open at start takes the target over, and the banner names both apps.
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        val next = focusedTile()!!
        press(KeyEvent.KEYCODE_MENU)
        downTo(activity.getString(R.string.wp_menu_boot_on), 8)
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals(apps.first { it.second == next }.first, AppSettings.getBootApp())
        assertNotNull("the banner names both", text(activity.getString(R.string.msg_boot_setting, next, label)))
        // The row now offers the opposite; choosing it clears the target, and the banner says so.
        press(KeyEvent.KEYCODE_MENU)
        downTo(activity.getString(R.string.wp_menu_boot_off), 8)
        press(KeyEvent.KEYCODE_ENTER)
        assertNull(AppSettings.getBootApp())
        assertNotNull(text(activity.getString(R.string.msg_no_boot_app, next)))
    }

    /** The start target's app, once hidden, is still named by its label when another app takes its place. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd32"])
    fun `rd32 the banner names a hidden start app by its label when another app takes over`() {
        fun option(id: Int) {
            press(KeyEvent.KEYCODE_MENU)
            downTo(activity.getString(id), 8)
            press(KeyEvent.KEYCODE_ENTER)
        }
        focusShelf()
        val label = focusedTile()!!
        option(R.string.wp_menu_boot_on)
        option(R.string.wp_menu_hide_app)
        waitFor("the app is hidden") { tile(label) == null }
        val next = focusedTile()!!
        option(R.string.wp_menu_boot_on)
        assertNotNull("the banner names both", text(activity.getString(R.string.msg_boot_setting, next, label)))
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.home5"])
    fun ungroupAndOutOfFolderPutTheAppBackOnTheShelf() {
        focusShelf()
        val label = focusedTile()!!
        fun intoNewFolder() {
            press(KeyEvent.KEYCODE_MENU)
            downTo(activity.getString(R.string.wp_menu_folders_title), 8)
            press(KeyEvent.KEYCODE_ENTER)
            downTo(activity.getString(R.string.wp_menu_new_folder), 4)
            press(KeyEvent.KEYCODE_ENTER)
            assertNull("$label is in the folder", tile(label))
        }
        intoNewFolder()
        val folder = focusedTile()!!
        press(KeyEvent.KEYCODE_MENU)
        downTo(activity.getString(R.string.wp_menu_ungroup), 8)
        press(KeyEvent.KEYCODE_ENTER)
        assertNotNull("$label is back", tile(label))
        assertNull("the folder is gone", tile(folder))
        // In an open folder, the app's options take it out of the folder.
        intoNewFolder()
        press(KeyEvent.KEYCODE_ENTER)
        press(KeyEvent.KEYCODE_MENU)
        downTo(activity.getString(R.string.wp_menu_out_of_folder), 8)
        press(KeyEvent.KEYCODE_ENTER)
        assertNotNull("$label is back", tile(label))
        assertEquals("its emptied folder went with it", emptySet<String>(), activity.viewModel.getFolderMap().keys)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.homu1"])
    fun moveInAnOpenFolderMovesTheAppThereAndSelectStartsNothingUntilBackEndsTheMove() {
        focusShelf()
        val first = focusedTile()!!
        pickInOptions(R.string.wp_menu_folders_title, activity.getString(R.string.wp_menu_new_folder), 4)
        val folder = focusedTile()!!
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        val second = focusedTile()!!
        pickInOptions(R.string.wp_menu_folders_title, folder, 4)
        press(KeyEvent.KEYCODE_ENTER)
        fun folderOrder() = nodes().map { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .first { first in it && second in it }
        val before = folderOrder()
        press(KeyEvent.KEYCODE_MENU)
        assertEquals(activity.getString(R.string.wp_menu_move), focusedText())
        press(KeyEvent.KEYCODE_ENTER)
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        if (folderOrder() == before) press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals("the arrows move the app in the folder", before.reversed(), folderOrder())
        press(KeyEvent.KEYCODE_ENTER)
        assertNull("Select on the moving app starts nothing", shadowOf(activity).nextStartedActivity)
        press(KeyEvent.KEYCODE_BACK)
        press(KeyEvent.KEYCODE_ENTER)
        assertNotNull("after Back, Select starts the app", shadowOf(activity).nextStartedActivity)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.opts1"])
    fun anAppSentFromAnOpenFolderIntoAnotherLeavesTheFocusOnItsFolderAtClose() {
        focusShelf()
        val newFolder = activity.getString(R.string.wp_menu_new_folder)
        pickInOptions(R.string.wp_menu_folders_title, newFolder, 4)
        val first = focusedTile()!!
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        pickInOptions(R.string.wp_menu_folders_title, first, 4)
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        pickInOptions(R.string.wp_menu_folders_title, newFolder, 4)
        val second = focusedTile()!!
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        press(KeyEvent.KEYCODE_ENTER)
        pickInOptions(R.string.wp_menu_folders_title, second, 4)
        repeat(2) { press(KeyEvent.KEYCODE_BACK) }
        assertEquals("the folder it was in keeps the focus", first, focusedTile())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.anim2"], qualifiers = "w960dp-h540dp")
    fun downToTheNextRowGlidesTheShelfUpOnTheHomesSoftSpring() {
        for (n in 1..7) installLaunchableApp("com.example.a$n", "App$n")
        controller.pause().stop().destroy()
        controller = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, activity.intent).setup()
        activity = controller.get()
        waitFor { tile("App7") != null }
        focusShelf()
        fun top() = tile("Music")!!.boundsInRoot.top
        val start = top()
        val down = android.os.SystemClock.uptimeMillis()
        activity.window.decorView.dispatchKeyEvent(KeyEvent(down, down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, 0))
        idle(160L)
        val mid = top()
        idle(2000L)
        val end = top()
        // spring(1, 280) (AnimateFloatTask): a third of the way is still left after 160 ms.
        assertTrue("$start -> $mid -> $end", end < start && (mid - end) / (start - end) > 0.25f)
    }

    /** With one row off (a full shelf) the shelf does not rise a row at its second row, only at the third. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd33"], qualifiers = "w960dp-h540dp")
    fun `rd33 a full shelf rises a row only from its third row`() {
        fullShelf()
        focusShelf()
        fun down(): Float {
            val before = tile("Music")!!.boundsInRoot.top
            press(KeyEvent.KEYCODE_DPAD_DOWN)
            idle(2000L)
            return before - tile("Music")!!.boundsInRoot.top
        }
        val second = down()
        val third = down()
        assertTrue("$second then $third", second * 3 < third)
    }

    /** A finger dragged up a full shelf (one row off, three rows of apps) scrolls it. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd34"], qualifiers = "w960dp-h540dp")
    fun `rd34 a finger drag scrolls the shelf`() {
        fullShelf()
        val before = tile("Music")!!.boundsInRoot
        touch(*(0..6).map { before.center.x to before.center.y - it * 40f }.toTypedArray())
        idle(2000L)
        assertTrue(before.top - tile("Music")!!.boundsInRoot.top > 100f)
    }

    /**
     * While an app of the first row moves on a full shelf, Down takes it a row on in its column, Up
     * back, and Up again to the first place (a move past the first place stops there); Down past the
     * last row stops at the last place.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd35"], qualifiers = "w960dp-h540dp")
    fun `rd35 the arrows move an app a row down and up and stop at the first and the last place`() {
        fullShelf()
        focusShelf()
        val label = focusedTile()!!
        fun place() = tile(label)!!.boundsInRoot.center
        val start = place()
        val first = tile("Music")!!.boundsInRoot.center
        assertEquals("in the first row", first.y, start.y)
        press(KeyEvent.KEYCODE_MENU)
        assertEquals(activity.getString(R.string.wp_menu_move), focusedText())
        press(KeyEvent.KEYCODE_ENTER)
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue("$start then ${place()}", place().y > start.y && place().x == start.x)
        press(KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(start, place())
        press(KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(first, place())
        repeat(4) { press(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(label, activity.viewModel.getVisibleItems().last().label)
    }

    /** Twelve more apps and one row off, the home started again: a shelf of three rows. */
    private fun fullShelf() {
        for (n in 1..12) installLaunchableApp("com.example.d$n", "D$n")
        AppSettings.setOneRowHome(false)
        controller.pause().stop().destroy()
        controller = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, activity.intent).setup()
        activity = controller.get()
        waitFor { tile("D12") != null }
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.twin1"], qualifiers = "w960dp-h540dp")
    fun `twin1 down to a row below an open folders edge scrolls it fully into view`() {
        for (n in 1..20) installLaunchableApp("com.example.f$n", "F$n")
        controller.pause().stop().destroy()
        controller = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, activity.intent).setup()
        activity = controller.get()
        waitFor { tile("F20") != null }
        focusShelf()
        val vm = activity.viewModel
        vm.createFolder("com.example.f1", null)
        for (n in 2..20) vm.createFolder("com.example.f$n", vm.getFolders().first().id)
        idle(500L)
        downTo(vm.getFolders().first().name, 6, KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_ENTER)
        repeat(3) { press(KeyEvent.KEYCODE_DPAD_DOWN) }
        idle(1000L)
        val focused = roots().flatMap { root ->
            val out = mutableListOf<androidx.compose.ui.semantics.SemanticsNode>()
            fun walk(node: androidx.compose.ui.semantics.SemanticsNode) { out += node; node.children.forEach(::walk) }
            walk(root.semanticsOwner.unmergedRootSemanticsNode)
            out
        }.last { it.config.getOrNull(SemanticsProperties.Focused) == true }.boundsInRoot
        // FocusScrollEffect's scroll (FloatAnimContinuation) runs as user input, so the focus's own
        // bring-into-view does not cut it short with the row's edge under the screen's.
        assertTrue("$focused", focused.bottom < 520f)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.opts2"])
    fun aFirstStartBesideMiSettingsHidesTheStockTvSettings() {
        installLaunchableApp("com.xiaomi.mitv.settings", "Mi Settings")
        installLaunchableApp("com.android.tv.settings", "TV Settings")
        // A first start: no saved layout, the home started anew.
        RuntimeEnvironment.getApplication().getSharedPreferences("layout", 0).edit().clear().commit()
        controller.pause().stop().destroy()
        controller = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, activity.intent).setup()
        activity = controller.get()
        waitFor { tile("Mi Settings") != null }
        assertNull(tile("TV Settings"))
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.home8"])
    fun pictureInTheOptionsRemovesTheAppsOwnIcon() {
        focusShelf()
        val label = focusedTile()!!
        val icon = IconCache.fileFor(apps.first { it.second == label }.first)
        icon.parentFile!!.mkdirs()
        icon.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        IconCache.invalidate()
        press(KeyEvent.KEYCODE_MENU)
        val picture = activity.getString(R.string.wp_menu_photo)
        downTo(picture, 8)
        assertEquals("an app with its own icon offers the row", picture, focusedText())
        press(KeyEvent.KEYCODE_ENTER)
        waitFor("the icon file is gone") { !icon.exists() }
        press(KeyEvent.KEYCODE_MENU)
        assertNull("no icon, no row", text(picture))
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.foldg1"])
    fun anOwnIconSavedFromThePhoneIsDrawnOnTheTile() {
        val pkg = apps.first().first
        fun art() = activity.viewModel.getVisibleItems().first { it.id == pkg }.art
        val before = art()
        val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val boundary = "----b0undary"
        fun body(app: String) = ("--$boundary\r\nContent-Disposition: form-data; name=\"app\"\r\n\r\n$app\r\n--$boundary\r\n" +
            "Content-Disposition: form-data; name=\"file\"; filename=\"a.png\"\r\nContent-Type: image/png\r\n\r\n").toByteArray() + png + "\r\n--$boundary--\r\n".toByteArray()
        val page = app.wallpaper2.PhonePage("i")
        // An icon for a key the home does not show is refused, and nothing is kept.
        val refused = assertThrows(java.util.concurrent.ExecutionException::class.java) {
            page.post("/api/icon", body("com.example.none"), "multipart/form-data; boundary=$boundary")
        }
        assertTrue(refused.cause!!.message!!.contains("400"))
        assertFalse(IconCache.fileFor("com.example.none").exists())
        // So is a form that carries no picture.
        val empty = assertThrows(java.util.concurrent.ExecutionException::class.java) {
            page.post("/api/icon", "--$boundary\r\nContent-Disposition: form-data; name=\"app\"\r\n\r\n$pkg\r\n--$boundary--\r\n".toByteArray(), "multipart/form-data; boundary=$boundary")
        }
        assertTrue(empty.cause!!.message, empty.cause!!.message!!.contains("400"))
        assertTrue(page.post("/api/icon", body(pkg), "multipart/form-data; boundary=$boundary").getBoolean("saved"))
        // The page keeps the picture cropped to 1280 by 720; the tile draws it at twice its 352 width.
        waitFor("the tile is drawn again with the icon") { art() !== before && art().image.width == 704 }
        // The page's own picture of the tile is the icon; asked for the app's own art, it is the tile's art.
        fun picture(key: String) = android.graphics.BitmapFactory.decodeStream(java.net.URL(page.base + "/tile/" + key).openStream())
        assertEquals(IconCache.load(pkg)!!.width, picture(pkg).width)
        assertEquals(before.image.width, picture("$pkg?art=own").width)
        val unknown = java.net.URL(page.base + "/tile/com.example.none").openConnection() as java.net.HttpURLConnection
        assertEquals(404, unknown.responseCode)
        // Own icon again: the file goes and the tile draws the app's icon. A key the home does not show keeps its file.
        IconCache.fileFor("com.example.none").writeBytes(png)
        page.post("/api/icon/reset", "app=com.example.none".toByteArray())
        assertTrue(IconCache.fileFor("com.example.none").exists())
        page.post("/api/icon/reset", "app=$pkg".toByteArray())
        assertTrue(!IconCache.fileFor(pkg).exists())
        waitFor("the tile is drawn again without it") { art().image.width != 704 }
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.home3"])
    fun theSoundsAndPhotoChangeChoicesAreKeptAndSaved() {
        openHomeSettings()
        val prefs = activity.getSharedPreferences("settings", 0)
        downTo(activity.getString(R.string.ui_sounds_tv_label), 20)
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals(SoundKind.Aerial, AppSettings.uiSoundsKind.value)
        assertEquals(SoundKind.Aerial.value, prefs.getString("ui_sounds_kind", null))
        assertNotNull("the note under the group names the new kind", text(activity.getString(R.string.ui_sounds_enabled_title)))
        // Photo change sits in the ambient groups, side by side between the screensaver section and
        // the home layout rows (four, above the PIN row).
        downTo(activity.getString(R.string.pin_on), 20)
        repeat(5) { press(KeyEvent.KEYCODE_DPAD_UP) }
        downTo(activity.getString(R.string.photo_interval_daily), 8, KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_ENTER)
        assertEquals(60, AppSettings.photoMinutes.intValue)
        assertEquals(60, prefs.getInt("photo_minutes", 0))
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.qb1"], qualifiers = "w960dp-h540dp")
    fun `qb1 up from the home rows goes back to the photo row's last tile once the row is at its end`() {
        openHomeSettings()
        val catalog = app.wallpaper2.WallpaperController.catalog
        // The top tile of the last column (columns of two), then Down past the row to the home rows.
        val lastTop = catalog[(catalog.size - 1) / 2 * 2].title!!
        downTo(lastTop, 40, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(lastTop, focusedText())
        val autohide = activity.getString(R.string.autohide_on)
        downTo(autohide, 3)
        assertEquals(autohide, focusedText())
        press(KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(catalog.last().title, focusedText())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.home7"], qualifiers = "w960dp-h540dp")
    fun eachHomeScreensaverAndLayoutRowSavesTheChosenOption() {
        // An HEVC decoder for 3840 by 2160 offers 4K, so the video quality row shows.
        org.robolectric.shadows.ShadowMediaCodecList.addCodec(org.robolectric.shadows.MediaCodecInfoBuilder.newBuilder()
            .setName("test.hevc.decoder").setCapabilities(org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(android.media.MediaFormat.createVideoFormat("video/hevc", 3840, 2160)).setColorFormats(intArrayOf(0x7f420888))
                .setProfileLevels(arrayOf(android.media.MediaCodecInfo.CodecProfileLevel().apply {
                    profile = android.media.MediaCodecInfo.CodecProfileLevel.HEVCProfileMain
                    level = android.media.MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel51
                })).build()).build())
        // With the secure-settings grant, the system's own screensaver follows Aerial's timeout.
        shadowOf(activity.application).grantPermissions("android.permission.WRITE_SECURE_SETTINGS")
        openHomeSettings()
        val prefs = activity.getSharedPreferences("settings", 0)
        // Down to the row below (past [skip] rows), from its first chip right to [option], Select.
        fun choose(option: String, skip: Int = 0) {
            repeat(skip + 1) { press(KeyEvent.KEYCODE_DPAD_DOWN) }
            repeat(3) { press(KeyEvent.KEYCODE_DPAD_LEFT) }
            downTo(option, 6, KeyEvent.KEYCODE_DPAD_RIGHT)
            assertEquals(option, focusedText())
            press(KeyEvent.KEYCODE_ENTER)
        }
        val off = activity.getString(R.string.option_off)
        // Past the wallpaper column's second tile.
        choose(activity.getString(R.string.autohide_off), skip = 1)
        choose("4")
        choose(activity.getString(R.string.all_names_on))
        // Past Start now, Hidden apps, Lock home, Sounds and the screensaver mode.
        choose(activity.getString(R.string.video_global_option_4k_sdr), skip = 5)
        choose(off)
        choose(off)
        choose(activity.getString(R.string.screensaver_invert_label))
        choose(activity.getString(R.string.back_starts_screensaver_on))
        choose(off)
        // The home layout group below the ambient groups.
        choose(activity.getString(R.string.layout_clock_large))
        choose(activity.getString(R.string.layout_clock_right))
        choose(off)
        choose(off)
        assertEquals(true, prefs.getBoolean("large_clock", false))
        assertEquals(true, prefs.getBoolean("clock_right", false))
        assertEquals(false, prefs.getBoolean("peek_next_row", true))
        assertEquals(false, prefs.getBoolean("home_plate", true))
        assertEquals(false, prefs.getBoolean("one_row_home", true))
        assertEquals(4, prefs.getInt("home_columns", 0))
        assertEquals("uhd", prefs.getString("aerial_quality", null))
        assertEquals(true, prefs.getBoolean("show_all_names", false))
        assertEquals(false, prefs.getBoolean("screensaver_clock", true))
        assertEquals(false, prefs.getBoolean("screensaver_caption", true))
        assertEquals(0, prefs.getInt("screensaver_minutes", -1))
        assertEquals("Aerial's timeout off leaves the system's on", 1, android.provider.Settings.Secure.getInt(activity.contentResolver, "screensaver_enabled", -1))
        assertEquals(true, prefs.getBoolean("back_starts_screensaver", false))
        assertEquals(false, prefs.getBoolean("show_weather", true))
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.looks1"], qualifiers = "w960dp-h540dp")
    fun theClockRowsEnlargeTheHomeClockAndMoveItToTheRight() {
        fun clock() = clockNode().boundsInRoot
        closeSetupPane()
        val small = clock()
        openHomeSettings()
        downTo(activity.getString(R.string.layout_clock_small), 30)
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_ENTER)
        // Down keeps the column: Right in the clock side row.
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(activity.getString(R.string.layout_clock_right), focusedText())
        press(KeyEvent.KEYCODE_ENTER)
        repeat(3) { press(KeyEvent.KEYCODE_BACK) }
        val large = clock()
        assertTrue("$small -> $large", large.height > small.height && small.right < 480f && large.left > 480f)
        // Small again, it stays on the right.
        AppSettings.bigClock.value = false
        idle(500L)
        val right = clock()
        assertTrue("$large -> $right", right.height < large.height && right.left > 480f)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.qe1"])
    fun `qe1 up from the home layout section lands on the photo change group, the ambient section's last`() {
        openHomeSettings()
        downTo(activity.getString(R.string.layout_clock_small), 30)
        press(KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(activity.getString(R.string.photo_interval_daily), focusedText())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.looks2"], qualifiers = "w960dp-h540dp")
    fun theHomeIsScaledAgainForANewScreenSize() {
        closeSetupPane()
        val before = tile("News")!!.boundsInRoot
        // MainActivity takes the size change itself; the home is drawn for a 960-wide design.
        RuntimeEnvironment.setQualifiers("w1280dp-h720dp")
        controller.configurationChange(RuntimeEnvironment.getApplication().resources.configuration)
        idle(1000L)
        val after = tile("News")!!.boundsInRoot
        assertEquals(before.width * 4f / 3f, after.width, 1f)
        assertEquals(before.top * 4f / 3f, after.top, 1f)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.pkgs1"], qualifiers = "w1920dp-h1080dp-xhdpi")
    fun aNewTileSizeDrawsTheTilesAgainAtItsWidth() {
        closeSetupPane()
        val before = ArtRenderer.canvasWidth
        AppSettings.setHomeColumns(if (AppSettings.getHomeColumns() == 4) 5 else 4)
        waitFor("the tiles drawn again") {
            ArtRenderer.canvasWidth != before && activity.viewModel.getVisibleItems().all { it.art.image.width == ArtRenderer.canvasWidth }
        }
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.gfx1"])
    fun theTileNamesAreDrawnInTheLabelStyleOnOneLine() {
        val layout = mutableListOf<TextLayoutResult>()
        text("Music")!!.config[SemanticsActions.GetTextLayoutResult].action!!(layout)
        // labelLarge with a centred shadow: 15 sp and white, as the style gives them, on one line.
        val input = layout.first().layoutInput
        assertEquals(listOf(15f, Color.White, 1), listOf(input.style.fontSize.value, input.style.color, input.maxLines))
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.gfx2"])
    fun theHighContrastRingOfTheFocusedTileCastsNoShadow() {
        AppSettings.focusStyle.value = FocusStyle.HighContrast
        focusShelf()
        // The home's graphics layers (the focused tile's own, its shadow's and its ring's among them).
        assertEquals(listOf(0f), graphicsLayers().map { it.shadowElevation }.distinct())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.pb1"])
    fun `pb1 a sideways bump turns the tile, its shadow and its ring about the upright axis`() {
        AppSettings.focusStyle.value = FocusStyle.HighContrast
        focusShelf()
        repeat(2) { press(KeyEvent.KEYCODE_DPAD_LEFT) }
        val down = android.os.SystemClock.uptimeMillis()
        activity.window.decorView.dispatchKeyEvent(KeyEvent(down, down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT, 0))
        idle(64L)
        val turned = graphicsLayers().filter { it.rotationX != 0f || it.rotationY != 0f }
        // Left at the row's start: the press animator takes the bump's x, a turn about Y in every layer.
        assertTrue(turned.isNotEmpty())
        assertEquals(listOf(0f), turned.map { it.rotationX }.distinct())
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.join1"])
    fun asTheAerialSaverTakesOverTheTilesSinkAndFadeColumnByColumnAndThePillFades() {
        focusShelf()
        app.wallpaper2.WallpaperController.select("aerial:live")
        app.wallpaper2.WallpaperController.setScreensaver(app.wallpaper2.AerialMode.Aerial)
        idle(1000L)
        fun alpha(node: androidx.compose.ui.semantics.SemanticsNode) = node.layoutInfo.getModifierInfo()
            .firstNotNullOf { it.extra }.let { it.javaClass.getDeclaredField("graphicsLayer").apply { isAccessible = true }.get(it) as GraphicsLayer }.alpha
        fun alphas() = order().map { alpha(tile(it)!!) }
        val tops = order().map { tile(it)!!.positionInRoot.y }
        activity.startScreensaver(false)
        for (i in 0..20) if (alphas()[0] < 1f) break else idle(16L)
        // Each column lags the one before it by 0.05 of the emphasis (ProgressAlphaSupplier).
        val mid = alphas()
        assertTrue("$mid", mid[0] < mid[1] && mid[1] < mid[2] && mid[2] < 1f)
        idle(1000L)
        assertTrue("the tiles sink", order().mapIndexed { i, it -> tile(it)!!.positionInRoot.y > tops[i] }.all { it })
        assertEquals(0f, alpha(nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "pill" }))
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.join2"], qualifiers = "w960dp-h540dp")
    fun withoutPeekTheNextRowStaysHiddenUntilTheShelfRisesToIt() {
        for (n in 1..7) installLaunchableApp("com.example.a$n", "App$n")
        controller.pause().stop().destroy()
        controller = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, activity.intent).setup()
        activity = controller.get()
        waitFor { tile("App7") != null }
        AppSettings.peekNextRow.value = false
        focusShelf()
        // The setting reaches the rows on the next frames, whether or not focusShelf had to press.
        idle(1000L)
        // The tile's alpha as drawn: the product of its layers' and its ancestors' layers'.
        fun shown(label: String): Float {
            var alpha = 1f
            var node: LayoutInfo? = tile(label)!!.layoutInfo
            while (node != null) {
                for (info in node.getModifierInfo()) info.extra?.let {
                    alpha *= (it.javaClass.getDeclaredField("graphicsLayer").apply { isAccessible = true }.get(it) as GraphicsLayer).alpha
                }
                node = node.parentInfo
            }
            return alpha
        }
        val first = focusedTile()!!
        val before = order().associateWith { shown(it) }
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        idle(1000L)
        val next = focusedTile()!!
        // LayerAnimationBlock 2: hidden at rest, shown once the shelf has risen 0.4 of the header.
        assertEquals(listOf(1f, 0f, 1f), listOf(before[first], before[next], shown(next)))
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.home9"])
    fun theHomeKeyBringsTheFocusBackToTheFirstTile() {
        focusShelf()
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        val first = order().first()
        assertNotEquals(first, focusedTile())
        focusWindow()
        controller.newIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
        idle(1000L)
        assertEquals(first, focusedTile())
        // From the open settings panel too (its closing page took the focus back).
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        openSettingsPanel()
        controller.newIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
        idle(1000L)
        assertEquals(first, focusedTile())
        // The home's start from its app icon, or its own activity named with no action, does as well.
        for (start in listOf(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), Intent().setComponent(activity.componentName))) {
            press(KeyEvent.KEYCODE_DPAD_RIGHT)
            assertNotEquals(first, focusedTile())
            controller.newIntent(start)
            idle(1000L)
            assertEquals("$start", first, focusedTile())
        }
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.home6"])
    fun theHomeClockShowsTheNewTimeAfterATimeZoneChange() {
        fun clock() = clockNode().config[SemanticsProperties.Text].first().text
        val before = clock()
        val zone = TimeZone.getDefault()
        try {
            // Half an hour apart from any whole-hour zone, so the minutes always differ.
            TimeZone.setDefault(TimeZone.getTimeZone(if (zone.rawOffset % 3600000 == 0) "Asia/Kolkata" else "UTC"))
            activity.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED))
            idle(500L)
            assertNotEquals(before, clock())
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.time1"])
    fun theHomeClockFollowsTheDevicesTwelveHourSetting() {
        val zone = TimeZone.getDefault()
        try {
            // Three hours on from midday, with the device set to a 12-hour clock (which sends TIME_SET).
            TimeZone.setDefault(TimeZone.getTimeZone(java.time.ZoneOffset.ofTotalSeconds(zone.rawOffset / 1000 + 3 * 3600)))
            Settings.System.putString(activity.contentResolver, Settings.System.TIME_12_24, "12")
            activity.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
            idle(500L)
            val hour = java.time.LocalTime.now().hour
            val shown = clockNode().config[SemanticsProperties.Text].first().text
            assertEquals("${(hour + 11) % 12 + 1}", shown.substringBefore(':'))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.time2"])
    fun theBigClocksDateLineFollowsANewLanguage() {
        val locale = java.util.Locale.getDefault()
        try {
            AppSettings.largeClock.value = true
            idle(500L)
            java.util.Locale.setDefault(java.util.Locale.GERMANY)
            activity.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
            idle(500L)
            val date = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("EEEE, d MMMM", java.util.Locale.GERMANY))
            assertNotNull(date, text(date))
        } finally {
            java.util.Locale.setDefault(locale)
        }
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.wea1"])
    fun aFailedWeatherReadIsRetriedAsANetworkComesBackAndAFreshOneIsKept() {
        // The start's read has failed for want of a network.
        waitFor { WeatherRepository.fetchJob?.isCompleted == true }
        assertTrue(WeatherRepository.retryEnabled)
        WeatherServer.start().use { server ->
            val network = activity.getSystemService(ConnectivityManager::class.java)!!
            fun networkBack() = shadowOf(network).networkCallbacks.forEach { it.onAvailable(network.activeNetwork!!) }
            networkBack()
            waitFor { WeatherRepository.lastResult == "success" }
            assertNotNull(WeatherRepository.weatherState.value)
            // The callback comes again at each start: a read within the hour stays.
            server.lastQuery = null
            networkBack()
            idle(1000L)
            assertNull(server.lastQuery)
        }
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.crn1"])
    fun `crn1 a known app with a glyph gets its glyph tile, not the fallback to its icon`() {
        installLaunchableApp("com.exampledev.mytv", "My TV")
        controller.pause().stop().destroy()
        controller = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, activity.intent).setup()
        activity = controller.get()
        waitFor { tile("My TV") != null }
        // AppTiles logs the fallback when the tile's own art (ExtraInfoLoader's antenna glyph) throws.
        assertEquals(emptyList<String>(), org.robolectric.shadows.ShadowLog.getLogsForTag("AerialTiles").map { it.msg })
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.snd1"])
    fun `snd1 the select key on a settings row plays the select sound before its choice`() {
        assertTrue(selectPlaysTheSelectSound(R.string.ui_sounds_tv_label))
        assertEquals(SoundKind.Tv, AppSettings.uiSoundsKind.value)
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.pb2"])
    fun `pb2 the select key on a settings card plays the select sound`() {
        assertTrue(selectPlaysTheSelectSound(R.string.settings_screensaver_start))
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.qa1"], qualifiers = "w960dp-h540dp-land")
    fun `qa1 on a TV screen a tile's name lies just below the tile, on the screen`() {
        focusShelf()
        idle(1000)
        val density = activity.resources.displayMetrics.density
        val tile = tile("News")!!.boundsInRoot
        val name = text("News")!!.boundsInRoot
        val gap = (name.top - tile.bottom) / density
        assertTrue("the name is ${gap}dp below its tile", gap in 0f..24f)
        assertTrue("the name is on the screen", name.bottom / density <= 540f)
    }

    /** The start's refresh every 3 s (while the home has no tile) ends once the tiles show. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.qd1"])
    fun `qd1 once the tiles show the home no longer rebuilds its lists every three seconds`() {
        val untouched = ArrayList<Any>()
        app.launcher.AppTiles.pinnedFolders = untouched
        idle(7000L)
        assertTrue("the lists were not built again", app.launcher.AppTiles.pinnedFolders === untouched)
    }

    /**
     * The package broadcasts reach the home's receiver, which rescans when the package manager
     * records a change since its last scan (recorded here as the system does); a removed app's tile
     * kept on disk goes too.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd2"])
    fun `rd2 an app installed or removed while the home shows gains or loses its tile`() {
        val packages = shadowOf(activity.packageManager)
        installLaunchableApp("com.example.zoo", "Zoo")
        packages.addChangedPackage(0, "com.example.zoo")
        activity.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.zoo")))
        waitFor("the new app has its tile") { tile("Zoo") != null }
        val kept = app.launcher.TileCache.fileFor("com.example.news")
        waitFor { kept.exists() }
        packages.deletePackage("com.example.news")
        packages.addChangedPackage(1, "com.example.news")
        activity.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.news")))
        waitFor("the removed app's tile is gone, and so is the one kept on disk") { tile("News") == null && !kept.exists() }
    }

    /** An app updated under a new name shows it: its tile, kept for the old install time, is drawn again. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd38"])
    fun `rd38 an updated app's tile takes its new name`() {
        installLaunchableApp("com.example.news", "Daily News")
        val packages = shadowOf(activity.packageManager)
        packages.getInternalMutablePackageInfo("com.example.news").lastUpdateTime = 1_000L
        packages.addChangedPackage(0, "com.example.news")
        activity.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.example.news")))
        waitFor("the new name shows") { tile("Daily News") != null && tile("News") == null }
    }

    /** An app the system lists only a while into the boot, with no broadcast, gets its tile at the first minute's reload. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd37"])
    fun `rd37 an app listed late in the boot gets its tile a minute in`() {
        installLaunchableApp("com.example.zoo", "Zoo")
        idle(1000L)
        assertNull(tile("Zoo"))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(60_000L - android.os.SystemClock.elapsedRealtime()))
        waitFor("the late app has its tile") { tile("Zoo") != null }
        assertTrue(logged("1 more apps a while into the boot"))
    }

    /**
     * An app store listed only under its store category, and another launcher's home, get tiles when they are installed;
     * so do a TV maker's entry that no launcher category lists (Xiaomi's media explorer) and a Mi TV's kids mode,
     * but not a system's fallback home.
     * A folder made for the store is titled as for a phone app.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd23"])
    fun `rd23 an app store, another launcher's home and the TV maker's entries are listed as tiles`() {
        val installed = listOf("com.example.store" to "android.intent.category.APPSTORE_LAUNCHER", "com.example.home" to Intent.CATEGORY_HOME,
            "com.xiaomi.mitv.mediaexplorer" to null, "com.mitv.tvhome" to null)
        for ((index, app) in installed.withIndex()) {
            val (pkg, category) = app
            val filter = if (category != null) android.content.IntentFilter(Intent.ACTION_MAIN).apply { addCategory(category) }
                else if (index == 3) android.content.IntentFilter("android.intent.action.ENTER_KIDS_MODE").apply { addCategory(Intent.CATEGORY_DEFAULT) } else null
            installListed(index, pkg, if (index == 2) "$pkg.NewScraperMainEntryActivity" else "$pkg.Main", filter)
        }
        installListed(4, "com.example.fallback", "com.example.fallback.FallbackHome",
            android.content.IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME); priority = -1000 })
        waitFor("all have tiles") { listOf("store", "home", "mediaexplorer", "Kids").all { tile(it) != null } }
        assertNull("a fallback home (negative priority) has none", tile("fallback"))
        // The store has no TV launcher activity: a new folder for it takes the first default title.
        activity.viewModel.createFolder(activity.viewModel.getVisibleItems().first { it.label == "store" }.id, null)
        waitFor("the folder's title") { tile(activity.resources.getStringArray(R.array.folder_default_titles)[0]) != null }
    }

    /**
     * On a Skyworth TV (its movie platform installed) the stock home listed as a TV app gets no
     * tile, and of other launchers' homes only the first does, though all have one before.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd31"])
    fun `rd31 on a Skyworth TV the stock home gets no tile and only one other launcher's home does`() {
        val home = android.content.IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME) }
        installListed(0, "com.example.myhome", "com.example.myhome.Main", home)
        installListed(1, "com.example.yourhome", "com.example.yourhome.Main", home)
        installListed(2, "com.example.android.home", "com.example.android.home.Main",
            android.content.IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER) })
        waitFor("all have tiles") { listOf("myhome", "yourhome", "home").all { tile(it) != null } }
        installListed(3, "com.tianci.movieplatform", "com.tianci.movieplatform.Main", null)
        waitFor("on a Skyworth TV the stock home has no tile and one other home has") {
            tile("home") == null && listOf("myhome", "yourhome").count { tile(it) != null } == 1
        }
    }

    /**
     * A TV maker's own apps (system apps with no home banner) are drawn in their category's style:
     * TCL's settings by its package, a gallery by the launcher category it lists; a gallery that is
     * no system app is not.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.rd36"])
    fun `rd36 the TV maker's own apps are drawn in their category's style`() {
        val tv = android.content.IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER) }
        val gallery = android.content.IntentFilter(tv).apply { addCategory("android.intent.category.APP_GALLERY") }
        val system = android.content.pm.ApplicationInfo.FLAG_INSTALLED or android.content.pm.ApplicationInfo.FLAG_SYSTEM
        installListed(0, "com.tcl.settings", "com.tcl.settings.Main", tv, system)
        installListed(1, "com.example.gallery", "com.example.gallery.Main", gallery, system)
        installListed(2, "com.example.photos", "com.example.photos.Main", gallery)
        waitFor("all have tiles") { listOf("settings", "gallery", "photos").all { tile(it) != null } }
        val styles = app.launcher.AppTiles.packageTypes
        assertEquals(listOf(app.launcher.CategoryStyle.Settings, app.launcher.CategoryStyle.Photos, null),
            listOf("com.tcl.settings", "com.example.gallery", "com.example.photos").map { styles[it] })
    }

    /** Installs [pkg] with the exported activity [cls], found through [filter] if any, and tells the home (change [index]). */
    private fun installListed(index: Int, pkg: String, cls: String, filter: android.content.IntentFilter?,
                              appFlags: Int = android.content.pm.ApplicationInfo.FLAG_INSTALLED) {
        val packages = shadowOf(activity.packageManager)
        val info = android.content.pm.ApplicationInfo().apply {
            packageName = pkg; nonLocalizedLabel = pkg.substringAfterLast('.'); flags = appFlags; enabled = true
        }
        packages.installPackage(android.content.pm.PackageInfo().apply { packageName = pkg; applicationInfo = info })
        packages.addOrUpdateActivity(android.content.pm.ActivityInfo().apply {
            packageName = pkg; name = cls; applicationInfo = info; exported = true; enabled = true
        })
        filter?.let { packages.addIntentFilterForActivity(android.content.ComponentName(pkg, cls), it) }
        packages.addChangedPackage(index, pkg)
        activity.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$pkg")))
    }

    /** With Aerial sounds, the select key on the home settings' [label]: whether the select sound played. */
    private fun selectPlaysTheSelectSound(label: Int): Boolean {
        AppSettings.uiSoundsKind.value = SoundKind.Aerial
        openHomeSettings()
        val pool = shadowOf(app.core.getOrLoadSoundPool())
        downTo(activity.getString(label), 20)
        pool.clearPlayed()
        press(KeyEvent.KEYCODE_ENTER)
        return pool.wasPathPlayed(java.io.File(activity.cacheDir, "sounds/select.wav").path)
    }

    /** The home clock's node. */
    private fun clockNode() = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "clock" }
}
