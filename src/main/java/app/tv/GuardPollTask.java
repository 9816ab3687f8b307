/*
 * Runs as a self-rescheduling task on the service's main handler. Each step posts itself again
 * with its own delay while its condition holds, and stops by simply not posting again. All state
 * it reads and clears lives in fields of the bound HomeGuardService, which the receivers and other
 * tasks change between runs. A step ends either by posting again, by calling a service method such
 * as bringAerialHome or runDeferredTakeover, or by queuing an ActivityRunnable on the background
 * handler.
 */
package app.tv;

import aerial.mitv.AerialLog;
import aerial.mitv.TvInputSources;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.ViewConfiguration;

import app.orchard.tv.MainActivity;
import app.orchard.tv.guard.HomeGuardService;

import j1.ComposeHelpersKt;

import k1.DebugLog;

import P.ResultKt;

import p3.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.Pair;
import Z2.Result;
import kotlin.Unit;

import java.util.List;
import java.util.Set;

/**
 * Polled steps of the Home Guard, selected by step: 0 keeps checking once a second while the stock launcher or the
 * MiTV boot window is up, 1 retries a usage-stats foreground check after a wake, 2 waits out a locked boot, 3 watches
 * a package that went to the back after Home, and any other step repeats a held volume key until its deadline.
 */
public final class GuardPollTask implements Runnable {
    /**
     * Picks the branch that run() takes. It is fixed at construction, so each polling loop needs
     * its own instance.
     */
    public final int step;
    public final HomeGuardService service;

    public GuardPollTask(HomeGuardService service, int step) {
        this.step = step;
        this.service = service;
    }

    @Override
    public final void run() {
        // Stays null. It is logged as the window when no foreground activity has been recorded.
        String noWindow = null;
        switch (step) {
            case 0: {
                HomeGuardService homeGuardService = service;
                List list = HomeGuardService.retryDelays;
                // The loop continues while the stock launcher is known, or while the boot window
                // is open with the screen on. Once neither holds, nothing is posted again and the
                // loop ends.
                if (homeGuardService.isStockLauncherKnown() || (homeGuardService.mitvBootActive && homeGuardService.isBootWindowOpen() && !homeGuardService.screenOffAtBind)) {
                    // The next tick is posted before the work below, so the one-second rhythm
                    // continues whether or not a launch gets queued.
                    homeGuardService.handler.postDelayed(this, 1000L);
                    if (!homeGuardService.screenOffAtBind) {
                        // launchPending stops later ticks from queuing a second ActivityRunnable.
                        // The stockVisitUntil check lets a deliberate stock launcher visit stand
                        // until its deadline passes.
                        if (MirrorView.isGuardActive(homeGuardService) && SystemClock.uptimeMillis() >= HomeGuardService.stockVisitUntil && !homeGuardService.launchPending) {
                            homeGuardService.launchPending = true;
                            ((Handler) homeGuardService.backgroundHandler.getValue()).post(new ActivityRunnable(service, 26, this));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                HomeGuardService homeGuardService = service;
                List list = HomeGuardService.retryDelays;
                // If canWakeAerial(true) refuses, the retry loop ends at once.
                if (homeGuardService.canWakeAerial(true)) {
                    FrontEvent checkedEvent = homeGuardService.queryForegroundUsage(2000L);
                    // A null event means nothing was found. The step then only retries until
                    // wakeRetryUntil.
                    if (checkedEvent != null) {
                        String checkedClass = checkedEvent.cls;
                        long checkedAt = checkedEvent.at;
                        String checkedPackage = checkedEvent.pkg;
                        // Only an open event stamped no earlier than 2 s before wakeRetryFrom
                        // counts. With wakeRetryFrom at 50000 ms, an event at 48500 qualifies and
                        // one at 47900 does not.
                        if (!checkedEvent.closed && checkedAt >= homeGuardService.wakeRetryFrom - 2000L) {
                            Set homeActivities = (Set) homeGuardService.homeActivitiesByPackage.get(checkedPackage);
                            // A home activity of its own package in front means a home screen came
                            // up after the wake. It is recorded as the front window and the app is
                            // brought back.
                            if (homeActivities != null && homeActivities.contains(checkedClass)) {
                                Log.i("AerialGuard", "usage stats have " + checkedPackage + " just come to the front; bringing Aerial back");
                                homeGuardService.lastForegroundActivity = new Pair(checkedPackage, checkedClass);
                                HomeGuardService.bringAerialHome(homeGuardService, false, 3);
                                return;
                            } else if (checkedAt >= homeGuardService.wakeRetryFrom - 100L) {
                                return;
                            }
                        }
                    }
                    // Otherwise the step polls every 20 ms until the wakeRetryUntil uptime
                    // deadline passes.
                    if (SystemClock.uptimeMillis() < homeGuardService.wakeRetryUntil) {
                        homeGuardService.handler.postDelayed(this, 20L);
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                HomeGuardService homeGuardService = service;
                // Runs only while a takeover is deferred. Once deferredTakeover is cleared,
                // nothing is posted again.
                if (homeGuardService.deferredTakeover) {
                    if (MirrorView.isGuardActive(homeGuardService)) {
                        // An active guard is taken to mean the user is now unlocked, so the
                        // deferred takeover runs and polling ends.
                        homeGuardService.runDeferredTakeover("user unlocked (polled)");
                        return;
                    }
                    lockedBoot: {
                        // Only a boot that has shown nothing qualifies: no start made yet, screen
                        // on, no home resolved, no window recorded and no resume.
                        if (!homeGuardService.lockedBootStarted && !homeGuardService.screenOffAtBind && !homeGuardService.homeResolved && homeGuardService.lastForegroundActivity == null && !HomeGuardService.homeResumed) {
                            String bootanim = HomeGuardService.readBootAnimState(homeGuardService);
                            // The trimmed boot animation state must equal "stopped". A null read
                            // compares unequal and falls through to the reset below.
                            if (Intrinsics.areEqual(bootanim != null ? StringsKt.trim(bootanim).toString() : null, "stopped")) {
                                // The counter rises once per qualifying 2 s poll, and the start
                                // happens on the second one. For example, qualifying polls at 4 s
                                // and 6 s lead to a start at 6 s.
                                Log.i("AerialGuard", "boot animation gone, no window ever and still locked (" + ++homeGuardService.lockedBootChecks + "/2); bringing Aerial back");
                                if (homeGuardService.lockedBootChecks >= 2) {
                                    // Set before starting, so later polls never try again, even if
                                    // startActivity throws.
                                    homeGuardService.lockedBootStarted = true;
                                    AerialLog.log("guard: still locked, boot animation gone and no window ever; starting Aerial");
                                    Context context = homeGuardService;
                                    Object result;
                                    // Any throwable from startActivity is caught and only logged,
                                    // and the polling goes on.
                                    try {
                                        boolean suppressed = MainActivity.forceScreensaver;
                                        context.startActivity(ComposeHelpersKt.homeIntent(context));
                                        result = Unit.INSTANCE;
                                    } catch (Throwable th) {
                                        result = ResultKt.createFailure(th);
                                    }
                                    Throwable exceptionOrNull = Result.exceptionOrNull(result);
                                    if (exceptionOrNull != null) {
                                        Log.w("AerialGuard", "could not start Aerial on a locked boot", exceptionOrNull);
                                        AerialLog.log("guard: could not start Aerial on a locked boot: ".concat(exceptionOrNull.getClass().getSimpleName()));
                                    }
                                }
                                // Leaving the block here skips the reset below, so the count
                                // carries over to the next poll.
                                break lockedBoot;
                            }
                        }
                        // Reached whenever a condition failed, so the two qualifying polls must
                        // come one after the other.
                        homeGuardService.lockedBootChecks = 0;
                        // bootAnimLogged limits the held-back start log to one line per service
                        // instance.
                        if (!homeGuardService.lockedBootStarted && !homeGuardService.bootAnimLogged && !homeGuardService.screenOffAtBind) {
                            String bootanim2 = HomeGuardService.readBootAnimState(homeGuardService);
                            if (Intrinsics.areEqual(bootanim2 != null ? StringsKt.trim(bootanim2).toString() : null, "stopped")) {
                                homeGuardService.bootAnimLogged = true;
                                Object chooser = homeGuardService.lastChooserName;
                                // Logs the chooser name if one is set, otherwise the homeResolved
                                // flag.
                                Object screenEvent = chooser == null ? Boolean.valueOf(homeGuardService.homeResolved) : chooser;
                                Pair front = homeGuardService.lastForegroundActivity;
                                String window = front != null ? (String) front.getFirst() : noWindow;
                                boolean resumed = HomeGuardService.homeResumed;
                                AerialLog.log("guard: locked boot, boot animation gone; start held back: screenEvent=" + screenEvent + " window=" + window + " aerialResumed=" + resumed);
                            }
                        }
                    }
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Polls every 2 s for at most 600000 ms (10 minutes) after
                    // lockedWaitStartedAt.
                    if (elapsedRealtime - homeGuardService.lockedWaitStartedAt < 600000L) {
                        homeGuardService.handler.postDelayed(this, 2000L);
                    }
                }
                return;
            }
            case 3: {
                HomeGuardService homeGuardService = service;
                String str2 = homeGuardService.pendingHomePackage;
                // A null pendingHomePackage means no Home press is being followed, and the loop
                // ends.
                if (str2 != null) {
                    // Watching goes on only while no window event has arrived since Home (the
                    // counter is unchanged), the screen is on, and pendingHomeUntil has not
                    // passed.
                    if (homeGuardService.eventCounter == homeGuardService.eventCountAfterHome && !homeGuardService.screenOffAtBind && SystemClock.uptimeMillis() <= homeGuardService.pendingHomeUntil) {
                        if (homeGuardService.isAerialForegroundByUsage()) {
                            // The package is cleared before bringAerialHome, so this watch cannot
                            // fire a second time.
                            homeGuardService.pendingHomePackage = null;
                            Log.i("AerialGuard", str2.concat(" went to the back with no window change and nothing came up; bringing Aerial back"));
                            DebugLog.write("guard: ", str2, " left with no window change and nothing came up; bringing Aerial back");
                            HomeGuardService.bringAerialHome(homeGuardService, false, 3);
                            return;
                        }
                        homeGuardService.handler.postDelayed(this, 2000L);
                        return;
                    } else {
                        // Any window event, screen off or expired deadline drops the watch without
                        // acting.
                        homeGuardService.pendingHomePackage = null;
                        return;
                    }
                }
                return;
            }
            default: {
                long uptimeMillis = SystemClock.uptimeMillis();
                HomeGuardService homeGuardService = service;
                // Past volumeRepeatUntil the loop ends with a log line instead of another step.
                if (uptimeMillis > homeGuardService.volumeRepeatUntil) {
                    Log.i("AerialGuard", "volume key still not up after 8 s; no more steps");
                    return;
                }
                // Each pass changes the volume once in volumeRepeatDirection, then posts again
                // after the platform's key-repeat delay.
                TvInputSources.adjustVolume(homeGuardService, homeGuardService.volumeRepeatDirection, true, homeGuardService.volumeRepeatEnabled);
                homeGuardService.handler.postDelayed(this, ViewConfiguration.getKeyRepeatDelay());
                return;
            }
        }
    }
}
