package app.tv;

import aerial.mitv.TvInputSources;

import a3.E_2;

import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.TextView;

import app.orchard.tv.guard.HomeGuardService;

import aerial.mitv.AerialLog;

import logging.LogHelper;

import java.util.Set;
import kotlin.Pair;

public final class HomeGuardTask implements Runnable {
    public final int action;
    public final HomeGuardService service;

    public HomeGuardTask(HomeGuardService homeGuardService, int action) {
        this.action = action;
        this.service = homeGuardService;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                this.service.takeoverPending = false;
                HomeGuardService homeGuardService = this.service;
                homeGuardService.checkHome(homeGuardService.takeoverReason, this.service.immediateTakeover, this.service.immediateTakeover);
                return;
            }
            case 1: {
                HomeGuardService service = this.service;
                if (service.watchHdmiHome) {
                    Pair foreground = service.lastForegroundActivity;
                    if (AppleTvDetector.INSTANCE.findAppleTvDevice(service, foreground != null ? (String) foreground.getFirst() : null) != null) {
                        service.hdmiReturnPending = true;
                        service.hdmiHoldMark = -4611686018427387904L;
                        Log.i("AerialGuard", "HDMI Home held; returning to Aerial");
                        HomeGuardService.bringAerialBack(service, false, 3);
                    }
                }
                return;
            }
            case 2: {
                HomeGuardService service = this.service;
                if (service.bootHoldActive) {
                    service.bootHoldActive = false;
                    GuardRules.noteEvent("the boot hold is over");
                    LogHelper.logParts("guard: stock launcher left on screen at boot (",
                            service.stockLauncherShown ? "it showed" : "it never said so", "); taking Home");
                    service.takeHome("after the stock launcher showed at boot", true);
                }
                return;
            }
            case 3:
                this.service.volumeRepeatPending = false;
                if (p3.j_2.a(this.service.readVolumeState(), this.service.volumeStateAtPress)) {
                    AerialLog.log("guard: the volume did not move for a press not passed on; stepping it");
                    TvInputSources.adjustVolume(this.service, this.service.volumeStep, true, true);
                    this.service.lastVolumeState = this.service.readVolumeState();
                    return;
                }
                return;
            case 4:
                this.service.checkForeground();
                return;
            case 5:
                this.service.homeLongPressed = true;
                Log.i("AerialGuard", "Home held; opening recent apps");
                this.service.openRecents();
                return;
            case 6: {
                HomeGuardService service = this.service;
                TextView hintView = service.hintView;
                if (hintView != null) {
                    try {
                        ViewManager manager = I0.a_2.s(service, WindowManager.class);
                        if (manager != null) {
                            manager.removeView(hintView);
                        }
                    } catch (Throwable th) {
                        P.f_2.t(th);
                    }
                }
                service.hintView = null;
                return;
            }
            case 7:
                this.service.loadLaunchers();
                return;
            case 8: {
                HomeGuardService service = this.service;
                if (!HomeGuardService.guardPaused && SystemClock.uptimeMillis() >= HomeGuardService.pausedUntil) {
                    long elapsed = SystemClock.uptimeMillis() - service.aerialShownAt;
                    if (elapsed >= 1000L) {
                        Pair foreground = service.lastForegroundActivity;
                        String packageName = foreground != null ? (String) foreground.getFirst() : null;
                        if (packageName == null || packageName.equals(service.getPackageName()) || service.homeActivitiesByPackage.containsKey(packageName)
                                || service.getPackageManager().getLeanbackLaunchIntentForPackage(packageName) == null
                                && service.getPackageManager().getLaunchIntentForPackage(packageName) == null) {
                            // The wake is stamped on the elapsed-realtime clock, Aerial's showing on the
                            // uptime clock; they part by the time spent asleep, so the showing is moved over.
                            if (Build.VERSION.SDK_INT <= 30 && HomeGuardService.lastWakeAt < service.aerialShownAt + (SystemClock.elapsedRealtime() - SystemClock.uptimeMillis()) && elapsed < 5500L) {
                                service.handler.postDelayed(service.recheckLauncherRunnable, 5500L - elapsed);
                            } else {
                                Log.i("AerialGuard",
                                        "the stock launcher came back just after Aerial did; bringing Aerial back again");
                                HomeGuardService.bringAerialBack(service, false, 3);
                            }
                        }
                    }
                }
                return;
            }
            case 9:
                this.service.homeRetryRunnable.run();
                return;
            case 10: {
                HomeGuardService service = this.service;
                if (SystemClock.elapsedRealtime() < 180000L) {
                    if (service.homeActivitiesByPackage.isEmpty()) {
                        service.loadLaunchers();
                    }
                    service.checkHome("looking again after boot", false, true);
                }
                return;
            }
            case 11: {
                HomeGuardService service = this.service;
                if (!HomeGuardService.guardPaused) {
                    Log.i("AerialGuard", "a Home press did not bring Aerial back; starting it instead from now on");
                    service.useHomePress = false;
                    HomeGuardService.bringAerialBack(service, false, 3);
                }
                return;
            }
            case 12: {
                HomeGuardService service = this.service;
                if (service.homeActivitiesByPackage.isEmpty()) {
                    service.loadLaunchers();
                }
                if (!service.windowChangeSeen && !HomeGuardService.accessibilityRestarted) {
                    String frontAtBind = service.frontAtBind;
                    if (frontAtBind != null) {
                        Log.i("AerialGuard",
                                "no window change since bound, with " + frontAtBind
                                + " in front; not switching accessibility off and on");
                    } else {
                        HomeGuardService.accessibilityRestarted = true;
                        Log.i("AerialGuard", "no window change since bound; switching accessibility off and on");
                        AdbState.INSTANCE.restartAccessibility(service);
                    }
                }
                return;
            }
            case 13: {
                HomeGuardService service = this.service;
                if (SystemClock.uptimeMillis() - service.aerialShownAt >= 1000L && !HomeGuardService.guardPaused) {
                    Log.i("AerialGuard",
                            "Home pressed with an unknown app in front and nothing came up; bringing Aerial back");
                    GuardRules.noteEvent("Home pressed");
                    HomeGuardService.bringAerialBack(service, false, 3);
                }
                return;
            }
            case 14: {
                HomeGuardService service = this.service;
                Pair foreground = service.lastForegroundActivity;
                if (foreground != null && GuardRules.isHomeChooser((String) foreground.getFirst(), (String) foreground.getSecond())) {
                    Log.i("AerialGuard",
                            "Home pressed and the Home chooser (" + foreground.getFirst() + ") came up; bringing Aerial back");
                    HomeGuardService.bringAerialBack(service, false, 3);
                    return;
                }
                if (service.eventCounter == service.eventCountAfterHome) {
                    Pair usageForeground = service.foregroundFromUsageStats();
                    if (usageForeground != null && (service.homeActivitiesByPackage.containsKey(usageForeground.getFirst())
                            || service.isLauncherWindow((String) usageForeground.getFirst(), (String) usageForeground.getSecond()))) {
                        Log.i("AerialGuard",
                                "Home pressed, no window change since, and usage stats say " + usageForeground.getFirst()
                                + " is in front; bringing Aerial back");
                        service.lastForegroundActivity = usageForeground;
                        GuardRules.noteEvent("Home pressed, seen by usage stats");
                        HomeGuardService.bringAerialBack(service, false, 3);
                        String packageAtHomePress = service.lastHomeKeyPackage;
                        if (packageAtHomePress != null) {
                            Set quietApps = GuardRules.loadQuietHomeApps(service);
                            if (!quietApps.contains(packageAtHomePress)) {
                                // keeps at most 20 apps
                                Set updated = HomeGuardService.quietHomeApps = a3.p_2.N0(a3.p_2.H0(20, a3.p_2.K0(E_2.j0(quietApps, packageAtHomePress))));
                                Log.i("AerialGuard",
                                        "no window change after Home in " + packageAtHomePress
                                        + "; reading usage stats at once there from now on");
                                service.getSharedPreferences("guard_quiet_home", 0).edit().putStringSet("apps", updated)
                                        .apply();
                            }
                        }
                        HomeGuardService.usageStatsNeeded = true;
                        if (!HomeGuardService.accessibilityRestartedForHome) {
                            HomeGuardService.accessibilityRestartedForHome = true;
                            Log.i("AerialGuard", "no window change for that; switching accessibility off and on");
                            AdbState.INSTANCE.restartAccessibility(service);
                        }
                    } else if ((HomeGuardService.usageStatsNeeded || a3.p_2.m0((Iterable) GuardRules.loadQuietHomeApps(service), service.lastHomeKeyPackage))
                            && SystemClock.uptimeMillis() - service.lastHomeKeyAt < 1500L) {
                        service.handler.postDelayed(service.usageStatsRetryRunnable, 150L);
                    }
                }
                return;
            }
            case 15: {
                HomeGuardService service = this.service;
                Pair foreground = service.lastForegroundActivity;
                if (foreground != null && GuardRules.isHomeChooser((String) foreground.getFirst(), (String) foreground.getSecond())) {
                    Log.i("AerialGuard",
                            "Back did not close the Home chooser (" + foreground.getFirst() + "); bringing Aerial back");
                    HomeGuardService.bringAerialBack(service, false, 3);
                }
                return;
            }
            case 16: {
                HomeGuardService service = this.service;
                if (!HomeGuardService.guardPaused) {
                    if (!service.screenOffAtBind) {
                        PowerManager manager = I0.a_2.s(service, PowerManager.class);
                        if (manager != null && manager.isInteractive()) {
                            Pair foreground = service.lastForegroundActivity;
                            String packageName = foreground != null ? (String) foreground.getFirst() : null;
                            if (packageName != null && packageName.equals(service.getPackageName())) {
                                packageName = null;
                            }
                            if (packageName == null) {
                                Pair usageForeground = service.foregroundFromUsageStats();
                                if (usageForeground != null) {
                                    packageName = (String) usageForeground.getFirst();
                                }
                            }
                            if (packageName != null && !x3.h_2.k0(packageName, "installer", false) && !packageName.equals("com.android.vending")
                                    && !packageName.equals("com.dangbeimarket")) {
                                if (!GuardRules.looksLikeInstaller(packageName)) {
                                    LogHelper.logParts("guard: bound again after Aerial's own update with ", packageName,
                                            " in front; leaving it there");
                                    return;
                                }
                            }
                            AerialLog.log("guard: bound again after Aerial's own update; bringing Aerial back over the installer");
                            HomeGuardService.bringAerialBack(service, false, 3);
                            return;
                        }
                    }
                    AerialLog.log("guard: bound again after Aerial's own update; the screen is off, leaving it");
                }
                return;
            }
            case 17: {
                HomeGuardService service = this.service;
                if (service.unlockUnheard && AdbState.isUserUnlocked(service)) {
                    service.onUnlock("boot completed while the unlock was unheard");
                    return;
                }
                Pair foreground = service.lastForegroundActivity;
                if (!p3.j_2.a(foreground != null ? (String) foreground.getFirst() : null, service.getPackageName())) {
                    PowerManager manager = I0.a_2.s(service, PowerManager.class);
                    if (manager != null && manager.isInteractive()) {
                        service.takeHome("boot completed", true);
                        service.startWatching();
                    }
                }
                return;
            }
            case 18: {
                // 8 = GLOBAL_ACTION_LOCK_SCREEN
                boolean performGlobalAction = this.service.performGlobalAction(8);
                AerialLog.log("sleep: lock screen action ".concat(performGlobalAction ? "taken" : "refused"));
                return;
            }
            default:
                HomeGuardService.bringAerialBack(this.service, false, 3);
                return;
        }
    }
}
