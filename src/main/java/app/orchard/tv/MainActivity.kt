/*
 * The home-screen activity of a TV launcher. It draws the Compose home, launches apps and inputs,
 * runs the idle screensaver and filters remote keys around waking. onCreate first checks the user
 * lock: while locked it either hands the screen to a stock fallback home or shows a kept backdrop
 * and waits for USER_UNLOCKED, and once unlocked initialize runs a single time and replays the
 * onStart and onResume work those callbacks skipped. onStart/onStop register and unregister
 * broadcast receivers and the network callback in pairs, and onResume/onPause switch visibility
 * flags on shared singletons (kids timer, weather, update worker, guard service). Every key,
 * touch, resume and idle change goes through rescheduleScreensaver, which re-posts the start task
 * on mainHandler; startScreensaver and stopScreensaver toggle the view model's screensaverShown
 * flag and the window's keep-screen-on flag.
 */
package app.orchard.tv

import app.wallpaper2.WallpaperController as AerialMode
import aerial.SaverKind

import android.accessibilityservice.AccessibilityService
import android.app.ActivityOptions
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.L_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player

import app.orchard.tv.guard.HomeGuardService

import app.launcher.AppEntry
import apps.AppNames
import apps.Banners
import apps.DesignScale
import apps.IconLibrary
import apps.IconStore
import apps.IntentPolicy

import checks.CheckTask

import aerial.mitv.ActionReceiver
import device.AppLogger
import aerial.mitv.BootState
import aerial.mitv.CecTask
import device.ClipboardFallback
import aerial.mitv.CrashLogHandler
import aerial.mitv.BacklightUtils as Defaults
import device.DeviceTask
import aerial.mitv.DiagnosticReport
import aerial.mitv.DisplayModeFormatter
import watch.DreamLauncher
import aerial.mitv.EasySettingLauncher
import aerial.mitv.FrameMetricsListener
import aerial.mitv.FrameStats
import device.HomeHop
import aerial.mitv.InputAction
import device.KonkaInputs
import device.Launcher
import device.PendingSource
import aerial.mitv.SiloSwitchRedirector
import device.WhaleyDevice

import fonts.FontTask

import helpers.LaunchAction
import helpers.WhaleyLightStart

import home.AppsPage
import app.home.AppsViewModel
import home.DrawListener
import home.FirstDrawListener
import home.HomeJob
import home.HomeReceiver
import home.IntentTask
import home.NetworkWatcher
import home.SetupJob

import kotlin.concurrent.thread
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

import metrics.CanvasDensity

import org.json.JSONObject

import platform.Platform

import prefs.KidsMode
import prefs.Prefs
import prefs.SoundTheme

import apple.remote.AppleRemoteIdentity
import remote.RemotePhase

import resume.ResumeTask

import scaling.ScaledRoot

import sound.Sounds

import support.Startup

import tasks.ActivityTask

import ui.HomeScreen
import ui.OpenTargetJob
import ui.PlaybackCheck
import ui.PlayerHolder
import ui.Recents
import ui.RefreshJob
import app.wallpaper.ScaledBitmapCache

import updates.AerialUpdater
import updates.AppUpdateCheckWorker
import updates.HomePausedState
import updates.HomeShownState
import updates.UpdateTask

import watch.GuardBridge
import watch.GuardState
import watch.KidsTimer

import app.refresh.WeatherRepository

import java.io.File
import java.io.FileDescriptor
import java.io.PrintWriter

/**
 * Per-instance timing state for key filtering and launches lives in fields; state that must
 * outlive one instance (first resume, fallback home, wake key, dream failure) lives in the
 * companion object.
 */
class MainActivity : ComponentActivity() {
	/** Whether the TIME_TICK receiver is registered. */
	var clockTickReceiver = false

	/** True while the activity waits for the user to unlock the device. */
	var backlightStateInvalidated = false

	/** True once [initialize] has run. */
	var screensaverCheckStateErased: Boolean get() = setupDone; set(value) { setupDone = value }

	var stateCount = 0

	/**
	 * Counts dispatched key events; the count is read before it is incremented, so only the first
	 * 200 events of this instance are written to the log.
	 */
	var keyEventForwarder = 0

	/** Volume and mute state read at the last key-up. */
	var lastVolume: Pair<Int, Boolean>? = null

	/** [SystemClock.uptimeMillis] until which keys after a wake are dropped. */
	var keypadCode = 0L

	/** True while the touch gesture that ended the screensaver goes on. */
	var swallowingTouch = false

	/**
	 * Set by openApp once the kids and PIN checks pass; onNewIntent reads it to skip
	 * resetRequested, onPause copies it to lastHomePaused, and it is cleared by onNewIntent or by
	 * handleResume once more than 1000 ms have passed since appLaunchTime.
	 */
	var appLaunchPending = false

	/**
	 * Holds the screensaver, page, focus and resume flags that the Compose home observes and that
	 * the key, touch and lifecycle callbacks here write.
	 */
	val viewModel: AppsViewModel by viewModels()

	/**
	 * Registered in registerListeners for package added, removed, changed and replaced broadcasts,
	 * and unregistered in onStop.
	 */
	val screensaverString = HomeReceiver(1, this)
	/**
	 * Registered in initialize for the external-applications available and unavailable broadcasts;
	 * onDestroy unregisters it.
	 */
	val backlightState = HomeReceiver(0, this)
	/**
	 * Registered in registerListeners for volume and stream-mute changes, and unregistered in
	 * onStop.
	 */
	val externalChangeState = HomeReceiver(4, this)
	/**
	 * Registered in registerListeners for date, time and time-zone changes, not exported; onStop
	 * unregisters it.
	 */
	val screensaverCheck = ActionReceiver(1)
	/**
	 * Registered for TIME_TICK in handleResume, at most once because clockTickReceiver guards it,
	 * and unregistered in onPause.
	 */
	val idleTimerStarter = ActionReceiver(2)
	/**
	 * Network callback registered in registerListeners and unregistered in onStop.
	 */
	val wasLaunched = NetworkWatcher(this)
	/**
	 * Registered for USER_UNLOCKED only while the activity waits for unlock; initialize or
	 * onDestroy unregisters it.
	 */
	val bootScreenState = HomeReceiver(3, this)

	// Long.MIN_VALUE / 2: long ago, yet safe to subtract from.
	var internalTime = -4611686018427387904L

	/**
	 * Registered in initialize for SCREEN_ON and SCREEN_OFF and unregistered in onDestroy.
	 */
	val screenStateReceiver = HomeReceiver(2, this)

	/**
	 * Down time of the last press whose repeats were dropped, so the drop is logged once per press
	 * rather than once per repeat.
	 */
	var droppedRepeatDownTime = Long.MIN_VALUE
	/**
	 * Down time of the last first volume key-down; a repeat of a press that began earlier than
	 * this is dropped.
	 */
	var lastVolumeDownTime = Long.MIN_VALUE
	/**
	 * Event time of the last volume key-up; any repeat whose press began at or before it belongs
	 * to a finished press and is dropped.
	 */
	var keyTimestamp = Long.MIN_VALUE
	/**
	 * Down time of a volume press dropped because the volume had already moved; the repeats and
	 * the key-up of that press are consumed as well.
	 */
	var ignoredVolumeDownTime = Long.MIN_VALUE

	/**
	 * Every screensaver, wake and guard task posts here; removeCallbacks with the same Runnable
	 * instance is what cancels them, which is why the task fields below are created once per
	 * activity.
	 */
	val mainHandler = Handler(Looper.getMainLooper())
	/**
	 * Posted by rescheduleScreensaver after getScreensaverDelay and removed on each new input and
	 * in onPause.
	 */
	val slideshowStarter = ActivityTask(6, this)
	/**
	 * Posted 8000 ms before slideshowStarter, and only when the delay is longer than 8000 ms;
	 * removed together with it.
	 */
	val resetWatchdog = ActivityTask(7, this)
	/**
	 * Posted 500 ms after the guard brings the home back in onPause; handleResume and onStop
	 * remove it.
	 */
	val idleTimer = ActivityTask(8, this)
	/**
	 * Posted 4 hours (14400000 ms) after the in-app screensaver starts unless the screen is never
	 * turned off; stopScreensaver removes it.
	 */
	val resetWatchdogDelayed = ActivityTask(9, this)

	/** [SystemClock.uptimeMillis] at which the screensaver last started as the system's dream. */
	var homeTimePaused = -4611686018427387904L

	/**
	 * Posted 1500 ms after a resume that came within 1000 ms of the system dream starting; onPause
	 * removes it.
	 */
	val wakeTimeResetter = ActivityTask(1, this)

	/** The key whose press ended the screensaver; the rest of that press is dropped. */
	var swallowedKeyCode = -1

	/** Keys that went down here, so a key-up without its press can be told apart. */
	val exercisedKeyOut = HashSet<Int>()

	/**
	 * Uptime of the last openApp that passed its checks; handleResume clears appLaunchPending only
	 * once more than 1000 ms have passed since it.
	 */
	var appLaunchTime = -4611686018427387904L

	/** The handler other classes post to (the same object as [mainHandler]). */
	@JvmField
	val handler = mainHandler

	/** Draws counted by FirstDrawLogger; FrameLogger logs it. */
	@JvmField
	var pendingCount = 0

	/** True once [initialize] has run (Java reads it as a field). */
	@JvmField
	var setupDone = false

	/** The activity's tasks and receivers call the screensaver by this name. */
	fun showScreensaver(manual: Boolean) = startScreensaver(manual)

	/** Opens the boot target (a receiver's and MainActivityTask's name for [openTarget]). */
	fun wake(reason: String, force: Boolean) = openTarget(reason, force)

	/** Opens an app entry from the home screen ([openApp]). */
	fun launch(app: AppEntry, bounds: Rect?) = openApp(app, bounds)

	/** Starts an intent of the app menu (app details, uninstall) as [openSource] does. */
	fun launchIntent(intent: Intent) = openSource(intent)

	/** The unlock receiver's name for [initialize]. */
	fun refresh(savedInstanceState: Bundle?) = initialize(savedInstanceState)

	/**
	 * Picks how the idle screen appears. With the System kind, only a manual call acts, opening a
	 * preinstalled screensaver activity or the system dream. With Sleep on the automatic path it
	 * asks the guard to put the TV to sleep. Otherwise it tries the system dream when nothing
	 * plays and the dream is allowed, and it shows the in-app screensaver with keep-screen-on and
	 * the 4-hour task only when the dream is skipped or fails.
	 */
	fun startScreensaver(manual: Boolean) {
		Prefs.pendingSince = 0L
		if (KidsMode.isEnabled() && KidsMode.timerShown) {
			KidsMode.setTimerShown(false)
		}
		// With the System kind the in-app screensaver never shows; an automatic call (manual
		// false) returns here without doing anything.
		if (AerialMode.saverKind() == SaverKind.System) {
			if (manual) {
				var started = true
				// getPackageInfo throws when the package is missing, and runCatching turns that
				// into false.
				val installed = runCatching {
					packageManager.getPackageInfo("com.xiaomi.mitv.hyper.screensaver", 0)
				}.isSuccess
				if (installed) {
					val intent = Intent("android.intent.action.MAIN")
						.setClassName(
							"com.xiaomi.mitv.hyper.screensaver",
							"com.xiaomi.mitv.hyper.screensaver.MainActivity"
						)
						.putExtra("show_saver_list", false)
						.putExtra("show_widget_view", false)
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					// If the installed screensaver activity cannot be started, the system dream is
					// tried instead.
					if (runCatching { startActivity(intent) }.isFailure) {
						Log.w("AerialScreensaver", "could not open Xiaomi's screensaver")
						started = DreamLauncher.start(this)
					}
				} else {
					started = DreamLauncher.start(this)
				}
				if (!started) {
					AppLogger.d("no system screensaver to start")
				}
			}
			return
		}

		// Sleep applies only to automatic starts; a manual start skips this and goes on to the
		// dream or the in-app screensaver.
		if (AerialMode.saverKind() == SaverKind.Sleep && !manual) {
			if (GuardBridge.sleepVia("screensaver")) {
				return
			}
			AppLogger.d("standby chosen, but the guard cannot put the TV to sleep; the clock instead")
		}
		// The dream is tried only when nothing is playing, the dream has not been disabled after a
		// failure, Platform.activeCount is below 2 and DreamLauncher reports a dream available.
		if (!PlaybackCheck.isPlaying(this)
			&& !(dreamDisabled || Platform.activeCount(this) >= 2)
			&& DreamLauncher.isAvailable(this)
		) {
			// Pauses the holder's player before the dream; if the dream fails to start, the player
			// is prepared again when idle and set to play, so playback resumes under the in-app
			// screensaver.
			PlayerHolder.current?.pause()
			if (DreamLauncher.start(this)) {
				AppLogger.d("screensaver starts as the system's dream")
				// homeTimePaused lets handleResume recognise a resume caused by the dream ending;
				// startedAt and focusLostAt (-1 meaning no loss seen yet) feed
				// onWindowFocusChanged.
				homeTimePaused = SystemClock.uptimeMillis()
				DreamLauncher.startedAt = SystemClock.elapsedRealtime()
				DreamLauncher.focusLostAt = -1L
				return
			}
			PlayerHolder.current?.player?.let { player ->
				if (player.playbackState == Player.STATE_IDLE) {
					player.prepare()
				}
				player.playWhenReady = true
			}
		}
		AppLogger.d("screensaver starts (${AerialMode.saverKind()})")
		viewModel.screensaverShown.value = true
		val onIdle = L_2(1, this)
		val sdk = Build.VERSION.SDK_INT
		// Only on SDK 24 to 30 is the updater's idle task posted 20 s later with onIdle attached;
		// removing it first keeps only one copy pending.
		if (sdk in 24..30) {
			val handler = AerialUpdater.handler
			val task = AerialUpdater.idleTask
			handler.removeCallbacks(task)
			AerialUpdater.onIdle = onIdle
			handler.postDelayed(task, 20000L)
		}
		// Keeps the panel on while the in-app screensaver shows; stopScreensaver clears the flag.
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
		if (!isScreenNeverOff()) {
			// With a screen-off timeout of a day or more no 4-hour task is posted, so the
			// screensaver can run without limit.
			mainHandler.postDelayed(resetWatchdogDelayed, 14400000L)
		}
	}

	/**
	 * Last resort: starts the entry's component in a new task, resetting the task if needed. It
	 * returns false when Platform.canLaunch refuses or startActivity throws.
	 */
	fun launchInNewTask(app: AppEntry): Boolean {
		if (!Platform.canLaunch(this)) {
			return false
		}
		return runCatching {
			startActivity(
				Intent("android.intent.action.MAIN")
					.setComponent(app.component)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
			)
		}.isSuccess
	}

	/**
	 * Starts the entry's launch intent. On SecurityException it searches the same package for an
	 * exported MAIN activity that needs no permission, or one this app holds, and whose class name
	 * is a proper prefix of the blocked one, taking the longest. For example, with a blocked
	 * com.x.ui.MainActivity and exported com.x.ui.Main and com.x.ui, it picks com.x.ui.Main. With
	 * no such activity, a failed start or any other exception, it falls back to launchInNewTask.
	 */
	fun launchApp(app: AppEntry): Boolean {
		val intent = app.launchIntent()
		val component = app.component
		return try {
			startActivity(intent)
			true
		} catch (e: SecurityException) {
			// The launcher activity needs a permission; look for an exported activity
			// of the same package whose name is a prefix of it.
			val activities = runCatching {
				// A failing query counts as no activities, which leads straight to
				// launchInNewTask.
				packageManager.queryIntentActivities(
					Intent("android.intent.action.MAIN").setPackage(component.packageName),
					0
				)
			}.getOrNull() ?: emptyList()
			// Keeps only exported activities whose permission is absent or granted to this app.
			val names = activities.mapNotNull { info ->
				val activityInfo = info.activityInfo
				if (activityInfo != null && activityInfo.exported) {
					val permission = activityInfo.permission
					if (permission == null
						|| ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
					) activityInfo.name else null
				} else null
			}
			val className = component.className
			// The blocked class itself is excluded so it is not retried, and the longest prefix is
			// chosen.
			val alias = names
				.filter { name -> name != className && className.startsWith(name) }
				.maxByOrNull { name -> name.length }
			val fallback = alias?.let { ComponentName(component.packageName, it) }
			AppLogger.d("${component.className} needs a permission; opening ${fallback?.className ?: "nothing"} instead")
			if (fallback != null && runCatching {
					startActivity(
						Intent("android.intent.action.MAIN")
							.setComponent(fallback)
							.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					)
				}.isSuccess
			) {
				true
			} else {
				// No alias, or the alias failed to start.
				launchInNewTask(app)
			}
		} catch (e: Exception) {
			launchInNewTask(app)
		}
	}

	/**
	 * Work done in onStart, also replayed by initialize when the activity was started while still
	 * locked. Each receiver and the network callback registered here is unregistered in onStop, so
	 * the two methods must stay paired.
	 */
	fun registerListeners() {
		AppLogger.d("onStart")
		// The remote identity service is restarted only when it is enabled and its phase is Off or
		// Error, so one that is already running is left alone.
		if (AppleRemoteIdentity.isEnabled(this)) {
			val phase = (AppleRemoteIdentity.state.value as apple.remote.State).phase
			if (phase == RemotePhase.Off || phase == RemotePhase.Error) {
				Log.i("AppleRemoteIdentity", "Starting from unlocked home")
				AppleRemoteIdentity.start(this)
			}
		}
		// Marks the updater visible and cancels the stop task that onStop posts 20 s after
		// leaving, so a quick return keeps the updater running.
		AerialUpdater.start(this)
		AerialUpdater.visible = true
		AerialUpdater.handler.removeCallbacks(AerialUpdater.stopTask)
		// HomeJob runs on IO with variant 2 here; handleResume uses 0 and initialize uses 1.
		lifecycleScope.launch(Dispatchers.IO, block = HomeJob(this, null, 2))
		GuardState.onStart(this)
		mainHandler.postDelayed(ActivityTask(2, this), 5000L)
		viewModel.refreshApps()

		// Package broadcasts carry package: URIs, so the filter needs the "package" data scheme to
		// match them at all.
		val packages = IntentFilter().apply {
			addAction("android.intent.action.PACKAGE_ADDED")
			addAction("android.intent.action.PACKAGE_REMOVED")
			addAction("android.intent.action.PACKAGE_CHANGED")
			addAction("android.intent.action.PACKAGE_REPLACED")
			addDataScheme("package")
		}
		ContextCompat.registerReceiver(this, screensaverString, packages, ContextCompat.RECEIVER_EXPORTED)

		val volume = IntentFilter("android.media.VOLUME_CHANGED_ACTION").apply {
			addAction("android.media.STREAM_MUTE_CHANGED_ACTION")
		}
		ContextCompat.registerReceiver(this, externalChangeState, volume, ContextCompat.RECEIVER_EXPORTED)

		val time = IntentFilter().apply {
			addAction("android.intent.action.DATE_CHANGED")
			addAction("android.intent.action.TIME_SET")
			addAction("android.intent.action.TIMEZONE_CHANGED")
		}
		ContextCompat.registerReceiver(this, screensaverCheck, time, ContextCompat.RECEIVER_NOT_EXPORTED)

		// On SDK 24 and above the default network is tracked; older releases use a request for all
		// networks with NOT_RESTRICTED removed, so restricted networks match too.
		ContextCompat.getSystemService(this, ConnectivityManager::class.java)?.let { manager ->
			if (Build.VERSION.SDK_INT >= 24) {
				manager.registerDefaultNetworkCallback(wasLaunched)
			} else {
				manager.registerNetworkCallback(
					NetworkRequest.Builder()
						.removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
						.build(),
					wasLaunched
				)
			}
		}

		// Unpauses and refreshes the aerial mode and the weather whenever the home becomes
		// started.
		AerialMode.setPaused(false)
		AerialMode.refresh()
		WeatherRepository.refresh(false)
		AppUpdateCheckWorker.check()
	}

	/** The music stream's volume and mute state, or null if it cannot be read. */
	fun readVolume(): Pair<Int, Boolean>? {
		// A missing AudioManager or a throwing read gives null, and dispatchKeyEvent then skips
		// its volume comparison; below SDK 23 mute always reads false. Pair equality compares both
		// level and mute.
		val manager = ContextCompat.getSystemService(this, AudioManager::class.java) ?: return null
		return runCatching {
			Pair(
				manager.getStreamVolume(AudioManager.STREAM_MUSIC),
				Build.VERSION.SDK_INT >= 23 && manager.isStreamMute(AudioManager.STREAM_MUSIC)
			)
		}.getOrNull()
	}

	/**
	 * Filters keys in stages. While locked, everything goes to super. After that it drops the rest
	 * of the press that woke the dream, filters stale or already-applied volume events, logs,
	 * restarts the screensaver wait and tracks which keys went down here. It plays navigation
	 * sounds, lets a running screensaver consume or end on the key, and finally drops keys that
	 * arrive within 400 ms of a wake.
	 */
	override fun dispatchKeyEvent(event: KeyEvent): Boolean {
		if (backlightStateInvalidated) return super.dispatchKeyEvent(event)

		// An up ends the remembered press and a repeat is dropped; a fresh down (repeat 0) with
		// the same code is a new press, so the mark is cleared and the event goes on.
		if (event.keyCode == wakeKeyCode) {
			AppLogger.d(
				"key ${KeyEvent.keyCodeToString(event.keyCode)} #${event.repeatCount}" +
						" is the rest of the press that woke the dream"
			)
			if (event.action == KeyEvent.ACTION_UP) {
				wakeKeyCode = -1
				return true
			}
			if (event.repeatCount > 0) {
				return true
			}
			wakeKeyCode = -1
		}

		// Key-ups of other keys store the volume, giving the next first volume-down a baseline to
		// compare against.
		if (event.keyCode != KeyEvent.KEYCODE_VOLUME_UP && event.keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
			if (event.action == KeyEvent.ACTION_UP) {
				lastVolume = readVolume()
			}
		} else {
			val key = KeyEvent.keyCodeToString(event.keyCode)
			if (event.action == KeyEvent.ACTION_UP) {
				// A volume key-up stamps keyTimestamp and refreshes the baseline before the
				// ignored-press check, so even a consumed up counts.
				keyTimestamp = event.eventTime
				lastVolume = readVolume()
				if (event.downTime == ignoredVolumeDownTime) {
					return true
				}
			} else if (event.action == KeyEvent.ACTION_DOWN) {
				if (event.repeatCount != 0) {
					if (event.downTime == ignoredVolumeDownTime) {
						return true
					}
					// Repeats only pass while they belong to a press that is still going on.
					val downTime = event.downTime
					// A repeat passes only if its press began after the last volume key-up, no
					// earlier than the last first-down seen here, after the guard service's
					// recorded down for this key and its volume-hold start, and the guard does not
					// block volume. For example, with the last key-up at 1000 ms, a repeat whose
					// press went down at 900 ms is dropped.
					val passes = keyTimestamp < downTime
							&& lastVolumeDownTime <= downTime
							&& (HomeGuardService.keyDownTimes[event.keyCode] ?: Long.MIN_VALUE) < downTime
							&& HomeGuardService.volumeHoldSince <= downTime
							&& !GuardBridge.blocksVolume(this)
					if (!passes) {
						// Logs only the first dropped repeat of each press.
						if (event.downTime != droppedRepeatDownTime) {
							droppedRepeatDownTime = event.downTime
							AppLogger.d("key $key #${event.repeatCount} repeats a press that is over; dropped")
						}
						return true
					}
				} else {
					// On a first down, if the volume already differs from the baseline taken at
					// the last key-up, the press has been applied elsewhere, so it is marked and
					// dropped together with its repeats and key-up. If either read fails, nothing
					// is compared and the key passes.
					lastVolumeDownTime = event.downTime
					val now = readVolume()
					val before = lastVolume
					if (now != null && before != null && now != before) {
						ignoredVolumeDownTime = event.downTime
						AppLogger.d("key $key down: the volume already moved ($before -> $now); dropped")
						return true
					}
				}
			}
		}

		// The count is compared before it is incremented, so events 0 to 199 are logged.
		if (keyEventForwarder++ < 200) {
			val key = KeyEvent.keyCodeToString(event.keyCode)
			val direction = if (event.action == KeyEvent.ACTION_DOWN) "down" else "up"
			val repeatCount = event.repeatCount
			val eventTime = event.eventTime
			val focused = currentFocus != null
			AppLogger.d("key $key $direction #$repeatCount at $eventTime, view focused $focused")
		}

		// Every key that gets this far, even one swallowed below, restarts the screensaver wait.
		rescheduleScreensaver()

		// Worked out before exercisedKeyOut changes: an up that was not canceled, for a key whose
		// down never passed through here.
		val liftedWithoutPress = event.action == KeyEvent.ACTION_UP
				&& !event.isCanceled
				&& !exercisedKeyOut.contains(event.keyCode)
		if (event.action == KeyEvent.ACTION_DOWN) {
			exercisedKeyOut.add(event.keyCode)
		} else {
			exercisedKeyOut.remove(event.keyCode)
		}

		// Sounds play only with the home in front and not for the key being swallowed. Back plays
		// once per press (FX_BACK from SDK 33); D-pad downs store their time and a direction 1 to
		// 4 (up, down, left, right) in Sounds.
		if (!viewModel.isScreensaverOn() && event.keyCode != swallowedKeyCode && event.action == KeyEvent.ACTION_DOWN) {
			when (event.keyCode) {
				KeyEvent.KEYCODE_BACK -> if (event.repeatCount == 0) {
					Sounds.play(
						if (Build.VERSION.SDK_INT >= 33) AudioManager.FX_BACK else AudioManager.FX_KEY_CLICK,
						InputAction.Back
					)
				}

				KeyEvent.KEYCODE_DPAD_UP -> {
					Sounds.lastNavTime = event.eventTime
					Sounds.lastNavDirection = 1
				}

				KeyEvent.KEYCODE_DPAD_DOWN -> {
					Sounds.lastNavTime = event.eventTime
					Sounds.lastNavDirection = 2
				}

				KeyEvent.KEYCODE_DPAD_LEFT -> {
					Sounds.lastNavTime = event.eventTime
					Sounds.lastNavDirection = 3
				}

				KeyEvent.KEYCODE_DPAD_RIGHT -> {
					Sounds.lastNavTime = event.eventTime
					Sounds.lastNavDirection = 4
				}
			}
		}

		// While the screensaver shows, its own key handler gets the first chance to consume the
		// event.
		if (viewModel.isScreensaverOn() && viewModel.saverKeys.onKey(event)) {
			return true
		}
		// An unmatched key-up also ends the screensaver; keypadCode then blocks keys for 400 ms.
		if (viewModel.isScreensaverOn() && liftedWithoutPress) {
			AppLogger.d(
				"key ${KeyEvent.keyCodeToString(event.keyCode)} lifted with no press; ending the screensaver"
			)
			stopScreensaver()
			keypadCode = SystemClock.uptimeMillis() + 400L
			return true
		}
		// Any key-down ends the screensaver and is swallowed with the rest of its press, so the
		// same press does not also act on the home.
		if (viewModel.isScreensaverOn() && event.action == KeyEvent.ACTION_DOWN) {
			stopScreensaver()
			swallowedKeyCode = event.keyCode
			keypadCode = SystemClock.uptimeMillis() + 400L
			return true
		}
		// Other keys pass unless they arrive before the later of keypadCode and lastWakeTime plus
		// 400 ms. For example, with keypadCode 0 and lastWakeTime 5000, keys are dropped until
		// 5400.
		if (event.keyCode != swallowedKeyCode) {
			if (event.eventTime < max(keypadCode, lastWakeTime + 400L)) {
				AppLogger.d("key ${KeyEvent.keyCodeToString(event.keyCode)} right after waking, ignored")
				return true
			}
			return super.dispatchKeyEvent(event)
		}
		// Every event of the swallowed key returns true; its up ends the swallowing.
		if (event.action == KeyEvent.ACTION_UP) {
			swallowedKeyCode = -1
		}
		return true
	}

	/**
	 * A touch down while the screensaver shows ends it, and the whole gesture is swallowed until
	 * up or cancel. Every touch, swallowed or not, restarts the screensaver wait; while locked,
	 * touches go straight to super.
	 */
	override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
		if (backlightStateInvalidated) return super.dispatchTouchEvent(ev)

		rescheduleScreensaver()
		if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
			swallowingTouch = viewModel.isScreensaverOn()
			if (swallowingTouch) {
				stopScreensaver()
			}
		}
		if (swallowingTouch) {
			if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
				swallowingTouch = false
			}
			return true
		}
		return super.dispatchTouchEvent(ev)
	}

	/**
	 * Adds to the default dumpsys output. Arguments containing "report" print only the diagnostic
	 * report. Otherwise it prints the guard state, a kids-mode line and the log buffer. Nothing is
	 * added while locked.
	 */
	override fun dump(prefix: String, fd: FileDescriptor?, writer: PrintWriter, args: Array<out String>?) {
		super.dump(prefix, fd, writer, args)
		if (backlightStateInvalidated) return
		if (args != null && "report" in args) {
			writer.print(DiagnosticReport.build(this))
			return
		}
		writer.println(GuardBridge.describe())
		val kids = if (!KidsMode.isEnabled()) {
			"Kids mode off"
		} else {
			val lock = KidsTimer.format(KidsMode.lockUntil())
			val name = KidsMode.profile().name
			val active = KidsMode.isActive()
			val allowed = KidsMode.allowed().size
			val block = KidsMode.blocksOthers()
			val rules = KidsMode.rules()
			// Minutes come from integer division and round down, so 125999 ms used prints 2.
			val used = KidsMode.usage().usedMs / 60000L
			val continuous = KidsMode.usage().continuousMs / 60000L
			val ticking = KidsTimer.ticking
			"Kids mode $name active=$active allowed=$allowed block=$block rules=$rules used=$used" +
					" min continuous=$continuous min lock=$lock ticking=$ticking"
		}
		writer.println(kids)
		AppLogger.dump(writer)
	}

	/**
	 * Returns the platform service when there is one; only a missing clipboard is replaced by
	 * ClipboardFallback.clipboard, and any other missing service stays null.
	 */
	override fun getSystemService(name: String): Any? {
		val systemService = super.getSystemService(name)
		if (systemService == null) {
			if (name == "clipboard") {
				return ClipboardFallback.clipboard
			}
			return null
		}
		return systemService
	}

	/** Lets the guard forget its Home when an input opens another launcher. */
	fun noteHomeLaunch(intent: Intent) {
		// Only explicit intents are checked; a target in another package that has a HOME activity
		// makes the guard forget its Home.
		val target = intent.component?.packageName ?: return
		if (target != packageName && isHomePackage(target)) {
			GuardBridge.forgetHome(this)
		}
	}

	/**
	 * When IntentPolicy.resolveFirst is set, an implicit intent becomes an explicit one for the
	 * resolved activity, keeping only its data and adding new-task flags, so its action, extras
	 * and categories are not carried over. Intents that cannot be resolved come back unchanged.
	 */
	fun resolveExplicitly(intent: Intent): Intent {
		if (IntentPolicy.resolveFirst && intent.component == null) {
			val info = runCatching {
				packageManager.resolveActivity(intent, 0)?.activityInfo
			}.getOrNull() ?: return intent
			return Intent()
				.setComponent(ComponentName(info.packageName, info.name))
				.setData(intent.data)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
		}
		return intent
	}

	/**
	 * Returns the screen-off timeout in ms only when DreamLauncher reports a dream available and
	 * the value is positive, and null otherwise.
	 */
	fun getScreenOffTimeout(): Long? {
		if (!DreamLauncher.isAvailable(this)) return null
		val timeout = runCatching {
			Settings.System.getLong(contentResolver, "screen_off_timeout")
		}.getOrNull()
		return timeout?.takeIf { it > 0L }
	}

	/**
	 * Returns null when the setting is missing, unreadable, zero or negative.
	 */
	fun getScreenSaverTimeout(): Long? {
		val timeout = runCatching {
			Settings.System.getLong(contentResolver, "screen_saver_timeout")
		}.getOrNull()
		return timeout?.takeIf { it > 0L }
	}

	/**
	 * Can be called any number of times: it always clears the flag, the 4-hour task and
	 * keep-screen-on, and logs only when the screensaver was on. rescheduleScreensaver may set
	 * keep-screen-on again afterwards.
	 */
	fun stopScreensaver() {
		if (viewModel.isScreensaverOn()) {
			AppLogger.d("screensaver ends")
		}
		viewModel.screensaverShown.value = false
		mainHandler.removeCallbacks(resetWatchdogDelayed)
		window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
	}

	/**
	 * Draws under the system bars and hides them; a swipe shows them only for a moment.
	 */
	fun configureWindowInsets() {
		WindowCompat.setDecorFitsSystemWindows(window, false)
		WindowInsetsControllerCompat(window, window.decorView).run {
			hide(WindowInsetsCompat.Type.systemBars())
			systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
		}
	}

	/**
	 * Before initialize the aerial mode has not been set up, so configuration changes are ignored.
	 */
	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		if (screensaverCheckStateErased) {
			AerialMode.onConfiguration(this)
		}
	}

	/**
	 * Installs the crash log handler once, so a recreated activity does not wrap it twice. When
	 * the user is unlocked, a fresh non-HOME MAIN start at task root relaunches through the HOME
	 * intent at most once per 10 s, then initialize runs. When locked, it hands the screen to a
	 * stock fallback home once per process, or shows the kept backdrop and waits for
	 * USER_UNLOCKED.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		val previous = Thread.getDefaultUncaughtExceptionHandler()
		if (previous !is CrashLogHandler) {
			Thread.setDefaultUncaughtExceptionHandler(CrashLogHandler(previous))
		}
		var handedOver = false
		if (GuardState.isUnlocked(this)) {
			super.onCreate(savedInstanceState)
			if (savedInstanceState == null) {
				val intent = intent
				var reopened = false
				// Only a plain launch (no action, or MAIN, without the HOME category) at the root
				// of its task is reopened as Home.
				if (intent != null
					&& (intent.action == null || intent.action == "android.intent.action.MAIN")
					&& !intent.hasCategory("android.intent.category.HOME") && isTaskRoot
				) {
					val homeIntent = Platform.homeIntent(this)
					if (homeIntent.hasCategory("android.intent.category.HOME")) {
						val now = SystemClock.elapsedRealtime()
						// At most one hop every ten seconds, so two launches cannot bounce forever.
						val hop = synchronized(HomeHop) {
							if (now - HomeHop.lastHopAt >= 10000L) {
								HomeHop.lastHopAt = now
								true
							} else false
						}
						if (!hop) {
							AppLogger.d("started as ${intent.categories} again right after reopening as Home; staying")
						} else {
							val categories = intent.categories
							val taskId = taskId
							AppLogger.d("started as $categories in task $taskId; reopening as Home")
							// The task is finished only after startActivity succeeds; if either
							// call throws, reopened stays false and the activity goes on to
							// initialize.
							reopened = runCatching {
								startActivity(homeIntent)
								finishAndRemoveTask()
								true
							}.getOrDefault(false)
						}
					}
				}
				if (reopened) {
					return
				}
			}
			// Once per boot on matching devices: the boot id is saved with commit, which is
			// synchronous, before the thread starts, so a recreation in the same boot sees it and
			// skips the thread.
			if (WhaleyDevice.isWhaley(this)) {
				val prefs = getSharedPreferences("system", 0)
				val bootId = BootState.bootId()
				val saved = prefs.getString("whaley_light_boot_id", null)
				if (bootId != null && !bootId.isBlank() && bootId != saved) {
					prefs.edit().putString("whaley_light_boot_id", bootId).commit()
					thread(name = "WhaleyLight", block = WhaleyLightStart(6))
				}
			}
			initialize(savedInstanceState)
			return
		}

		// While locked, the saved state is not restored.
		super.onCreate(null)
		// fallbackHomeTried is process-wide, so only the first locked create looks for a fallback
		// home.
		if (!fallbackHomeTried) {
			val homeIntent = Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME")
			val activities = runCatching {
				packageManager.queryIntentActivities(homeIntent, PackageManager.MATCH_SYSTEM_ONLY)
			}.getOrNull() ?: emptyList()
			// Takes a system-only HOME activity of another package whose class ends in
			// .FallbackHome and is not one of the listed stock names.
			val fallback = activities
				.map { it.activityInfo }
				.firstOrNull { info ->
					info.packageName != this@MainActivity.packageName
							&& info.name.endsWith(".FallbackHome")
							&& !fallbackHomes.contains(info.name)
				}
			if (fallback != null) {
				fallbackHomeTried = true
				val started = runCatching {
					startActivity(
						homeIntent
							.setClassName(fallback.packageName, fallback.name)
							.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					)
				}.isSuccess
				handedOver = started
				val outcome = if (started) "left to" else "could not start"
				AppLogger.d("onCreate before the user is unlocked; $outcome ${fallback.packageName}/${fallback.name}")
				if (started) {
					finish()
					val context = applicationContext
					// The task is posted with the application context, because this activity has
					// just been finished.
					Handler(Looper.getMainLooper()).postDelayed(UpdateTask(context, 6), 90000L)
				}
			}
		}
		// No hand-over happened: the window shows the kept image, or black when it is missing or
		// cannot be decoded, until USER_UNLOCKED arrives.
		if (!handedOver) {
			configureWindowInsets()
			backlightStateInvalidated = true
			AppLogger.d("onCreate before the user is unlocked; showing the kept backdrop")
			val bitmap = AerialMode.keptFile(this)
				?.takeIf { it.exists() }
				?.let { file -> runCatching { BitmapFactory.decodeFile(file.path) }.getOrNull() }
			window.setBackgroundDrawable(
				if (bitmap != null) BitmapDrawable(resources, bitmap) else ColorDrawable(Color.BLACK)
			)
			ContextCompat.registerReceiver(
				this,
				bootScreenState,
				IntentFilter("android.intent.action.USER_UNLOCKED"),
				ContextCompat.RECEIVER_EXPORTED
			)
			// Checked again after registering, so an unlock that happened between the first check
			// and the registration still runs initialize.
			if (GuardState.isUnlocked(this)) {
				initialize(null)
			}
		}
	}

	/**
	 * Each unregister is wrapped in runCatching: bootScreenState is registered only while locked,
	 * and the other two only after initialize.
	 */
	override fun onDestroy() {
		if (backlightStateInvalidated) {
			runCatching { unregisterReceiver(bootScreenState) }
		}
		runCatching { unregisterReceiver(screenStateReceiver) }
		runCatching { unregisterReceiver(backlightState) }
		super.onDestroy()
	}

	/**
	 * The wake extra opens the boot target, and the reopen-boot extra does so forced past the 15 s
	 * and once-per-boot checks. The preview action posts ActivityTask 5 and stops there. A HOME,
	 * MAIN or own explicit intent hides the screensaver and returns to the apps page with nothing
	 * focused or open; resetRequested is set only when no app launch is pending.
	 */
	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		if (backlightStateInvalidated) return

		AppLogger.d("onNewIntent ${intent.action}")
		if (intent.getBooleanExtra("app.orchard.tv.WOKE", false)) {
			openTarget("brought back on wake", false)
		}
		if (intent.getBooleanExtra("app.orchard.tv.REOPEN_BOOT", false)) {
			openTarget("covered by the stock launcher", true)
		}
		if (intent.action == "app.orchard.tv.PREVIEW_SCREENSAVER") {
			mainHandler.post(ActivityTask(5, this))
			return
		}
		// No action plus this package as component means the activity was started explicitly by
		// this app.
		val ownLaunch = intent.action == null && intent.component?.packageName == packageName
		if (intent.hasCategory("android.intent.category.HOME")
			|| intent.action == "android.intent.action.MAIN"
			|| ownLaunch
		) {
			val model = viewModel
			val launching = appLaunchPending
			model.screensaverShown.value = false
			Prefs.pendingSince = 0L
			model.page.value = AppsPage
			model.focusedApp.value = null
			model.openedFolder.value = null
			if (!launching) {
				model.resetRequested.value = true
			}
			appLaunchPending = false
		}
	}

	/**
	 * Undoes handleResume's marks (TIME_TICK receiver, kids timer, weather, update worker, guard
	 * foreground), then cancels the pending screensaver tasks and stops the screensaver.
	 */
	override fun onPause() {
		super.onPause()
		if (backlightStateInvalidated) return

		viewModel.isResumed.value = false
		if (clockTickReceiver) {
			runCatching { unregisterReceiver(idleTimerStarter) }
			clockTickReceiver = false
		}
		KidsTimer.homeVisible = false
		if (KidsTimer.pending != null) {
			KidsTimer.handler.post(DeviceTask(9))
		}
		WeatherRepository.setVisible(false)
		AppUpdateCheckWorker.homeVisible = false
		// channel.active has just been set to false, so this always logs "home paused".
		AppUpdateCheckWorker.channel?.let { channel ->
			if (channel.active) {
				channel.active = false
				channel.apply()
				channel.log(if (channel.active) "home resumed" else "home paused")
			}
		}
		// pausedAt is set only on the first pause of an armed pending update, so it keeps the
		// earliest time; handleResume measures 1500 ms from it.
		AppUpdateCheckWorker.pending?.takeIf { it.armed }?.let { pending ->
			if (!pending.paused) {
				pending.pausedAt = SystemClock.elapsedRealtime()
			}
			pending.paused = true
			AppUpdateCheckWorker.setState(HomePausedState)
		}
		AppLogger.d("onPause")
		// Remembers whether this pause came from an app launch started here.
		lastHomePaused = appLaunchPending
		GuardState.setForeground(this, false)
		HomeGuardService.homeResumed = false
		HomeGuardService.homePausedAt = SystemClock.uptimeMillis()
		HomeGuardService.instance?.let { service ->
			service.refresh()
			// If the guard asked for Home less than 400 ms ago, this pause is that request. The
			// guard brings the home back, the view model shows it returning, and idleTimer runs
			// 500 ms later unless onResume or onStop cancels it. Resetting homeRequestedAt makes
			// the request act only once.
			if (service.isActive() && SystemClock.uptimeMillis() - service.homeRequestedAt < 400L) {
				service.homeRequestedAt = -4611686018427387904L
				Log.i("AerialGuard", "Aerial paused for Home; bringing it back before the stock launcher shows")
				service.bringHomeBack()
				viewModel.guardReturning.value = true
				mainHandler.removeCallbacks(idleTimer)
				mainHandler.postDelayed(idleTimer, 500L)
			} else if (SystemClock.elapsedRealtime() < 180000L) {
				service.rearm()
			}
		}
		// Cancels both pending screensaver starts so none fires while another app is in front.
		mainHandler.removeCallbacks(slideshowStarter)
		mainHandler.removeCallbacks(wakeTimeResetter)
		stopScreensaver()
	}

	/**
	 * Skipped while locked; initialize calls handleResume after unlock if the activity is already
	 * resumed.
	 */
	override fun onResume() {
		super.onResume()
		if (backlightStateInvalidated) return
		handleResume()
	}

	/**
	 * Skipped while locked; initialize calls registerListeners after unlock if the activity is
	 * already started.
	 */
	override fun onStart() {
		super.onStart()
		if (backlightStateInvalidated) return
		registerListeners()
	}

	/**
	 * Posts the updater's stop task 20 s out (SDK 24 and above only), cancels idleTimer and
	 * unregisters what registerListeners registered. The three receivers are unregistered without
	 * runCatching, so registerListeners must have run first.
	 */
	override fun onStop() {
		super.onStop()
		if (backlightStateInvalidated) return

		AppLogger.d("onStop")
		AerialUpdater.visible = false
		val handler = AerialUpdater.handler
		val task = AerialUpdater.stopTask
		handler.removeCallbacks(task)
		if (Build.VERSION.SDK_INT >= 24) {
			handler.postDelayed(task, 20000L)
		}
		mainHandler.removeCallbacks(idleTimer)
		viewModel.guardReturning.value = false
		Prefs.pendingSince = 0L
		unregisterReceiver(screensaverString)
		unregisterReceiver(externalChangeState)
		unregisterReceiver(screensaverCheck)
		runCatching {
			ContextCompat.getSystemService(this, ConnectivityManager::class.java)
				?.unregisterNetworkCallback(wasLaunched)
		}
	}

	/**
	 * Clears both bitmap caches at RUNNING_LOW (10) and above, but not at UI_HIDDEN (20), which
	 * only reports that the UI left; levels 10, 15, 40, 60 and 80 clear them. The aerial cache is
	 * cleared while holding its own lock.
	 */
	override fun onTrimMemory(level: Int) {
		super.onTrimMemory(level)
		if (level >= TRIM_MEMORY_RUNNING_LOW && level != TRIM_MEMORY_UI_HIDDEN) {
			AppLogger.d("trim memory, level $level")
			val cache = AerialMode.cache
			synchronized(cache) {
				cache.clear()
			}
			ScaledBitmapCache.clear()
		}
	}

	override fun onWindowFocusChanged(hasFocus: Boolean) {
		super.onWindowFocusChanged(hasFocus)
		AppLogger.d("window focus $hasFocus")
		if (!hasFocus) {
			// Notes when the dream just started took the focus away.
			val startedAt = DreamLauncher.startedAt
			// Records focusLostAt only once (while it is still negative) and only when focus goes
			// within 5 s of the dream starting.
			if (startedAt >= 0L && DreamLauncher.focusLostAt < 0L && SystemClock.elapsedRealtime() - startedAt < 5000L) {
				DreamLauncher.focusLostAt = SystemClock.elapsedRealtime()
			}
		}
		// Losing focus after initialize while the in-app screensaver shows means another window
		// covered it, so it ends.
		if (screensaverCheckStateErased && !hasFocus && viewModel.canShowScreensaver() && viewModel.isScreensaverOn()) {
			AppLogger.d("a window came over the screensaver; ending it")
			stopScreensaver()
		}
	}

	/** True when the system would turn the screen off before our screensaver starts. */
	fun isSleepTimerNear(): Boolean {
		// Only applies when no screensaver timeout is set. For example, a 600000 ms screen-off
		// timeout with 10 screensaver minutes gives 600000 > 585000, which is true.
		if (getScreenSaverTimeout() == null) {
			val screenOff = getScreenOffTimeout()
			if (screenOff != null && Prefs.screensaverMinutes() * 60000L > screenOff - 15000L) {
				return true
			}
		}
		return false
	}

	/**
	 * Starts from the chosen minutes and, when a usable system timeout exists, shortens it to 15 s
	 * before that timeout but never below 30 s. The screen-off timeout is used only when the sleep
	 * timer is not near. For example, 10 minutes with a 300000 ms screensaver timeout gives
	 * min(600000, 285000) = 285000 ms.
	 */
	fun getScreensaverDelay(): Long {
		val chosen = Prefs.screensaverMinutes() * 60000L
		var timeout = getScreenSaverTimeout()
		if (timeout == null) {
			timeout = getScreenOffTimeout()
			if (timeout == null || isSleepTimerNear()) {
				timeout = null
			}
		}
		return if (timeout != null && timeout > 0L) {
			min(chosen, max(30000L, timeout - 15000L))
		} else {
			chosen
		}
	}

	/**
	 * True when any HOME activity belongs to the package; a failing query counts as false.
	 */
	fun isHomePackage(pkg: String): Boolean = runCatching {
		packageManager
			.queryIntentActivities(
				Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME"),
				0
			)
			.any { it.activityInfo.packageName == pkg }
	}.getOrDefault(false)

	/**
	 * Checks run in order. Kids mode blocks apps that are not allowed, or any app during a lock. A
	 * PIN-locked app asks for the PIN through a LaunchAction that continues later. Settings
	 * packages go to the easy-setting intent when one exists. Guarded apps go through the guard
	 * service. Everything else gets a scale-up animation from the tile and starts through the
	 * redirector or Startup's intent, with fallbacks on failure.
	 */
	fun openApp(app: AppEntry, bounds: Rect?) {
		if (KidsMode.isActive() && (!KidsMode.allowed().contains(app.packageName) || KidsMode.lockUntil() != null)) {
			AppLogger.d("kids: ${app.packageName} not opened")
			return
		}
		if (Prefs.pinEnabled() && Launcher.isLocked(this, app.packageName)) {
			viewModel.askPin(LaunchAction(this, app, bounds, 11))
			return
		}
		// Marks the launch so onNewIntent keeps the home as it is and handleResume clears the mark
		// only after 1000 ms.
		appLaunchPending = true
		appLaunchTime = SystemClock.uptimeMillis()
		val isSettings = setOf(
			"com.android.settings",
			"com.android.tv.settings",
			"com.changhong.easysetting"
		).contains(app.packageName)
		val settingsIntent = if (isSettings) EasySettingLauncher.intent(this, null) else null
		if (settingsIntent != null) {
			startSource(settingsIntent)
			return
		}
		if (GuardBridge.isGuarded(app.packageName)) {
			GuardBridge.forgetHome(null)
			val service = HomeGuardService.instance
			val opened: Boolean
			if (service == null) {
				opened = launchApp(app)
			} else {
				// If the guarded app is already in front, the guard's Home action is used (backAt
				// stamps the time). Otherwise it launches normally, and if that fails the Home
				// action's result decides. Only when neither opens does it fall through to the
				// generic path.
				var wentHome = false
				if (service.foregroundPackage() == app.packageName) {
					service.backAt = SystemClock.uptimeMillis()
					wentHome = service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME)
				}
				opened = if (wentHome) {
					true
				} else if (!launchApp(app)) {
					service.backAt = SystemClock.uptimeMillis()
					service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME)
				} else {
					true
				}
			}
			if (opened) {
				return
			}
		}

		var options: Bundle? = null
		if (bounds != null) {
			// Scale up from the tile as it looks when focused.
			val padX = (bounds.right - bounds.left) * 0.14999998f / 2.0f
			val padY = (bounds.bottom - bounds.top) * 0.14999998f / 2.0f
			val left = bounds.left - padX
			val top = bounds.top - padY
			options = ActivityOptions.makeScaleUpAnimation(
				window.decorView,
				left.toInt(),
				top.toInt(),
				(bounds.right + padX - left).toInt(),
				(bounds.bottom + padY - top).toInt()
			).toBundle()
			if (Build.VERSION.SDK_INT < 28) {
				options.remove("android:activity.packageName")
			}
		}
		// For one settings package, the launcher's settings targets are parked in PendingSource;
		// for any other app the list is emptied. setAt stamps the time either way.
		PendingSource.targets =
			if (app.packageName == "com.xiaomi.mitv.settings") Launcher.xiaomiSettingsTargets(this) else emptyList()
		PendingSource.setAt = SystemClock.uptimeMillis()
		// Inputs that the input helper recognises go through startSource, which switches them on a
		// background thread.
		if (app.inputId != null && KonkaInputs.isKonkaInput(app.launchIntent())) {
			startSource(app.launchIntent())
			return
		}
		try {
			Recents.record(this, app.launchIntent())
			if (app.inputId != null) {
				noteHomeLaunch(app.launchIntent())
			}
			// When the redirector does not take the intent, it starts through Startup.launchIntent
			// with the animation; when redirect returns true, nothing more happens here.
			if (!SiloSwitchRedirector.redirect(this, app.launchIntent())) {
				startActivity(Startup.launchIntent(this, app.launchIntent()), options)
				return
			}
		} catch (e: Exception) {
			// A failed input tries live TV and then the TV app first. After that, only a
			// SecurityException gets launchApp's alias search; any other failure, or a failed
			// retry, shows a toast with the app's label.
			if (app.inputId != null) {
				if (Launcher.openLiveTv(this, app.launchIntent()) || Launcher.openTvApp(this)) {
					return
				}
			}
			if (e !is SecurityException || !launchApp(app)) {
				Toast.makeText(this, getString(2131493051, app.label), Toast.LENGTH_SHORT).show()
				return
			}
			if (isHomePackage(app.packageName)) {
				GuardBridge.forgetHome(this)
			}
		}
	}

	/**
	 * Records the intent in Recents and tells the guard when an input opens another launcher.
	 * Recognised inputs are handed to a background thread (LaunchAction 10 with the application
	 * context); everything else goes to openSource.
	 */
	fun startSource(intent: Intent) {
		Recents.record(this, intent)
		if (intent.hasExtra("inputSrc")) {
			noteHomeLaunch(intent)
		}
		if (KonkaInputs.isKonkaInput(intent)) {
			val context = applicationContext
			thread(name = "AerialKonkaInput", block = LaunchAction(context, intent, this, 10))
			return
		}
		openSource(intent)
	}

	/** Opens the input or app chosen to start with the TV. */
	fun openTarget(reason: String, force: Boolean) {
		// Kids mode checks the app, or "input:<id>" when no app is set, against the allowed list.
		// For example, with no app and input hdmi1 it checks "input:hdmi1".
		val input = Prefs.bootInput()
		val app = Prefs.bootApp()
		if (input == null && app == null) {
			return
		}
		if (KidsMode.isActive() && !KidsMode.allowed().contains(app ?: "input:$input")) {
			AppLogger.d("$reason: ${input ?: app} is not in Kids mode; not opening it")
			return
		}
		// Non-forced opens within 15 s of the last one are skipped, and they also need
		// BootState.claimOpen to succeed; force skips both checks.
		if (!force && SystemClock.elapsedRealtime() - internalTime < 15000L) {
			AppLogger.d(
				"$reason: ${input ?: app} was opened ${(SystemClock.elapsedRealtime() - internalTime) / 1000} s ago; not again"
			)
			return
		}
		if (!force && !BootState.claimOpen(this)) {
			AppLogger.d("$reason: already opened ${input ?: app} since the TV came on")
			return
		}
		// Stamped before the job is launched, so a second call while the job runs already falls
		// inside the 15 s window.
		internalTime = SystemClock.elapsedRealtime()
		lifecycleScope.launch(block = OpenTargetJob(app, input, this, reason, force, null))
	}

	/**
	 * Stamps lastInput and cancels both pending tasks. If the screensaver may show and minutes is
	 * not 0, it posts slideshowStarter after getScreensaverDelay, and resetWatchdog 8 s earlier
	 * when the delay is longer than 8 s. If the screensaver may not show, nothing is re-posted.
	 */
	fun rescheduleScreensaver() {
		viewModel.lastInput.longValue = SystemClock.uptimeMillis()
		mainHandler.removeCallbacks(slideshowStarter)
		mainHandler.removeCallbacks(resetWatchdog)
		if (viewModel.canShowScreensaver()) {
			val never = Prefs.screensaverMinutes() == 0
			if (!never) {
				val delay = getScreensaverDelay()
				mainHandler.postDelayed(slideshowStarter, delay)
				if (delay > 8000L) {
					mainHandler.postDelayed(resetWatchdog, delay - 8000L)
				}
			}
			// Keep-screen-on is wanted only for kinds other than System: with minutes 0 when the
			// screen-off timeout is a day or more, otherwise when the system would sleep before
			// the screensaver. For example, minutes 0 with a timeout of 86400000 ms keeps the
			// screen on.
			val keepOn = AerialMode.saverKind() != SaverKind.System &&
					(if (never) isScreenNeverOff() else isSleepTimerNear())
			val flagged = (window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0
			if (keepOn && !flagged) {
				window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
				return
			}
			// The flag is cleared only when the screensaver is not showing, because
			// startScreensaver set it for the screensaver.
			if (!keepOn && flagged && !viewModel.isScreensaverOn()) {
				window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
			}
		}
	}

	/**
	 * Work done in onResume, also replayed by initialize after unlock. Marks the home visible to
	 * the shared singletons, registers TIME_TICK once, restarts the screensaver wait and lets the
	 * guard finish a recent return request. It resumes pending updates, and on the first resume in
	 * the process, within 3 minutes of its start, opens the boot target after a cold wake.
	 */
	fun handleResume() {
		viewModel.isResumed.value = true
		val power = ContextCompat.getSystemService(this, PowerManager::class.java)
		// A missing PowerManager counts as awake.
		viewModel.screenAsleep.value = power != null && !power.isInteractive
		lifecycleScope.launch(Dispatchers.IO, block = HomeJob(this, null, 0))
		CecTask.run(this)
		if (!clockTickReceiver) {
			ContextCompat.registerReceiver(
				this,
				idleTimerStarter,
				IntentFilter("android.intent.action.TIME_TICK"),
				ContextCompat.RECEIVER_NOT_EXPORTED
			)
			clockTickReceiver = true
		}
		KidsTimer.homeVisible = true
		if (KidsTimer.pending != null) {
			KidsTimer.handler.post(DeviceTask(9))
		}
		WeatherRepository.setVisible(true)
		mainHandler.removeCallbacks(idleTimer)
		viewModel.guardReturning.value = false
		AppLogger.d("onResume; screensaver after ${getScreensaverDelay() / 1000} s")
		// A resume within 1 s of the system dream starting schedules wakeTimeResetter 1.5 s later.
		if (SystemClock.uptimeMillis() - homeTimePaused < 1000L) {
			mainHandler.postDelayed(wakeTimeResetter, 1500L)
		}
		rescheduleScreensaver()
		GuardState.setForeground(this, true)
		HomeGuardService.homeResumed = true
		HomeGuardService.homeResumedAt = SystemClock.uptimeMillis()
		HomeGuardService.appContext = applicationContext
		GuardState.sync(this, null)
		HomeGuardService.instance?.let { service ->
			GuardState.attach(service)
			GuardBridge.note("Aerial back")
			service.refresh()
			// A return the guard asked for less than 2 s ago is carried out now, and the stamp is
			// reset so it runs only once.
			if (SystemClock.uptimeMillis() - service.returnRequestedAt < 2000L) {
				service.returnRequestedAt = -4611686018427387904L
				service.returnHome()
			}
		}
		AppUpdateCheckWorker.homeVisible = true
		AppUpdateCheckWorker.channel?.let { channel ->
			if (!channel.active) {
				channel.active = true
				channel.apply()
				channel.log(if (channel.active) "home resumed" else "home paused")
			}
		}
		if (AppUpdateCheckWorker.state() == HomePausedState) {
			AppUpdateCheckWorker.setState(HomeShownState)
		}
		// A pending update with its own onResume runs that. Otherwise an armed, paused one
		// resumes, delayed 1.5 s if it paused less than 1.5 s ago. Otherwise a running check goes
		// on.
		AppUpdateCheckWorker.pending?.let { pending ->
			val onResume = pending.onResume
			if (onResume != null) {
				onResume.run()
			} else if (pending.armed && pending.paused) {
				if (SystemClock.elapsedRealtime() - pending.pausedAt < 1500L) {
					AppUpdateCheckWorker.handler.postDelayed(ResumeTask(7, pending), 1500L)
				} else {
					AppUpdateCheckWorker.resume(pending.target)
				}
			} else if (pending.checking) {
				pending.check.run()
			}
		}
		val model = viewModel
		model.viewModelScope.launch(block = RefreshJob(model, null))
		// firstResumeDone is process-wide, so this runs on the first resume of the process only.
		if (!firstResumeDone) {
			firstResumeDone = true
			// Process age in ms. Below SDK 24 it is -1, which falls outside 0..180000, so the
			// cold-wake check never runs there.
			val sinceStart = if (Build.VERSION.SDK_INT >= 24) {
				SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()
			} else {
				-1L
			}
			if (sinceStart in 0L..180000L) {
				val prefs = getSharedPreferences("system", 0)
				val leftAsleep = prefs.getLong("boot_open_asleep", -1L)
				// elapsedRealtime minus uptimeMillis is the time spent in deep sleep since boot.
				// If it grew by more than 30 s since boot_open_asleep was saved, the TV slept in
				// between; for example, saved 10000 and now 45000 gives 35000 > 30000. The &&
				// binds before ||, so a cold wake from BootState is enough on its own.
				val asleep = SystemClock.elapsedRealtime() - SystemClock.uptimeMillis()
				if (leftAsleep >= 0L && asleep - leftAsleep > 30000L || BootState.isColdWake(prefs)) {
					openTarget("first in front after a cold wake", false)
				}
			}
		}
		// An app launched less than 1 s ago keeps its pending mark through this resume.
		if (SystemClock.uptimeMillis() - appLaunchTime > 1000L) {
			appLaunchPending = false
			lastHomePaused = false
		}
		// A source parked in PendingSource opens 400 ms after the resume through IntentTask 1.
		PendingSource.take()?.let { pending ->
			mainHandler.postDelayed(IntentTask(this, pending, 1), 400L)
		}
		GuardState.afterResume(this)
	}

	/**
	 * A timeout of a day (86400000 ms) or more counts as never off; a missing setting reads as 0,
	 * which counts as not never.
	 */
	fun isScreenNeverOff(): Boolean {
		val timeout = runCatching {
			Settings.System.getLong(contentResolver, "screen_off_timeout")
		}.getOrNull() ?: 0L
		return timeout >= 86400000L
	}

	/**
	 * Opens a screen the settings panel asked for (Bluetooth, network, device settings, an input)
	 * or a Konka input's page once the input is switched (AerialTransmitter 10): [openSource]; when
	 * it cannot be started, openSource tries the next candidate the panel parked in IntentBuffer
	 * (PendingSource). It is not [startSource], which hands a Konka input back to that switch.
	 */
	fun handleIntent(intent: Intent) = openSource(intent)

	/**
	 * Starts the intent, made explicit by resolveExplicitly when the policy asks, through
	 * Launcher.startInput. On failure, an intent whose data host is android.media.tv tries live TV
	 * and then the TV app. After that comes the next candidate parked in PendingSource, through
	 * startSource, and only then a toast.
	 */
	fun openSource(intent: Intent) {
		try {
			Launcher.startInput(this, resolveExplicitly(intent))
		} catch (e: Exception) {
			if (intent.data?.host == "android.media.tv"
				&& (Launcher.openLiveTv(this, intent) || Launcher.openTvApp(this))
			) {
				return
			}
			val pending = PendingSource.take()
			if (pending != null) {
				startSource(pending)
				return
			}
			Toast.makeText(this, 2131493226, Toast.LENGTH_SHORT).show()
		}
	}

	/**
	 * One-time setup: screensaverCheckStateErased is the same value as setupDone, so a second call
	 * returns at once. It leaves the locked state, sets up the singletons, window, frame tracking
	 * and content, and registers the two receivers onDestroy removes. It also opens the boot
	 * target when due, and replays the onStart and onResume work skipped while locked.
	 */
	fun initialize(savedInstanceState: Bundle?) {
		if (screensaverCheckStateErased) return
		screensaverCheckStateErased = true

		// Remembered before it is cleared, so the end of initialize knows whether to replay the
		// lifecycle work.
		val wasLocked = backlightStateInvalidated
		if (wasLocked) {
			backlightStateInvalidated = false
			runCatching { unregisterReceiver(bootScreenState) }
		}

		AppLogger.initialize(this)
		AppLogger.d(
			"onCreate ${intent.action} restored=${savedInstanceState != null}; " +
					AppLogger.buildAdditionalDebugInfo()
		)

		configureWindowInsets()

		val firstLaunch = savedInstanceState == null
		// Font loading is queued once per process on its own thread.
		if (!Startup.fontsQueued) {
			Startup.fontsQueued = true
			val context = applicationContext
			thread(name = "AerialFonts", block = FontTask(context, 2))
		}

		// Read once and used for the design scale, the software-layer choice and the ScaledRoot
		// wrapper.
		val stableDesignScale = Defaults.uhdScale(this)
		AerialMode.init(this)
		AerialMode.onConfiguration(this)
		WeatherRepository.init(this)
		AppUpdateCheckWorker.init(this)
		lifecycleScope.launch(Dispatchers.IO, block = HomeJob(this, null, 1))

		// Icon folders and the library index are set up once per process; the index is loaded only
		// if index.json exists and parses.
		if (IconStore.dir == null) {
			val dir = File(filesDir, "icons")
			dir.mkdirs()
			IconStore.dir = dir
		}

		// When parsing fails, icons, index and indexHash stay as they were.
		if (IconLibrary.dir == null) {
			val dir = File(filesDir, "library")
			dir.mkdirs()
			IconLibrary.dir = dir
			IconLibrary.prefs = applicationContext.getSharedPreferences("icon_library", 0)
			val text = File(dir, "index.json")
				.takeIf { it.exists() }
				?.readText()
			IconLibrary.parseIndex(text)?.let { loaded ->
				IconLibrary.icons = loaded.first
				IconLibrary.index = loaded.second
				IconLibrary.indexHash = IconLibrary.hash(text)
			}
		}

		Banners.init(this)

		// Saved names are a JSON object mapping id to name; unreadable JSON gives an empty map,
		// and blank names are dropped.
		if (AppNames.app == null) {
			val context = applicationContext
			AppNames.app = context
			val saved = runCatching {
				JSONObject(context.getSharedPreferences("settings", 0).getString("app_names", null) ?: "{}")
			}.getOrNull() ?: JSONObject()
			AppNames.names.value = saved
				.keys()
				.asSequence()
				.associateWith { id -> saved.optString(id) }
				.filterValues { name -> !name.isBlank() }
		}

		Prefs.load(this)
		KidsMode.load(this)
		KidsTimer.init(this)

		val displayMetrics = resources.displayMetrics
		DesignScale.scale = CanvasDensity.of(displayMetrics) * stableDesignScale
		// The tile is 222 design units wide for size 4 and 176 otherwise, times the scale, clamped
		// to 352..888 px, with a height of 9/16 in integer maths. For example, scale 2.0 and size
		// 4 give 444 × 249; at scale 1 the width clamps up to 352.
		val tileWidth = ((if (Prefs.tileSize() == 4) 222 else 176) * DesignScale.scale)
			.roundToInt()
			.coerceIn(352, 888)
		if (tileWidth != DesignScale.tileWidth) {
			DesignScale.tileWidth = tileWidth
			DesignScale.tileHeight = DesignScale.tileWidth * 9 / 16
		}

		if (Sounds.audioManager == null) {
			Sounds.audioManager = getSystemService("audio") as? AudioManager
		}
		if (Sounds.context == null) {
			Sounds.context = applicationContext
		}
		if (Prefs.soundTheme == SoundTheme.Aerial) {
			Sounds.load()
		}

		// True when the system animator scale is 0; HomeScreen receives it.
		val noAnimations = Settings.Global.getFloat(contentResolver, "animator_duration_scale", 1.0f) == 0.0f

		// Shows the aerial placeholder as the window background until Compose draws.
		AerialMode.placeholder()?.let { image ->
			window.setBackgroundDrawable(BitmapDrawable(resources, image.asAndroidBitmap()))
		}

		window.decorView.viewTreeObserver.addOnDrawListener(FirstDrawListener(this))

		// Switches to the fastest refresh rate the panel reaches seamlessly at this resolution.
		if (getSharedPreferences("system", 0).getBoolean("mode_switch", true)) {
			if (Build.VERSION.SDK_INT >= 31) {
				if (Prefs.liteEffects()) {
					AppLogger.d("refresh rate left as it is (lite effects)")
				} else {
					// Candidates share the current physical size, are at most 120.5 Hz and match a
					// seamless alternative rate within 0.5 Hz. The fastest is requested only if it
					// beats the current rate by more than 0.5 Hz; for example, at 60 Hz with 120
					// listed as seamless, the 120 Hz mode is requested.
					display?.let { screen ->
						val current = screen.mode
						val seamless = current.alternativeRefreshRates
						screen.supportedModes
							.filter { candidate ->
								candidate.physicalWidth == current.physicalWidth
										&& candidate.physicalHeight == current.physicalHeight
										&& candidate.refreshRate <= 120.5f
										&& seamless.any { rate -> abs(rate - candidate.refreshRate) < 0.5f }
							}
							.maxByOrNull { candidate -> candidate.refreshRate }
							?.takeIf { candidate -> candidate.refreshRate > current.refreshRate + 0.5f }
							?.let { target ->
								AppLogger.d(
									"refresh rate ${current.refreshRate} -> ${target.refreshRate} Hz (mode ${target.modeId})"
								)
								window.attributes = window.attributes.apply {
									preferredDisplayModeId = target.modeId
								}
							}
					}
				}
			}
		} else {
			AppLogger.d("refresh rate left as it is (mode_switch off)")
		}

		// The software layer is used only when the preference is on and the UHD scale is exactly
		// 1.
		if (getSharedPreferences("system", 0).getBoolean("soft_layer", false) && stableDesignScale == 1.0f) {
			window.decorView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
		}

		val window = window
		if (Build.VERSION.SDK_INT >= 24) {
			// A single frames HandlerThread per process is kept in FrameStats; each initialize
			// adds one listener on it, given the uptime plus 5000 ms.
			val frames = FrameStats.frameMetricsListener ?: HandlerThread("AerialFrames").also {
				it.start()
				FrameStats.frameMetricsListener = it
			}
			window.addOnFrameMetricsAvailableListener(
				FrameMetricsListener(SystemClock.uptimeMillis() + 5000L),
				Handler(frames.looper)
			)
		}

		val metrics = resources.displayMetrics
		var displayModeInfo: String? = null
		if (Build.VERSION.SDK_INT >= 23) {
			val screen = if (Build.VERSION.SDK_INT >= 30) display
			else @Suppress("DEPRECATION") windowManager.defaultDisplay
			if (screen != null) {
				val seamlessModes = if (Build.VERSION.SDK_INT >= 31) {
					screen.mode.alternativeRefreshRates.joinToString(", ")
				} else "?"
				val modes = screen.supportedModes.joinToString { mode -> DisplayModeFormatter(1).invoke(mode) as CharSequence }
				displayModeInfo = "mode ${screen.mode.modeId} ${screen.mode.physicalWidth}x" +
						"${screen.mode.physicalHeight}@${screen.mode.refreshRate} (seamless: $seamlessModes) of $modes"
			}
		}

		val width = metrics.widthPixels
		val height = metrics.heightPixels
		val density = metrics.densityDpi
		val canvasDensity = CanvasDensity.of(metrics)
		val uhd = Defaults.uhdScale(this)
		val uhdSource = Defaults.uhdSource
		// The renderer property is read by reflection only for the log; a failure logs null.
		val hwui = runCatching {
			Class.forName("android.os.SystemProperties")
				.getMethod("get", String::class.java)
				.invoke(null, "debug.hwui.renderer") as String
		}.getOrNull()
		val softLayer = getSharedPreferences("system", 0).getBoolean("soft_layer", false)
		val softClock = AppLogger.isSoftClock(this)
		val gles = AppLogger.glesVersion(this)
		val fadeOffscreen = getSharedPreferences("system", 0).getBoolean("saver_fade_offscreen", false)
		AppLogger.d(
			"display ${width}x$height ${density}dpi, canvas density $canvasDensity, uhd $uhd ($uhdSource);" +
					" $displayModeInfo; hwui $hwui, soft_layer=$softLayer, soft_clock=$softClock (gles $gles)," +
					" saver_fade_offscreen=$fadeOffscreen"
		)

		window.decorView.viewTreeObserver.addOnDrawListener(DrawListener(this))

		// CheckTask is posted at 2, 8, 14 … 116 s, 20 posts in all, each given its own delay in
		// seconds.
		for (delaySeconds in 2..120 step 6) {
			mainHandler.postDelayed(CheckTask(delaySeconds, this), delaySeconds * 1000L)
		}

		val content: @Composable () -> Unit = { HomeScreen(this, noAnimations) }
		val sdk = Build.VERSION.SDK_INT
		// With a design scale above 1 on SDK 29 and above, the Compose view is wrapped in
		// ScaledRoot at that scale; otherwise setContent is used directly.
		if (sdk >= 29 && stableDesignScale > 1.0f) {
			val view = ComposeView(this)
			view.setContent(content)
			setContentView(ScaledRoot(this, view, stableDesignScale))
		} else {
			setContent(content = content)
		}

		// Registered only once initialize runs, which is why onDestroy wraps its unregister in
		// runCatching.
		ContextCompat.registerReceiver(
			this,
			screenStateReceiver,
			IntentFilter("android.intent.action.SCREEN_ON").apply {
				addAction("android.intent.action.SCREEN_OFF")
			},
			ContextCompat.RECEIVER_NOT_EXPORTED
		)
		ContextCompat.registerReceiver(
			this,
			backlightState,
			IntentFilter("android.intent.action.EXTERNAL_APPLICATIONS_AVAILABLE").apply {
				addAction("android.intent.action.EXTERNAL_APPLICATIONS_UNAVAILABLE")
			},
			ContextCompat.RECEIVER_EXPORTED
		)

		// One-touch play from a CEC switch (nothing else registers its receiver).
		aerial.mitv.OneTouchPlay.register(this)

		if (WhaleyDevice.isWhaley(this)) {
			lifecycleScope.launch(block = SetupJob(this, null, 3))
		}
		lifecycleScope.launch(block = SetupJob(this, null, 5))
		// The key that closes an overlay comes while it is open, too early to count: the
		// screensaver's wait starts again once the home is idle.
		lifecycleScope.launch {
			// drop(1) skips the value present at collection start, so only later changes to true
			// restart the wait, and only while the activity is resumed.
			snapshotFlow { viewModel.canShowScreensaver() }.drop(1).filter { it }
				.collect { if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) rescheduleScreensaver() }
		}

		// The boot target opens only on a fresh create. More than 3 minutes after boot it is only
		// logged. On SDK 24 and above, boot_count lets it open once per boot even across process
		// restarts, and an unreadable count (-1) opens nothing. Below 24, every fresh create
		// within 3 minutes opens it.
		if (firstLaunch) {
			if (SystemClock.elapsedRealtime() > 180000L) {
				if (Prefs.bootInput() != null || Prefs.bootApp() != null) {
					AppLogger.d(
						"boot target: Home first created ${SystemClock.elapsedRealtime() / 1000} s after boot, too late to open it"
					)
				}
			} else if (sdk >= 24) {
				// Opens the target once per boot.
				val bootCount = Settings.Global.getInt(contentResolver, "boot_count", -1)
				val prefs = getSharedPreferences("system", 0)
				if (bootCount >= 0 && prefs.getInt("boot_source_boot", -2) != bootCount) {
					prefs.edit().putInt("boot_source_boot", bootCount).apply()
					openTarget("boot", false)
				}
			} else {
				openTarget("boot", false)
			}
		}

		if (intent.getBooleanExtra("app.orchard.tv.WOKE", false)) {
			openTarget("brought back on wake", false)
		}
		if (intent.getBooleanExtra("app.orchard.tv.REOPEN_BOOT", false)) {
			openTarget("covered by the stock launcher", true)
		}

		// Started or resumed while locked: catch up on what those callbacks skipped.
		if (wasLocked) {
			// The lifecycle state shows which callbacks already returned early: registerListeners
			// runs only once STARTED, and handleResume only once RESUMED.
			if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
				registerListeners()
			}
			if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
				handleResume()
			}
		}
	}

	/**
	 * Process-wide state shared by every instance of the activity and read or set by other
	 * classes.
	 */
	companion object {
		/**
		 * Set when the system dream fails; startScreensaver then skips the dream and goes straight
		 * to the in-app screensaver.
		 */
		@JvmField
		var dreamDisabled = false

		/** recordDreamFailure's name for [dreamDisabled]: the system dream failed, so it is not tried again. */
		var dreamFailed: Boolean
			get() = dreamDisabled
			set(value) {
				dreamDisabled = value
			}

		// Read by other classes only to make sure the companion is initialized.
		@JvmField
		var forceScreensaver = false

		@JvmField
		var active = false

		@JvmField
		var started = false

		/**
		 * MainActivityTask 3: runs [initialize] if it has not run yet. Taken as Any, so Java's
		 * activity.refresh(null) (SystemEventReceiver) still picks the instance refresh(Bundle?).
		 */
		@JvmStatic
		fun refresh(activity: Any) = (activity as MainActivity).initialize(null)

		/**
		 * Copied from appLaunchPending in onPause and cleared with it in handleResume; volatile so
		 * reads on other threads see the latest value.
		 */
		@JvmField
		@Volatile
		var lastHomePaused = false

		/**
		 * Lets the cold-wake boot check in handleResume run only once per process.
		 */
		@JvmField
		var firstResumeDone = false

		/**
		 * Set once a fallback home has been found, so later locked creates show the backdrop
		 * instead.
		 */
		@JvmField
		var fallbackHomeTried = false

		/**
		 * Compared with key event times, which use the uptimeMillis clock; keys earlier than this
		 * plus 400 ms are dropped.
		 */
		@JvmField
		@Volatile
		var lastWakeTime = 0L

		/** The stock fallback homes; another one found before unlock is handed the screen. */
		@JvmField
		val fallbackHomes: Set<String> = setOf(
			"com.android.settings.FallbackHome",
			"com.android.tv.settings.system.FallbackHome",
			"com.android.tv.settings.ui.activity.FallbackHome"
		)

		/** The key whose press woke the dream; the rest of that press is dropped. */
		@JvmField
		@Volatile
		var wakeKeyCode = -1

		/** Moves the music volume one step and back, so the TV applies it again. */
		@JvmStatic
		fun nudgeVolume(activity: MainActivity) {
			// Does nothing when the stream is muted on SDK 23 and above, or when AudioManager is
			// missing or throws.
			val manager = ContextCompat.getSystemService(activity, AudioManager::class.java) ?: return
			runCatching {
				if (Build.VERSION.SDK_INT < 23 || !manager.isStreamMute(AudioManager.STREAM_MUSIC)) {
					val streamVolume = manager.getStreamVolume(AudioManager.STREAM_MUSIC)
					// Steps one down, or up to 1 from 0; the max check only matters in that case,
					// so volume 0 with a maximum of 0 is skipped.
					val other = if (streamVolume > 0) streamVolume - 1 else 1
					if (other <= manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
						manager.setStreamVolume(AudioManager.STREAM_MUSIC, other, 0)
						// Restores the original level straight away, with no volume UI because the
						// flags are 0.
						manager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, 0)
						AppLogger.d("boot input opened again; volume set again at $streamVolume")
					}
				}
			}
		}
	}
}
