package app.orchard.tv.guard;

import aerial.mitv.AerialLog;
import aerial.mitv.TvInputSources;
import aerial.mitv.VolumeStatus;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.input.InputManager;
import android.media.tv.TvInputManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import app.tv.AdbState;
import app.tv.AppleTvDetector;
import app.tv.CecHomeKeyTask;
import app.tv.FrontEvent;
import app.tv.GuardPollTask;
import app.tv.GuardReceiver;
import app.tv.GuardController;
import app.tv.GuardRules;
import app.tv.HomeGuardCheck;
import app.tv.HomeGuardTask;
import app.tv.HomeGuardUtilKt;
import app.tv.InputDeviceNameMapper;
import app.core.AppHelper;
import app.tv.InputDeviceWatcher;
import app.tv.InputTarget;
import app.tv.MirrorView;
import app.tv.TvInputWatcher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Home Guard: an accessibility service that watches which window is in front and brings
 * Aerial back when the stock launcher, its Home chooser or a boot screen takes over Home. It also
 * filters the Home and volume keys, keeps ADB on, and revives itself after the framework drops it.
 */
public final class HomeGuardService extends AccessibilityService {
    /** Seconds after a wake at which the front window is checked again (scheduleRetry). */
    public static final List<Integer> retryDelays = Collections.unmodifiableList(Arrays.asList(0, 1, 2, 3, 5, 8, 15));
    public static volatile HomeGuardService instance;
    public static volatile Context appContext;
    /** Uptime until which the stock launcher may stay in front (opened on purpose). */
    public static volatile long stockVisitUntil;
    public static volatile long lastLauncherOpenAt;
    /** Written by MainActivity on resume and pause. */
    public static volatile boolean homeResumed;
    public static volatile long homeResumedAt;
    public static volatile long homePausedAt;
    public static volatile boolean guardPaused;
    public static volatile long pausedUntil;
    public static volatile boolean focusChangePending;
    public static volatile boolean usageStatsNeeded;
    public static volatile boolean accessibilityRestarted;
    public static volatile boolean accessibilityRestartedForHome;
    public static volatile Set quietHomeApps;
    /** Process cache of the mouse-downed marker (HomeGuardUtilKt.isMouseDowned). */
    public static volatile Boolean cachedVolumeFlag;
    public static volatile Boolean volumeKeysPassOff;
    /** Elapsed-realtime of the last screen-on. */
    public static volatile long lastWakeAt;
    public static volatile long volumeHoldSince = Long.MIN_VALUE;
    public static final Map<Integer, Long> keyDownTimes = new HashMap<>();
    /** Home activities seen by the last bound instance, so unbound callers can still ask. */
    public static volatile Map<String, Set<String>> homeCandidatesSnapshot = Collections.emptyMap();
    /** Launcher overlays that sit over Aerial and must be taken away. */
    public static final List<String> overlayPackages = Collections.unmodifiableList(Arrays.asList("com.mitv.tvhome", "com.dangbei.tvlauncher"));

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Lazy workerThread = LazyKt.lazy(new kotlin.jvm.functions.Function0<HandlerThread>() {
        @Override
        public HandlerThread invoke() {
            HandlerThread thread = new HandlerThread("AerialGuard");
            thread.start();
            return thread;
        }
    });
    public final Lazy backgroundHandler = LazyKt.lazy(new HomeGuardCheck(this, 3));
    public final Lazy immediateObserver = LazyKt.lazy(new HomeGuardCheck(this, 5));
    public final Lazy runningPackageObserver = LazyKt.lazy(new HomeGuardCheck(this, 6));
    public final Lazy enableObserver = LazyKt.lazy(new HomeGuardCheck(this, 7));
    public final Lazy adbObserver = LazyKt.lazy(new HomeGuardCheck(this, 8));
    public final Lazy otherKeyFilter = LazyKt.lazy(new HomeGuardCheck(this, 4));
    public final Lazy mitvHome = LazyKt.lazy(new HomeGuardCheck(this, 2));
    public final Lazy stockLauncherKnown = LazyKt.lazy(new HomeGuardCheck(this, 9));

    public final GuardPollTask pollTask = new GuardPollTask(this, 0);
    public final GuardPollTask wakeRetryTask = new GuardPollTask(this, 1);
    public final GuardPollTask lockedBootTask = new GuardPollTask(this, 2);
    public final GuardPollTask pendingHomeTask = new GuardPollTask(this, 3);
    public final GuardPollTask volumeRepeatTask = new GuardPollTask(this, 4);
    public final HomeGuardTask takeoverRunnable = new HomeGuardTask(this, 0);
    public final HomeGuardTask hdmiHomeRunnable = new HomeGuardTask(this, 1);
    public final HomeGuardTask bootHoldRunnable = new HomeGuardTask(this, 2);
    public final HomeGuardTask volumeCheckRunnable = new HomeGuardTask(this, 3);
    public final HomeGuardTask foregroundCheckRunnable = new HomeGuardTask(this, 4);
    public final HomeGuardTask homeLongPressRunnable = new HomeGuardTask(this, 5);
    public final HomeGuardTask hintRemoveRunnable = new HomeGuardTask(this, 6);
    public final HomeGuardTask homeCheckRunnable = new HomeGuardTask(this, 7);
    public final HomeGuardTask recheckLauncherRunnable = new HomeGuardTask(this, 8);
    public final HomeGuardTask usageStatsRetryRunnable = new HomeGuardTask(this, 9);
    public final HomeGuardTask afterBootRunnable = new HomeGuardTask(this, 10);
    public final HomeGuardTask deferredRunnable = new HomeGuardTask(this, 11);
    public final HomeGuardTask boundCheckRunnable = new HomeGuardTask(this, 12);
    public final HomeGuardTask deferredCheckRunnable = new HomeGuardTask(this, 13);
    public final HomeGuardTask homeRetryRunnable = new HomeGuardTask(this, 14);
    public final HomeGuardTask homeCloseRunnable = new HomeGuardTask(this, 15);
    public final HomeGuardTask selfUpdateRunnable = new HomeGuardTask(this, 16);
    public final HomeGuardTask bootCompletedRunnable = new HomeGuardTask(this, 17);

    /** package -> class names of its HOME activities, own package left out. */
    public Map<String, Set<String>> homeActivitiesByPackage = new LinkedHashMap<>();
    public Pair lastForegroundActivity;
    public String frontAtBind;
    public String currentInputId;
    public String takeoverReason = "";
    public String lastChooserName;
    public String pendingHomePackage;
    public String lastHomeKeyPackage;
    public TextView hintView;
    /** The Apple TV a Home press is going to, from its down to its up. */
    public InputTarget hdmiTarget;
    public VolumeStatus volumeStateAtPress;
    public VolumeStatus lastVolumeState;
    public final List<GuardReceiver> receivers = new ArrayList<>();
    public TvInputWatcher tvInputWatcher;
    public InputDeviceWatcher inputDeviceWatcher;

    public boolean screenOffAtBind;
    public boolean takeoverPending;
    public boolean immediateTakeover;
    public boolean watchHdmiHome;
    /** Task 1 (Home held over the Apple TV's input) is bringing Aerial back; Aerial's window clears it. */
    public boolean hdmiReturnPending;
    public boolean bootHoldActive;
    public boolean stockLauncherShown;
    public boolean homeLongPressed;
    /** The poll's Home press brings Aerial back; task 11 clears it when one did not. */
    public boolean useHomePress = true;
    public boolean windowChangeSeen;
    public boolean unlockUnheard;
    public boolean deferredTakeover;
    public boolean lockedBootStarted;
    public boolean bootAnimLogged;
    public boolean homeResolved;
    public boolean mitvBootActive;
    public boolean launchPending;
    public boolean bringBackScheduled;
    public boolean mouseConnected;
    public boolean mouseFiltered;
    public boolean volumeRepeatPending;
    public boolean volumeRepeatEnabled;
    public int volumeStep;
    public int volumeRepeatDirection;
    public int lockedBootChecks;
    public long eventCounter;
    public long eventCountAfterHome;
    public long hdmiHoldMark;
    public long aerialShownAt;
    public long serviceConnectedAt;
    public long lastBringBackAt = -4611686018427387904L;
    public long lastDismissAt = -4611686018427387904L;
    public long lastWindowChangeAt = -4611686018427387904L;
    public long lastCheckAt;
    public long lastDisplayChangeAt;
    public long lastHomeKeyAt = -4611686018427387904L;
    public long lastChangeMillis;
    public long settleUntilUptime;
    public long pendingWakeAt;
    public long pendingHomeUntil;
    public long wakeRetryFrom;
    public long wakeRetryUntil;
    public long lockedWaitStartedAt;
    public long volumeRepeatUntil;

    public static boolean isPackageInstalled(HomeGuardService service, String packageName) {
        try {
            service.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    /** The init.svc.bootanim property: "running" or "stopped" (null if it cannot be read). */
    public static String readBootAnimState(HomeGuardService service) {
        return AppHelper.getSystemProperty("init.svc.bootanim");
    }

    /**
     * Starts Aerial over whatever is in front (also reached as bringAerialHome). After a wake, and
     * with how 1 (a stock launcher over what the TV starts on), MainActivity opens that start target
     * again (its WOKE and REOPEN_BOOT extras).
     */
    public static void bringAerialBack(HomeGuardService service, boolean afterWake, int how) {
        service.lastBringBackAt = SystemClock.uptimeMillis();
        service.aerialShownAt = SystemClock.uptimeMillis();
        service.handler.removeCallbacks(service.homeRetryRunnable);
        service.handler.removeCallbacks(service.deferredCheckRunnable);
        Pair front = service.lastForegroundActivity;
        AerialLog.log("guard: bringing Aerial back over " + (front != null ? front.getFirst() : null) + " (" + how + ")");
        Intent intent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME")
                .setPackage(service.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        if (afterWake) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).putExtra("app.orchard.tv.WOKE", true);
        }
        if (how == 1) {
            intent.putExtra("app.orchard.tv.REOPEN_BOOT", true);
        }
        try {
            service.startActivity(intent);
        } catch (Throwable th) {
            Log.w("AerialGuard", "could not start Aerial", th);
        }
    }

    public static void bringAerialHome(HomeGuardService service, boolean afterWake, int how) {
        bringAerialBack(service, afterWake, how);
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
        appContext = getApplicationContext();
        serviceConnectedAt = SystemClock.elapsedRealtime();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        screenOffAtBind = pm != null && !pm.isInteractive();
        mitvBootActive = (Boolean) mitvHome.getValue();
        long visitLeft = MirrorView.stockVisitLeft(this);
        if (visitLeft > 0L) {
            stockVisitUntil = SystemClock.uptimeMillis() + visitLeft;
        }
        HomeGuardUtilKt.detectMouseCrash(this);
        loadLaunchers();
        Pair usage = foregroundFromUsageStats();
        frontAtBind = usage != null ? (String) usage.getFirst() : null;
        // Kind 0, the Dangbei firmware's shutdown broadcast, stays unregistered: the code names no
        // action for it, and the system's ACTION_SHUTDOWN in its place took the guard out of the
        // accessibility list at every power-off, where the boot's revival then skips it.
        register(1, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        IntentFilter packages = new IntentFilter();
        packages.addAction(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packages.addAction(Intent.ACTION_PACKAGE_CHANGED);
        packages.addDataScheme("package");
        register(2, packages);
        IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screen.addAction(Intent.ACTION_SCREEN_OFF);
        register(3, screen);
        register(4, new IntentFilter(Intent.ACTION_USER_UNLOCKED));
        try {
            getContentResolver().registerContentObserver(Settings.Global.getUriFor("running_package_name"), false,
                    (android.database.ContentObserver) runningPackageObserver.getValue());
            getContentResolver().registerContentObserver(Settings.Secure.getUriFor("enabled_accessibility_services"), false,
                    (android.database.ContentObserver) enableObserver.getValue());
            getContentResolver().registerContentObserver(Settings.Global.getUriFor("adb_enabled"), false,
                    (android.database.ContentObserver) adbObserver.getValue());
            getContentResolver().registerContentObserver(Settings.Secure.getUriFor("tv_current_inputid"), false,
                    (android.database.ContentObserver) immediateObserver.getValue());
        } catch (Throwable th) {
            Log.w("AerialGuard", "could not watch settings", th);
        }
        TvInputManager tvInputManager = (TvInputManager) getSystemService(Context.TV_INPUT_SERVICE);
        if (tvInputManager != null) {
            tvInputWatcher = new TvInputWatcher(this);
            tvInputManager.registerCallback(tvInputWatcher, handler);
        }
        InputManager inputManager = (InputManager) getSystemService(Context.INPUT_SERVICE);
        if (inputManager != null) {
            inputDeviceWatcher = new InputDeviceWatcher(this);
            inputManager.registerInputDeviceListener(inputDeviceWatcher, handler);
        }
        refreshInputState();
        MirrorView.recheckAdb(this);
        if (!AdbState.isUserUnlocked(this)) {
            unlockUnheard = true;
            deferredTakeover = true;
            lockedWaitStartedAt = SystemClock.elapsedRealtime();
            handler.postDelayed(lockedBootTask, 2000L);
        }
        if (SystemClock.elapsedRealtime() < 180000L) {
            bootHoldActive = !screenOffAtBind;
            handler.postDelayed(afterBootRunnable, 3000L);
            handler.postDelayed(bootCompletedRunnable, 5000L);
        } else if (boundAfterOwnUpdate()) {
            handler.postDelayed(selfUpdateRunnable, 1000L);
        }
        handler.postDelayed(boundCheckRunnable, 10000L);
        handler.post(pollTask);
        AerialLog.log("guard: bound" + (screenOffAtBind ? " with the screen off" : ""));
    }

    /** The framework binds the guard again right after Aerial itself was updated. */
    private boolean boundAfterOwnUpdate() {
        try {
            long updatedAt = getPackageManager().getPackageInfo(getPackageName(), 0).lastUpdateTime;
            return System.currentTimeMillis() - updatedAt < 60000L;
        } catch (Throwable th) {
            return false;
        }
    }

    private void register(int kind, IntentFilter filter) {
        GuardReceiver receiver = new GuardReceiver(this, kind);
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(receiver, filter);
            }
            receivers.add(receiver);
        } catch (Throwable th) {
            Log.w("AerialGuard", "could not register receiver " + kind, th);
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event == null || event.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            return;
        }
        CharSequence pkg = event.getPackageName();
        CharSequence cls = event.getClassName();
        if (pkg == null || cls == null) {
            return;
        }
        eventCounter++;
        windowChangeSeen = true;
        String packageName = pkg.toString();
        String className = cls.toString();
        if (GuardRules.isHomeChooser(packageName, className)) {
            lastChooserName = className;
        }
        lastForegroundActivity = new Pair(packageName, className);
        if (packageName.equals(getPackageName())) {
            aerialShownAt = SystemClock.uptimeMillis();
            pendingHomePackage = null;
            hdmiReturnPending = false;
            // A Home press for Aerial worked: its fallback (task 11) is not needed.
            handler.removeCallbacks(deferredRunnable);
            return;
        }
        // Kids mode: the bound guard keeps an app that is not allowed away (GuardController's
        // usage-stats check leaves this to it while it is bound).
        if (GuardController.isBlocked(this, packageName)) {
            GuardController.markKeptAway(this, packageName);
            GuardController.bringAerialBack(this, packageName.concat(" in front"));
            return;
        }
        if (isLauncherWindow(packageName, className)) {
            stockLauncherShown = true;
            homeResolved = true;
            if (bootHoldActive && isBootWindowOpen()) {
                handler.removeCallbacks(bootHoldRunnable);
                handler.postDelayed(bootHoldRunnable, 1500L);
                return;
            }
        }
        // A return from the Apple TV's input that task 1 started (Home held) is tried again on
        // each window change until Aerial's own window clears it; watchHdmiHome stays set after
        // any Home press, so it cannot gate this.
        if (hdmiReturnPending) {
            handler.removeCallbacks(hdmiHomeRunnable);
            handler.postDelayed(hdmiHomeRunnable, 500L);
        }
        checkHome("window " + packageName, false, false);
    }

    @Override
    protected boolean onKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Pair front = lastForegroundActivity;
            String frontPackage = front != null ? (String) front.getFirst() : null;
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                homeLongPressed = false;
                // Home over an Apple TV's HDMI input goes to the Apple TV over CEC; held, it
                // brings Aerial back instead (task 1).
                // The detector reads the "system" preferences, which a locked user's storage does not hold yet.
                watchHdmiHome = AdbState.isUserUnlocked(this) && AppleTvDetector.getHomeInputId(this) != null;
                hdmiTarget = watchHdmiHome ? AppleTvDetector.INSTANCE.findAppleTvDevice(this, frontPackage) : null;
                if (hdmiTarget != null) {
                    hdmiHoldMark = event.getDownTime();
                    handler.postDelayed(hdmiHomeRunnable, ViewConfiguration.getLongPressTimeout());
                    return true;
                }
                handler.postDelayed(homeLongPressRunnable, ViewConfiguration.getLongPressTimeout());
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                InputTarget target = hdmiTarget;
                if (target != null) {
                    hdmiTarget = null;
                    handler.removeCallbacks(hdmiHomeRunnable);
                    if (hdmiHoldMark == event.getDownTime()) {
                        hdmiHoldMark = -4611686018427387904L;
                        AppleTvDetector.INSTANCE.getExecutor().execute(new CecHomeKeyTask(target.address));
                    }
                    return true;
                }
                handler.removeCallbacks(homeLongPressRunnable);
                if (homeLongPressed) {
                    // A long press opened recents; the up must not go on as a Home press.
                    return true;
                }
                // An app that goes to the back on Home without any window change is watched
                // (poll step 3) until something comes up.
                if (frontPackage != null && !frontPackage.equals(getPackageName())
                        && !homeActivitiesByPackage.containsKey(frontPackage)) {
                    pendingHomePackage = frontPackage;
                    pendingHomeUntil = SystemClock.uptimeMillis() + 10000L;
                    eventCountAfterHome = eventCounter;
                    handler.removeCallbacks(pendingHomeTask);
                    handler.postDelayed(pendingHomeTask, 2000L);
                }
            }
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            Pair front = lastForegroundActivity;
            if (front != null && GuardRules.isHomeChooser((String) front.getFirst(), (String) front.getSecond())) {
                handler.removeCallbacks(homeCloseRunnable);
                handler.postDelayed(homeCloseRunnable, 600L);
            }
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            int direction = keyCode == KeyEvent.KEYCODE_VOLUME_UP ? 1 : -1;
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (event.getRepeatCount() == 0) {
                    volumeHoldSince = event.getDownTime();
                    if (HomeGuardUtilKt.isVolumeLiftUnseen(this)) {
                        // The firmware never sees the key go up, so the guard steps the volume
                        // itself while the key is held, for at most 8 s.
                        volumeRepeatDirection = direction;
                        volumeRepeatEnabled = true;
                        volumeRepeatUntil = SystemClock.uptimeMillis() + 8000L;
                        TvInputSources.adjustVolume(this, direction, true, true);
                        handler.removeCallbacks(volumeRepeatTask);
                        handler.postDelayed(volumeRepeatTask, ViewConfiguration.getKeyRepeatTimeout());
                        return true;
                    }
                    volumeStateAtPress = readVolumeState();
                    volumeStep = direction;
                    volumeRepeatPending = true;
                    handler.removeCallbacks(volumeCheckRunnable);
                    handler.postDelayed(volumeCheckRunnable, 400L);
                }
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                // MainActivity drops the late repeats of a press the guard saw go up.
                keyDownTimes.put(keyCode, event.getDownTime());
                volumeHoldSince = Long.MIN_VALUE;
                handler.removeCallbacks(volumeRepeatTask);
                if (HomeGuardUtilKt.isVolumeLiftUnseen(this)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        handler.removeCallbacksAndMessages(null);
        for (GuardReceiver receiver : receivers) {
            try {
                unregisterReceiver(receiver);
            } catch (Throwable th) {
                // already gone
            }
        }
        receivers.clear();
        try {
            getContentResolver().unregisterContentObserver((android.database.ContentObserver) runningPackageObserver.getValue());
            getContentResolver().unregisterContentObserver((android.database.ContentObserver) enableObserver.getValue());
            getContentResolver().unregisterContentObserver((android.database.ContentObserver) adbObserver.getValue());
            getContentResolver().unregisterContentObserver((android.database.ContentObserver) immediateObserver.getValue());
        } catch (Throwable th) {
            // not registered
        }
        if (tvInputWatcher != null) {
            ((TvInputManager) getSystemService(Context.TV_INPUT_SERVICE)).unregisterCallback(tvInputWatcher);
        }
        if (inputDeviceWatcher != null) {
            ((InputManager) getSystemService(Context.INPUT_SERVICE)).unregisterInputDeviceListener(inputDeviceWatcher);
        }
        if (workerThread.isInitialized()) {
            ((HandlerThread) workerThread.getValue()).quitSafely();
        }
        super.onDestroy();
    }

    /**
     * Brings Aerial back when a HOME activity of another package (or the Home chooser) is in
     * front, unless the stock launcher was opened on purpose or the guard is paused.
     */
    public void checkHome(String reason, boolean immediate, boolean force) {
        if (guardPaused || SystemClock.uptimeMillis() < pausedUntil || !MirrorView.isGuardActive(this)) {
            return;
        }
        if (!force && SystemClock.uptimeMillis() < stockVisitUntil) {
            return;
        }
        Pair front = lastForegroundActivity;
        if (front == null) {
            front = foregroundFromUsageStats();
        }
        if (front == null) {
            return;
        }
        String pkg = (String) front.getFirst();
        String cls = (String) front.getSecond();
        if (pkg.equals(getPackageName())) {
            return;
        }
        if (isLauncherWindow(pkg, cls) || GuardRules.isHomeChooser(pkg, cls)) {
            if (!immediate && SystemClock.uptimeMillis() - lastBringBackAt < 1000L) {
                // The stock launcher came back just after Aerial: task 8 looks again once Aerial
                // has been up for a second.
                handler.removeCallbacks(recheckLauncherRunnable);
                handler.postDelayed(recheckLauncherRunnable, 1000L - (SystemClock.uptimeMillis() - aerialShownAt));
                return;
            }
            Log.i("AerialGuard", reason + ": " + pkg + " in front; bringing Aerial back");
            bringAerialBack(this, false, 3);
        }
    }

    /** Asks for Home: checks now, or within the retry schedule once the screen is on. */
    public void takeHome(String reason, boolean immediate) {
        takeoverReason = reason;
        immediateTakeover = immediate;
        checkHome(reason, immediate, immediate);
    }

    public void scheduleTakeover(String reason, boolean immediate) {
        takeoverReason = reason;
        immediateTakeover = immediate;
        if (!takeoverPending) {
            takeoverPending = true;
            handler.postDelayed(takeoverRunnable, 500L);
        }
    }

    public void runDeferredTakeover(String reason) {
        unlockUnheard = false;
        if (!deferredTakeover) {
            return;
        }
        deferredTakeover = false;
        handler.removeCallbacks(lockedBootTask);
        onUnlock(reason);
    }

    public void onUnlock(String reason) {
        unlockUnheard = false;
        AerialLog.log("guard: " + reason);
        loadLaunchers();
        takeHome(reason, true);
        startWatching();
    }

    /** Starts the once-a-second poll of the front app. */
    public void startWatching() {
        handler.removeCallbacks(pollTask);
        handler.post(pollTask);
    }

    /** Checks the front window at each retry delay between the two bounds (seconds). */
    public void scheduleRetry(int fromSeconds, int toSeconds) {
        handler.removeCallbacks(foregroundCheckRunnable);
        for (Integer delay : retryDelays) {
            if (delay >= fromSeconds && delay <= toSeconds) {
                handler.postDelayed(foregroundCheckRunnable, delay * 1000L);
            }
        }
    }

    /** After a wake, watches usage stats every 20 ms for 3 s for a launcher coming up. */
    public void scheduleUsageWatch() {
        wakeRetryFrom = SystemClock.uptimeMillis();
        wakeRetryUntil = wakeRetryFrom + 3000L;
        handler.removeCallbacks(wakeRetryTask);
        handler.post(wakeRetryTask);
    }

    public void checkForeground() {
        Pair usage = foregroundFromUsageStats();
        if (usage != null) {
            lastForegroundActivity = usage;
        }
        checkHome("foreground check", false, false);
    }

    public boolean openRecents() {
        return performGlobalAction(GLOBAL_ACTION_RECENTS);
    }

    /** False while the screen is off, the guard is paused or inside a stock launcher visit. */
    public boolean canWakeAerial(boolean checkScreen) {
        if (guardPaused || SystemClock.uptimeMillis() < pausedUntil || SystemClock.uptimeMillis() < stockVisitUntil) {
            return false;
        }
        if (!MirrorView.isGuardActive(this)) {
            return false;
        }
        if (checkScreen) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            return pm == null || pm.isInteractive();
        }
        return true;
    }

    public boolean isStockLauncherKnown() {
        Pair front = lastForegroundActivity;
        return (Boolean) stockLauncherKnown.getValue() && front != null && homeActivitiesByPackage.containsKey(front.getFirst());
    }

    /** The MiTV boot activity counts as a launcher for the first 3 minutes after boot. */
    public boolean isBootWindowOpen() {
        return SystemClock.elapsedRealtime() < 180000L;
    }

    /** Aerial opened what the TV starts on (its start app or input) in the last 3 s (DispatchTask's how 1). */
    public boolean isHomeKeyRecent() {
        return aerial.mitv.BootState.isOpenedWithin(this, 3000L);
    }

    public boolean isMitvEnabled() {
        return mitvBootActive;
    }

    public boolean isLauncherWindow(String pkg, String cls) {
        Set<String> classes = homeActivitiesByPackage.get(pkg);
        if (classes != null && classes.contains(cls)) {
            return true;
        }
        return "com.mitv.tvhome".equals(pkg) && "com.mitv.tvhome.BootActivity".equals(cls) && isBootWindowOpen();
    }

    public boolean isAerialForegroundByUsage() {
        Pair usage = foregroundFromUsageStats();
        return usage != null && homeActivitiesByPackage.containsKey(usage.getFirst());
    }

    public String getDefaultHomePackage() {
        try {
            ResolveInfo info = getPackageManager().resolveActivity(
                    new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME"),
                    PackageManager.MATCH_DEFAULT_ONLY);
            return info != null && info.activityInfo != null ? info.activityInfo.packageName : null;
        } catch (Throwable th) {
            return null;
        }
    }

    /** Reloads the HOME activities of every other package. */
    public void loadLaunchers() {
        Map<String, Set<String>> map = new LinkedHashMap<>();
        try {
            List<ResolveInfo> list = getPackageManager().queryIntentActivities(
                    new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME"), 0);
            for (ResolveInfo info : list) {
                String pkg = info.activityInfo.packageName;
                if (pkg.equals(getPackageName()) || "com.android.settings".equals(pkg)) {
                    continue;
                }
                Set<String> classes = map.get(pkg);
                if (classes == null) {
                    classes = new LinkedHashSet<>();
                    map.put(pkg, classes);
                }
                classes.add(info.activityInfo.name);
            }
        } catch (Throwable th) {
            Log.w("AerialGuard", "could not list HOME activities", th);
        }
        homeActivitiesByPackage = map;
        homeCandidatesSnapshot = map;
    }

    public void refreshHomeActivities() {
        loadLaunchers();
    }

    /** The last app moved to the front within the given time, from usage stats. */
    public FrontEvent queryForegroundUsage(long lookBackMillis) {
        UsageStatsManager manager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null) {
            return null;
        }
        FrontEvent last = null;
        try {
            long now = System.currentTimeMillis();
            UsageEvents events = manager.queryEvents(now - lookBackMillis, now);
            UsageEvents.Event event = new UsageEvents.Event();
            while (events != null && events.hasNextEvent()) {
                events.getNextEvent(event);
                int type = event.getEventType();
                if (type != UsageEvents.Event.MOVE_TO_FOREGROUND && type != UsageEvents.Event.MOVE_TO_BACKGROUND
                        || event.getClassName() == null) {
                    continue;
                }
                // Event times are wall clock; callers compare with uptime, so the age is carried over.
                long at = SystemClock.uptimeMillis() - (now - event.getTimeStamp());
                last = new FrontEvent(event.getPackageName(), event.getClassName(), at,
                        type == UsageEvents.Event.MOVE_TO_BACKGROUND);
            }
        } catch (Throwable th) {
            return null;
        }
        return last;
    }

    public Pair foregroundFromUsageStats() {
        FrontEvent event = queryForegroundUsage(60000L);
        if (event == null || event.closed) {
            return null;
        }
        return new Pair(event.pkg, event.cls);
    }

    public VolumeStatus readVolumeState() {
        return TvInputSources.queryVolume(this);
    }

    /** Key filtering is asked for only while no mouse is connected after a mouse crash. */
    public void updateKeyFilterFlags() {
        AccessibilityServiceInfo info = getServiceInfo();
        if (info == null) {
            return;
        }
        boolean filter = !screenOffAtBind && !(mouseConnected && HomeGuardUtilKt.isMouseDowned(this))
                && !(Boolean) otherKeyFilter.getValue();
        int flags = filter ? info.flags | AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS
                : info.flags & ~AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS;
        // The marker goes down when a mouse meets the filter: one plugged in, or the filter put on.
        boolean markMouse = filter && mouseConnected && !mouseFiltered && AdbState.isUserUnlocked(this);
        mouseFiltered = filter && mouseConnected;
        if (flags != info.flags || markMouse) {
            if (markMouse) {
                // The marker tells the next start of a crash within 180 s (detectMouseCrash); past
                // that, MouseFilterReset takes it away unless a newer one replaced it.
                android.content.SharedPreferences system = getSharedPreferences("system", 0);
                long at = System.currentTimeMillis();
                system.edit()
                        .putLong("guard_mouse_filter_at", at)
                        .putLong("guard_mouse_filter_boot", at - SystemClock.elapsedRealtime())
                        .apply();
                handler.postDelayed(new app.tv.MouseFilterReset(system, at), 180_000L);
            }
            info.flags = flags;
            setServiceInfo(info);
        }
    }

    /** Reads the connected pointer devices and gamepads, then the key filter. */
    public void refreshInputState() {
        boolean mouse = false;
        String gamepad = null;
        kotlin.jvm.functions.Function1 gamepadName = new InputDeviceNameMapper(0);
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            if (device == null || device.isVirtual()) {
                continue;
            }
            if (device.supportsSource(InputDevice.SOURCE_MOUSE)) {
                mouse = true;
            }
            if (gamepad == null) {
                gamepad = (String) gamepadName.invoke(id);
            }
        }
        mouseConnected = mouse;
        currentInputId = gamepad;
        updateKeyFilterFlags();
    }

    /** MainActivity's names: the key filter follows Aerial being in front or not. */
    public void refresh() {
        updateKeyFilterFlags();
    }

    public boolean isActive() {
        return MirrorView.isGuardActive(this);
    }

    /** Aerial paused right after a Home press it was in front for: start it again at once. */
    public void bringHomeBack() {
        bringAerialBack(this, false, 3);
    }

    /** Aerial left the front in the first minutes after boot: look again a little later. */
    public void rearm() {
        handler.removeCallbacks(afterBootRunnable);
        handler.postDelayed(afterBootRunnable, 3000L);
    }

    public String foregroundPackage() {
        Pair front = lastForegroundActivity;
        return front != null ? (String) front.getFirst() : null;
    }

    /** Home pressed twice: recent apps once Aerial is back in front. */
    public void returnHome() {
        openRecents();
    }
}
