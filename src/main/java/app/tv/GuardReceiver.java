/*
 * Turns system broadcasts into updates of the bound HomeGuardService's fields and into tasks
 * posted on its handler. The receiver mostly stamps times and schedules work that reads them
 * later. The Home key is the involved case. It is dropped right after a dismissal and recorded to
 * preferences early in boot. It is also checked for a double press, and is then either watched
 * through homeRetryRunnable or answered by bringing the app home. The screen state written here
 * (screenOffAtBind, lastWakeAt) is what the polling tasks and the ADB observer test.
 */
package app.tv;

import aerial.mitv.AerialLog;
import aerial.mitv.BootState;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import app.orchard.tv.guard.HomeGuardService;

import p3.Intrinsics;

import kotlin.Pair;

/**
 * The guard's registered broadcast receivers, one class selected by eventKind: 0 is the Dangbei shutdown broadcast,
 * 1 the close-system-dialogs broadcast (Home key), 2 schedules a Home check a second later, 3 screen on and off,
 * and anything else the user unlock.
 */
public final class GuardReceiver extends BroadcastReceiver {
    /**
     * Each registered receiver instance handles one kind and passes this value to onReceive's
     * switch.
     */
    public final int eventKind;
    public final HomeGuardService service;

    public GuardReceiver(HomeGuardService service, int kind) {
        super();
        this.eventKind = kind;
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        switch (this.eventKind) {
            case 0:
                AerialLog.log("guard: Dangbei shutdown broadcast; out of the list before the firmware stops Aerial");
                MirrorView.instance.unregisterAerial(this.service);
                return;
            case 1:
                if (Intrinsics.areEqual(intent.getStringExtra("reason"), "homekey")) {
                    // A Home press within 1500 ms of lastDismissAt counts as part of that
                    // dismissal and is ignored entirely.
                    long sinceDismiss = SystemClock.uptimeMillis() - this.service.lastDismissAt;
                    if (sinceDismiss < 1500L) {
                        return;
                    }
                    // Within the first 180 s of boot, the press is saved with a synchronous
                    // commit. Storing elapsed time, the wall-clock time at boot and the boot id
                    // ties the record to this boot.
                    if (SystemClock.elapsedRealtime() < 180000L) {
                        if (MirrorView.isGuardActive(this.service)) {
                            SharedPreferences preferences = this.service.getSharedPreferences("system", 0);
                            Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putLong("home_key_elapsed", SystemClock.elapsedRealtime()).putLong("home_key_boot", System.currentTimeMillis() - SystemClock.elapsedRealtime()).putString("home_key_boot_id", BootState.getBootId());
                            editor.commit();
                        }
                    }
                    if (this.service.isMitvEnabled()) {
                        HomeGuardService homeService = this.service;
                        long now = SystemClock.uptimeMillis();
                        // Double-press detection runs only while the home activity is resumed or a
                        // bring-back happened within the last second.
                        if (HomeGuardService.homeResumed || now - homeService.lastBringBackAt <= 1000L) {
                            // Two presses under 600 ms apart count as a double. For example, a
                            // first press at 10000 stores 10000, and a second at 10400 gives 400.
                            // The stamp is then moved far into the past, so a third press starts a
                            // new pair.
                            if (now - homeService.lastWindowChangeAt < 600L) {
                                homeService.lastWindowChangeAt = -4611686018427387904L;
                                homeService.lastCheckAt = now;
                                Log.i("AerialGuard", "Home pressed twice; recent apps once Aerial is back");
                            } else {
                                homeService.lastWindowChangeAt = now;
                            }
                            homeService.lastDisplayChangeAt = now;
                        }
                    }
                    HomeGuardService homeService = this.service;
                    Pair front = homeService.lastForegroundActivity;
                    String frontPackage = front != null ? (String) front.getFirst() : null;
                    // With a non-home package in front, the press and the window event count are
                    // remembered and homeRetryRunnable decides later. Quiet apps or a pending
                    // focus change get 150 ms, all others 1500 ms.
                    if (frontPackage != null && !homeService.homeActivitiesByPackage.containsKey(frontPackage)) {
                        homeService.eventCountAfterHome = homeService.eventCounter;
                        homeService.lastHomeKeyAt = SystemClock.uptimeMillis();
                        homeService.lastHomeKeyPackage = frontPackage;
                        // Both callbacks are removed first, so only the latest press has a retry
                        // pending.
                        homeService.handler.removeCallbacks(homeService.homeRetryRunnable);
                        homeService.handler.removeCallbacks(homeService.homeCloseRunnable);
                        boolean quietApp = HomeGuardService.focusChangePending || HomeGuardUtilKt.getQuietApps(homeService).contains(frontPackage);
                        homeService.handler.postDelayed(homeService.homeRetryRunnable, quietApp ? 150L : 1500L);
                    } else if (SystemClock.uptimeMillis() - homeService.lastBringBackAt >= 1000L) {
                        if (frontPackage == null) {
                            // With no recorded front window, deferredCheckRunnable runs in 400 ms,
                            // replacing any one already pending.
                            homeService.handler.removeCallbacks(homeService.deferredCheckRunnable);
                            homeService.handler.postDelayed(homeService.deferredCheckRunnable, 400L);
                        } else {
                            Log.i("AerialGuard", "Home pressed with " + frontPackage + " in front; bringing Aerial back");
                            HomeGuardUtilKt.endStockLauncherVisit("Home pressed");
                            HomeGuardService.bringAerialHome(homeService, false, 3);
                        }
                    }
                }
                return;
            case 2: {
                HomeGuardService homeService = this.service;
                Handler handler = homeService.handler;
                HomeGuardTask homeCheck = homeService.homeCheckRunnable;
                // Removing and then posting debounces the broadcast: a burst gives one check, a
                // second after the last broadcast.
                handler.removeCallbacks(homeCheck);
                handler.postDelayed(homeCheck, 1000L);
                return;
            }
            case 3: {
                HomeGuardService homeService = this.service;
                // Any action other than SCREEN_OFF counts as screen on.
                homeService.screenOffAtBind = Intrinsics.areEqual(intent.getAction(), "android.intent.action.SCREEN_OFF");
                homeService.updateKeyFilterFlags();
                if (homeService.screenOffAtBind) {
                    MirrorView mirror = MirrorView.instance;
                    if (MirrorView.isGuardActive(homeService)) {
                        BootState.recordScreenOff(homeService);
                    }
                    if (MirrorView.isAerialReady(homeService)) {
                        mirror.rescheduleAerialCheck(homeService);
                    }
                } else {
                    // The wake time starts the one-minute grace that the ADB observer checks. The
                    // usage watch, takeover and retry are scheduled afterwards.
                    homeService.lastWakeAt = SystemClock.elapsedRealtime();
                    homeService.scheduleUsageWatch();
                    homeService.scheduleTakeover("screen on", true);
                    homeService.scheduleRetry(0, 15);
                }
                return;
            }
            default:
                this.service.runDeferredTakeover("user unlocked");
                return;
        }
    }
}
