/*
 * Builds a plain-text diagnostics report in Markdown form, with headed sections that mostly wrap
 * their lines in code fences, and returns it as one string. buildReport walks the device, display,
 * memory, output, home, takeover, settings, update, brightness, input, profile, package and log
 * sections in a fixed order, appending each to one StringBuilder. Settings reads go through three
 * helpers that return null for an unset key and "unreadable" when the read throws. Each log line
 * passes through redactLine before it is appended, and logcat is read by a child process. The
 * object keeps no state between calls besides its constant lists and regexes.
 */
package aerial.mitv

import app.core.AppHelper
import app.orchard.tv.guard.HomeGuardService
import app.refresh.WeatherRepository
import app.restriction.AppSettings
import app.tv.AdbState
import app.tv.HomeGuardUtilKt as HomeGuardUtil
import app.tv.settings.TvUiUtils
import updates.AerialUpdater
import updates.SelfCompileHelper
import app.wallpaper.FilmGlass
import app.wallpaper2.FilmStore
import app.wallpaper2.PosterStore
import app.wallpaper2.WallpaperController

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.tv.TvInputInfo
import android.media.tv.TvInputManager
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.profileinstaller.ProfileVerifier

import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONObject

/**
 * Stateless singleton; its only fields are the package list, the log tag list and the three
 * redaction regexes.
 */
object DiagnosticReport {
	/**
	 * Each package here that is installed gets one line in the Packages section; a package that is
	 * not installed is skipped silently.
	 */
	val TV_HOME_PACKAGES = listOf(
		"com.mitv.tvhome", "com.xiaomi.mitv.settings",
		"com.xiaomi.mitv.tvplayer", "com.xiaomi.mitv.hyper.screensaver", "com.tcl.settings", "com.tcl.tv",
		"com.tcl.MultiScreenInteraction_TV", "com.tcl.appmarket2", "com.hisense.vidaaassistant",
		"com.jamdeo.tv.vod", "com.tianci.tv", "com.skyworth.tv", "com.coocaa.os.launcher", "com.konka.tvsettings",
		"com.stv.deskplatform", "com.sony.dtv.configsettings", "com.google.android.tvlauncher",
		"com.google.android.apps.tv.launcherx", "com.android.tv.settings", "com.dangbeimarket",
	)

	/**
	 * Lets Java callers reach buildReport as a static method of DiagnosticReport.
	 */
	@JvmStatic
	fun buildReport(context: Context): String {
		// Each section appends its heading, opens a fence and closes it with a fence and a blank
		// line, so the fences stay paired in the output.
		val out = StringBuilder()
		out.appendLine("### Aerial diagnostics")
		out.appendLine()
		out.appendLine("```")
		val packageManager = context.packageManager
		val packageName = context.packageName
		// From API 30 the installer comes from getInstallSourceInfo, and earlier from the
		// deprecated call; any throw leaves null, which prints as "-".
		val installer = try {
			if (Build.VERSION.SDK_INT >= 30) context.packageManager.getInstallSourceInfo(context.packageName)
				.installingPackageName
			else
				@Suppress("DEPRECATION") context.packageManager.getInstallerPackageName(context.packageName)
		} catch (_: Throwable) {
			null
		}
		out.appendLine(
			"Aerial      1.0.5 (6) standard, package $packageName, " +
				"installer ${installer ?: "-"}"
		)
		out.appendLine("Device      ${Build.MANUFACTURER} / ${Build.BRAND} / ${Build.MODEL} " +
			"(device ${Build.DEVICE}, product ${Build.PRODUCT}, hardware ${Build.HARDWARE}, board ${Build.BOARD})")
		out.appendLine(
			"Android     ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})" +
				(if (Build.VERSION.SDK_INT >= 23) ", patch ${Build.VERSION.SECURITY_PATCH}" else "")
		)
		out.appendLine("Build       ${Build.DISPLAY}")
		out.appendLine("Fingerprint ${Build.FINGERPRINT}")
		// SystemProperties is reached by reflection, so a failed lookup or an empty value hits
		// continue and that property is left out.
		for (prop in listOf("ro.board.platform", "ro.product.cpu.abi", "ro.config.low_ram", "ro.build.characteristics", "persist.vt.use_home_pkg")) {
			val value = runCatching {
				Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
					.invoke(null, prop) as String
			}.getOrNull()?.ifEmpty { null } ?: continue
			out.appendLine("  $prop = $value")
		}
		// The display comes from WindowManager's defaultDisplay; a missing service makes the whole
		// Screen value "-".
		val displayManager = ContextCompat.getSystemService(context, WindowManager::class.java)
		val display = displayManager?.defaultDisplay
		val screen = display?.let { d ->
			val real = DisplayMetrics()
			d.getRealMetrics(real)
			// Modes exist from API 23 and print as width x height @ rounded rate, for example
			// "3840x2160@60".
			val modes = if (Build.VERSION.SDK_INT >= 23)
				d.supportedModes.joinToString { m -> "${m.physicalWidth}x${m.physicalHeight}@${"%.0f".format(m.refreshRate)}" }
			else "-"
			// The resources' metrics give the app window size, which can differ from the real size
			// above; both are printed next to WallpaperController's picture size.
			val dm = context.resources.displayMetrics
			"${real.widthPixels}x${real.heightPixels} ${real.densityDpi}dpi " +
				"${"%.0f".format(d.refreshRate)}Hz; modes $modes\n" +
				"            window ${dm.widthPixels}x${dm.heightPixels}, pictures " +
				"${WallpaperController.screenWidth}x${WallpaperController.screenHeight}"
		} ?: "-"
		out.appendLine("Screen      $screen")
		val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)
		val memory = activityManager?.let { am ->
			val info = ActivityManager.MemoryInfo()
			// totalMem is in bytes; integer division by 1048576 gives whole MB, so 2147483648
			// prints as 2048.
			am.getMemoryInfo(info)
			"${info.totalMem / 1048576} MB, low-RAM device=${am.isLowRamDevice}"
		} ?: "-"
		out.appendLine("Memory      $memory")
		// hdmi_cec is checked by its feature string, while the other three use PackageManager
		// constants.
		val features = listOf(
			"live_tv" to PackageManager.FEATURE_LIVE_TV,
			"leanback" to PackageManager.FEATURE_LEANBACK,
			"hdmi_cec" to "android.hardware.hdmi.cec",
			"television" to PackageManager.FEATURE_TELEVISION,
		).joinToString(" ") { (name, feature) -> "$name=${packageManager.hasSystemFeature(feature)}" }
		val playbackBox = AppHelper.isPlaybackBox()
		val hdmiDevice = AppHelper.getSystemProperty("ro.hdmi.device_type").orEmpty().ifEmpty { "-" }
		val characteristics = AppHelper.getSystemProperty("ro.build.characteristics").orEmpty().ifEmpty { "-" }
		val fixedVolume = AppHelper.isVolumeFixed(context)
		// A null receiver returns the sticky battery intent without registering anything; extras
		// that are absent read as -1, or false for present.
		val battery = runCatching {
			context.registerReceiver(null, android.content.IntentFilter(android.content.Intent.ACTION_BATTERY_CHANGED))
		}.getOrNull()?.let { b ->
			val level = b.getIntExtra(android.os.BatteryManager.EXTRA_LEVEL, -1)
			val scale = b.getIntExtra(android.os.BatteryManager.EXTRA_SCALE, -1)
			"present=${b.getBooleanExtra(android.os.BatteryManager.EXTRA_PRESENT, false)} " +
				"level=$level/$scale " +
				"plugged=${b.getIntExtra(android.os.BatteryManager.EXTRA_PLUGGED, -1)} " +
				"status=${b.getIntExtra(android.os.BatteryManager.EXTRA_STATUS, -1)}"
		} ?: "-"
		out.appendLine(
			"Output      playback_device=$playbackBox (hdmi device_type=$hdmiDevice, " +
				"characteristics=$characteristics) volume_fixed=$fixedVolume\n" +
				"            features $features; battery $battery"
		)
		out.appendLine("Network     ${TvInputSources.getNetworkStatus(context)}")

		out.appendLine("```")
		out.appendLine()
		out.appendLine("**Apple Remote**")
		out.appendLine("```")
		// The log list is copied under its own lock; the last 600 lines are filtered to remote
		// events and at most the last 100 are kept.
		val remotePresses = synchronized(AerialLog.logLines) { AerialLog.logLines.takeLast(600) }
			.filter { it.contains("AppleRemote ") }
			.takeLast(100)
		if (remotePresses.isEmpty()) out.appendLine("No Apple Remote events captured in this process.")
		else for (line in remotePresses) out.appendLine(redactLine(line))

		out.appendLine("```")
		out.appendLine()
		out.appendLine("**Home**")
		out.appendLine("```")
		// resolveActivity with MATCH_DEFAULT_ONLY gives what the Home intent opens now, and
		// queryIntentActivities lists every candidate with its priority.
		val homeIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
		val defaultHome = packageManager.resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY)
			?.activityInfo
		out.appendLine(
			"Resolves to ${defaultHome?.let { "${it.packageName}/${it.name}" } ?: "-"}  " +
				"(${TvInputSources.getHomeState(context)})"
		)
		// A throwing query yields an empty list, so no candidate lines appear.
		val homeActivities = runCatching { packageManager.queryIntentActivities(homeIntent, 0) }.getOrElse { emptyList() }
		for (resolved in homeActivities) {
			val activity = resolved.activityInfo
			out.appendLine("  candidate ${activity.packageName}/${activity.name} priority=${resolved.priority}")
		}
		// When the guard service has no instance the map is empty and no lines are written.
		for ((pkg, components) in HomeGuardService.instance?.homeActivitiesByPackage ?: emptyMap()) {
			out.appendLine("  guard keeps away $pkg: ${components.joinToString()}")
		}

		out.appendLine("```")
		out.appendLine()
		out.appendLine("**Takeover**")
		out.appendLine("```")
		// The setting is a list of flattened component names; any entry starting with this package
		// followed by "/" counts as enabled, while null or "unreadable" counts as disabled.
		val enabledAccessibility = readSecureSetting(context, "enabled_accessibility_services")
		val homeGuardEnabled = enabledAccessibility != null &&
			enabledAccessibility.contains("${context.packageName}/")
		out.appendLine(
			"Home Guard  enabled=$homeGuardEnabled running=${HomeGuardUtil.isServiceBound()}"
		)
		out.appendLine("  accessibility services: ${enabledAccessibility ?: "-"}")

		val listeners = NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)
		// Only a bucket is printed: 5 recorded revivals show as "3 or more", and 2 as "fewer than
		// 3".
		val revivals = AdbState.takeoverRevivedAt(context, System.currentTimeMillis()).size
		out.appendLine("Revival     notification listener allowed=$listeners, revivals in 10 min=${if (revivals >= 3) "3 or more" else "fewer than 3"}")

		val secveSettings = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_SECURE_SETTINGS") ==
			PackageManager.PERMISSION_GRANTED
		// Below API 23 the overlay and write-settings grants come with the install, and below API
		// 26 there is no per-app install toggle, so those cases print true.
		val overlay = Build.VERSION.SDK_INT < 23 || android.provider.Settings.canDrawOverlays(context)
		val writeSettings = Build.VERSION.SDK_INT < 23 || android.provider.Settings.System.canWrite(context)
		val installGrant = Build.VERSION.SDK_INT < 26 || packageManager.canRequestPackageInstalls()
		val location = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) ==
			PackageManager.PERMISSION_GRANTED
		val usageAccess = HomeGuardUtil.hasUsageStatsAccess(context)
		// The package source is only reported from Android 13 on
		val packageSource = if (Build.VERSION.SDK_INT >= 33) {
			" package_source=" + (runCatching { packageManager.getInstallSourceInfo(context.packageName).packageSource }.getOrNull()
				?.toString() ?: "unknown")
		} else ""
		out.appendLine(
			"Grants      WRITE_SECURE_SETTINGS=$secveSettings overlay=$overlay " +
				"WRITE_SETTINGS=$writeSettings install=$installGrant location=$location " +
				"usage=$usageAccess$packageSource"
		)
		// The check is repeated only when Home Guard is enabled, and a line is written only if at
		// least one grant is missing.
		if (homeGuardEnabled) {
			val missing = buildList {
				if (!HomeGuardUtil.hasUsageStatsAccess(context)) add("usage stats")
				if (!NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName))
					add("notification listener")
			}
			if (missing.isNotEmpty())
				out.appendLine("  Home Guard lacks: ${missing.joinToString()}; the install command's repair " +
					"(or a new install) grants them again")
		}

		out.appendLine("ADB         adb_enabled=${readGlobalSetting(context, "adb_enabled")} " +
			"keep_adb=${AdbState.isKeeping(context)} guard_off_in_standby=${AdbState.isStandbyHoldActive(context)}")

		out.appendLine("Screensaver enabled=${readSecureSetting(context, "screensaver_enabled")} " +
			"components=${readSecureSetting(context, "screensaver_components")} " +
			"Aerial's=${WallpaperController.currentMode()}")

		// The Boot app line appears only when at least one of the two component settings is set or
		// unreadable.
		val bootApp = readSystemSetting(context, "boot_app_componentname")
		val bootApp2 = readGlobalSetting(context, "aerial_boot_app_componentname")
		if (bootApp != null || bootApp2 != null)
			out.appendLine(
				"Boot app    boot_app_mode=${readSystemSetting(context, "boot_app_mode")} " +
					"boot_app_componentname=$bootApp; install.sh kept ${bootApp2 ?: "-"}"
			)
		out.appendLine("Sounds     sound_effects_enabled=${readSystemSetting(context, "sound_effects_enabled")}")

		// tier and title resolve through the private extensions at the end of the object, which
		// cast the untyped values.
		val effectsLevel = AppSettings.effectsKind.value.tier
		val liteEffects = AppSettings.usesLiteEffects()
		// This memory figure repeats the Memory section's total and adds the app's own low-end
		// decision, core count and per-app memory class.
		val memoryInfo = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).let { am ->
			val info = ActivityManager.MemoryInfo()
			am.getMemoryInfo(info)
			"low-end=${AppHelper.isLowRamDevice(context)} (low-RAM flag ${am.isLowRamDevice}, " +
				"${info.totalMem / 1048576} MB, ${Runtime.getRuntime().availableProcessors()} cores, " +
				"memory class ${am.memoryClass} MB)"
		}
		out.appendLine(
			"Effects     $effectsLevel, lite=$liteEffects; $memoryInfo"
		)

		// Prints the profile state and odex size from compileStatus, then the self-compile
		// helper's state.
		out.appendLine("Compiled    ${compileStatus(context)}; self compile ${SelfCompileHelper.describeState(context)}")

		out.appendLine("Frames      ${FrameStats.instance.summary()}")

		out.appendLine(
			"Settings    focus=${AppSettings.getFocusStyle().title} one_row=${AppSettings.oneRowHome.value} " +
				"columns=${AppSettings.getHomeColumns()} peek=${AppSettings.peekNextRow.value} " +
				"names=${AppSettings.allNamesVisible()} plate=${AppSettings.homePlate.value} " +
				"boot_source=${AppSettings.getBootSource() != null} boot_app=${AppSettings.getBootApp()}"
		)
		out.appendLine(
			"            clock_hours=${AppSettings.clockStyle.value.title} " +
				"home_locked=${AppSettings.homeLocked.value} photo_minutes=${AppSettings.photoMinutes.read()} " +
				"cec_switch=${AppSettings.getCecSwitch()} " +
				"hidden_sources=${AppSettings.getHiddenSources().size} " +
				"volume_external=${TvInputSources.getVolumeState(context)}"
		)

		// The Aerials line needs the poster cache stats; if they throw, it is skipped while the
		// indented wallpaper line below is still written.
		val rawPosterStats = runCatching { PosterStore.getCacheStats(context) }.getOrNull()
		if (rawPosterStats != null) {
			out.appendLine(
				"Aerials     quality=${AppSettings.getAerialQuality().value} " +
					"films=${FilmStore.selectedFilms(context).joinToString(",") { it.key }} " +
					"cache=${rawPosterStats.first / 1048576}/${rawPosterStats.second / 1048576} MB"
			)
		}
		out.appendLine(
			"            wallpaper=${WallpaperController.getSelectedId().substringAfter('/')} " +
				"always_moves=${AppSettings.wallpaperAlwaysMoves.value} " +
				"quality=${AppSettings.getAerialQuality().value} weather=${AppSettings.getShowWeather()} " +
				"saver_clock=${AppSettings.getScreensaverClock()} " +
				"saver_caption=${AppSettings.getScreensaverCaption()}"
		)
		// The film glass and weather lines appear only when the call succeeds and returns
		// non-null.
		runCatching { FilmGlass.describe(context) }.getOrNull()
			?.let { out.appendLine("            film glass $it") }
		runCatching { WeatherRepository.status() }.getOrNull()
			?.let { out.appendLine("Weather     $it") }

		out.appendLine("```")
		out.appendLine()
		out.appendLine("**Update check**")
		out.appendLine("```")
		// Preferences and release notes are read only once the updater reports it is initialized;
		// otherwise the single line reads "not initialized".
		out.appendLine(
			if (!AerialUpdater.initialized) "not initialized"
			else "known=${AerialUpdater.prefs.getString("latest", null) ?: "unknown"}; " +
				"notes=${AerialUpdater.releaseNotes.value.size}; ${AerialUpdater.updateChecker?.statusText}"
		)
		out.appendLine("```")
		out.appendLine()

		out.appendLine("**Brightness**")
		out.appendLine("```")
		// true when the backlight lookup, called with true, returns a level, and false when it
		// returns null.
		out.appendLine("Aerial can set it: ${BacklightUtils.getBacklightLevel(context, true) != null}")
		out.appendLine(
			"  global picture_backlight=${readGlobalSetting(context, "picture_backlight")} " +
				"xiaomi_picture_backlight=${readGlobalSetting(context, "xiaomi_picture_backlight")}  " +
				"system screen_brightness=${readSystemSetting(context, "screen_brightness")} mode=${readSystemSetting(context, "screen_brightness_mode")}"
		)
		out.appendLine("```")
		out.appendLine()

		out.appendLine("**Inputs**")
		out.appendLine("```")
		// System TV inputs come first, then the app's own source list, with its target component
		// or intent data, an optional numeric input and its id.
		for (line in listTvInputs(context)) out.appendLine(line)
		for (s in TvInputSources.listAllInputs(context))
			out.appendLine("  shown: ${s.deviceName} [${s.label}] connected=${s.connected} -> ${s.intent.component?.flattenToShortString() ?: s.intent.data}${s.getInputExtra()?.let { " input=${it.toInt()}" } ?: ""} id=${s.id}")
		// The HDMI order query runs for ports 1 to 4 only when Build.MANUFACTURER matches the
		// checked string, ignoring case.
		if (Build.MANUFACTURER.equals("xiaomi", ignoreCase = true))
			out.appendLine("  hdmiN_order: ${(1..4).joinToString(" ") { "$it=${TvInputSources.queryHdmiOrder(it)}" }}")
		out.appendLine("```")
		out.appendLine()

		val trim = TvUiUtils.getByModels(context)
		out.appendLine("**Device profile** (${trim.badge})")
		out.appendLine("```json")
		// The JSON starts with a models array holding the current model; the declared profile's
		// keys are then copied on top, so a declared "models" key replaces it.
		val tuple = JSONObject().put("models", JSONArray(listOf(Build.MODEL)))
		val declared = TvUiUtils.getProfile(context).toJson()
		for (key in declared.keys()) tuple.put(key, declared.get(key))
		out.appendLine(tuple.toString())
		out.appendLine("```")
		out.appendLine()

		out.appendLine("**Packages**")
		out.appendLine("```")
		for (pkg in TV_HOME_PACKAGES) {
			// getPackageInfo throws for a package that is not installed, which skips it; only an
			// explicit enabled == false adds "(disabled)".
			val info = runCatching { packageManager.getPackageInfo(pkg, 0) }.getOrNull() ?: continue
			out.appendLine("$pkg ${info.versionName}${if (info.applicationInfo?.enabled == false) " (disabled)" else ""}")
		}
		out.appendLine("```")
		out.appendLine()

		// The log sits in a collapsible block, leaving out remote events already shown above and
		// keeping the last 150 app lines, followed by redacted logcat.
		out.appendLine("<details><summary>Log</summary>")
		out.appendLine()
		out.appendLine("```")
		for (reportLine in AerialLog.recentLines()
			.filterNot { it.contains("AppleRemote ") }
			.takeLast(150)
		) out.appendLine(redactLine(reportLine))
		out.appendLine("--- logcat")
		for (reportLine in readLogcat()) out.appendLine(redactLine(reportLine))
		out.appendLine("```")
		out.appendLine()
		out.appendLine("</details>")
		return out.toString()
	}

	/**
	 * The three readers share one rule: null means the key is unset, and "unreadable" means the
	 * provider threw, so the report keeps the two apart.
	 */
	fun readGlobalSetting(context: Context, name: String): String? =
		runCatching { Settings.Global.getString(context.contentResolver, name) }.getOrElse { "unreadable" }

	fun readSecureSetting(context: Context, name: String): String? =
		runCatching { Settings.Secure.getString(context.contentResolver, name) }.getOrElse { "unreadable" }

	fun readSystemSetting(context: Context, name: String): String? =
		runCatching { Settings.System.getString(context.contentResolver, name) }.getOrElse { "unreadable" }

	/**
	 * readLogcat passes each tag at verbose level and silences every other tag with "*:S".
	 */
	val LOG_TAGS = listOf(
		"AerialGuard", "AerialUpdates", "AerialStream",
		"AerialWallpaper",
		"AerialKonkaSources",
		"AndroidRuntime",
	)

	/**
	 * "-d" dumps and exits, "-t 400" limits the dump to the last 400 entries, and at most the last
	 * 200 are kept; any failure becomes one line naming the exception.
	 */
	fun readLogcat(): List<String> = runCatching {
		val cmd = mutableListOf("logcat", "-d", "-v", "time", "-t", "400")
		cmd += LOG_TAGS.map { "$it:V" }
		cmd += "*:S"
		// stderr is merged into stdout, so logcat's own error text shows up as log lines.
		val process = ProcessBuilder(cmd).redirectErrorStream(true).start()
		val lines = process.inputStream.bufferedReader().use { it.readLines() }
		process.destroy()
		lines.takeLast(200)
	}.getOrElse { listOf("logcat unreadable: $it") }

	// Masks stream tokens, IP addresses and MAC addresses before the report is shared
	fun redactLine(line: String): String =
		MAC_ADDRESS.replace(
			IP_ADDRESS.replace(TOKEN_URL.replace(line, ":8790/<token>"), "<ip>"),
			"<mac>"
		)

	val IP_ADDRESS = Regex("""(?<![\w.])(\d{1,3}\.){3}\d{1,3}(?![\w.])""")
	/**
	 * Matches exactly six colon-separated hex pairs in any case, so "AA:bb:01:02:03:04" becomes
	 * "<mac>".
	 */
	val MAC_ADDRESS = Regex("""(?i)\b([0-9a-f]{2}:){5}[0-9a-f]{2}\b""")
	/**
	 * Replaces the path segment after ":8790/" up to the first non-word character.
	 */
	val TOKEN_URL = Regex(""":8790/\w+""")

	/**
	 * Waits at most 2 seconds for the profile status; a timeout or other throw prints its class
	 * name, such as "profile state unknown (TimeoutException)".
	 */
	fun compileStatus(context: Context): String {
		val profile = runCatching {
			val status = ProfileVerifier.getCompilationStatusAsync().get(2L, TimeUnit.SECONDS)
			val code = status.profileInstallResultCode
			// 262144 is the result code for an Android version without profile verification
			if (code == 262144) "profile state not readable on this Android"
			else "with profile=${status.isCompiledWithProfile}, profile waiting=${status.hasProfileEnqueuedForCompilation()}, code=$code"
		}.getOrElse { error -> "profile state unknown (${error.javaClass.simpleName})" }
		// The odex size is in bytes and printed in whole KB, so 5242880 shows as 5120 KB; null
		// prints "-".
		val odex = SelfCompileHelper.odexSize(context)?.let { "${it / 1024} KB" } ?: "-"
		return "$profile; odex $odex"
	}

	/**
	 * Returns a single explanatory line when there is no service, the list call throws, or the
	 * list is empty; otherwise it returns one line per input.
	 */
	fun listTvInputs(context: Context): List<String> {
		val tim = ContextCompat.getSystemService(context, TvInputManager::class.java)
			?: return listOf("no TvInputManager")
		val inputs = runCatching { tim.tvInputList }.getOrNull() ?: return listOf("TvInputManager refused the list")
		if (inputs.isEmpty()) return listOf("TvInputManager lists no inputs")
		return inputs.map { input ->
			val state = runCatching { tim.getInputState(input.id) }.getOrDefault(-1)
			val name = runCatching { input.loadLabel(context).toString() }.getOrDefault("?")
			// Known types get short names, and any other type is printed as its number.
			val type = when (input.type) {
				TvInputInfo.TYPE_TUNER -> "tuner"
				TvInputInfo.TYPE_COMPOSITE -> "composite"
				TvInputInfo.TYPE_SVIDEO -> "svideo"
				TvInputInfo.TYPE_COMPONENT -> "component"
				TvInputInfo.TYPE_VGA -> "vga"
				TvInputInfo.TYPE_DVI -> "dvi"
				TvInputInfo.TYPE_HDMI -> "hdmi"
				TvInputInfo.TYPE_DISPLAY_PORT -> "dp"
				else -> input.type.toString()
			}
			// Parent id and passthrough are appended only when present, so a plain HDMI input ends
			// right after its state.
			val parent = input.parentId?.let { " parent=$it" } ?: ""
			val passthrough = if (input.isPassthroughInput) " passthrough" else ""
			"${input.id} type=$type \"$name\" state=$state$parent$passthrough"
		}
	}

	/*
	 * AerialLog keeps its lines, and AppSettings its effects level and clock style, in untyped
	 * containers, so the report reads them as Any?; these hand on to what they hold.
	 */

	/** redactLine for a log line (a String). */
	fun redactLine(line: Any?): String = redactLine(line as String)

	/** A log line (a String) contains [text]. */
	private fun Any?.contains(text: String): Boolean = (this as CharSequence).contains(text, ignoreCase = false)

	/** AppSettings.effectsKind's value (a LoadAppTilesAction): its tier. */
	private val Any?.tier: String
		get() = (this as app.restriction.LoadAppTilesAction).tier

	/** AppSettings.clockStyle's value (an AerialFlows clock format): its title. */
	private val Any?.title: String
		get() = (this as app.restriction.AerialFlows).title
}
