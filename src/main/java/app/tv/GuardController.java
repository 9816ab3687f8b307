/*
 * Runs the kids-restriction loop from static state. start saves the application context,
 * initialises settings and restrictions, registers a screen-off receiver, and queues a tick. Each
 * tick measures time since the last tick and records it as active or idle usage. It works out the
 * current lock from the schedule, publishes it, and brings Aerial back while locked. It warns as a
 * limit nears and, when canGuard allows, finds the foreground package from usage events and pushes
 * it away if isBlocked. Every entry point returns early until start has set appContext.
 */
package app.tv;

import aerial.mitv.TvInputSources;
import aerial.mitv.CecTask;
import aerial.mitv.ActionReceiver;
import aerial.mitv.AerialLog;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.Toast;

import app.orchard.tv.MainActivity;
import app.orchard.tv.dream.AerialDream;
import app.orchard.tv.guard.HomeGuardService;

import app.restriction.AppSettings;
import app.restriction.KidsRestrictions;
import app.restriction.KidsUsage;
import app.restriction.RestrictedRules;
import app.restriction.LockState;
import app.restriction.BreakLock;
import app.restriction.DayUsedLock;
import app.restriction.LateLock;

import app.tv.settings.TvUiUtils;

import j1.ComposeHelpersKt;
import k1.DebugLog;
import p3.Intrinsics;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Result.Failure;

public abstract class GuardController {
    /**
     * Set once by start. scheduleTick and tick do nothing while it is null.
     */
    public static Context appContext;
    public static boolean interactiveFlag;
    /**
     * The elapsedRealtime value of the previous tick. Zero means no tick has run yet, so the first
     * tick counts 0 ms.
     */
    public static long lastTickMillis;
    /**
     * Idle time summed over consecutive inactive ticks and passed to recordUsage as its second
     * argument. It goes back to 0 on any active tick.
     */
    public static long accumulatedMillis;
    /**
     * 0 for no warning, 5 for five minutes or less left, 1 for one minute or less left. A new
     * warning shows only when the level rises from 0 or drops, for example from 5 to 1.
     */
    public static int lastWarningLevel;
    /**
     * While true, usage is not counted as active, locks do not relaunch Aerial, guarding is off,
     * and limit warnings go to pendingLimit instead of being shown.
     */
    public static boolean paused;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Uptime of the last relaunch attempt. The large negative start value makes the first call
     * pass the 3000 ms throttle.
     */
    public static long lastLaunchMillis = -4611686018427387904L;
    public static final ActionReceiver screenOffReceiver = new ActionReceiver(3);
    public static final CecTask tickTask = new CecTask(8);
    /**
     * Maps a package name to whether it has a launch intent. isBlocked fills it lazily and nothing
     * here clears it.
     */
    public static final HashMap launchableCache = new HashMap();

    public static void scheduleTick() {
        if (appContext == null) return;

        // Removing any queued tickTask before posting leaves exactly one tick pending, however
        // often this is called.
        mainHandler.removeCallbacks(tickTask);
        mainHandler.post(tickTask);
    }

    public static String describeMode(LockState lockState) {
        if (lockState instanceof BreakLock) return "break";
        if (Intrinsics.areEqual(lockState, DayUsedLock.INSTANCE)) return "day used";
        if (Intrinsics.areEqual(lockState, LateLock.INSTANCE)) return "late";
        // Any LockState other than BreakLock, DayUsedLock or LateLock throws; only null maps to
        // "unlocked".
        if (lockState != null) throw new NoWhenBranchMatchedException();
        return "unlocked";
    }

    public static void bringAerialBack(Context context, String reason) {
        long currentTime = SystemClock.uptimeMillis();
        // Throttles relaunches to one per 3000 ms of uptime. If the last launch was at 10000 and
        // this call comes at 12500, the difference is 2500, so the call returns.
        if (currentTime - lastLaunchMillis < 3000) return;
        // Stored before the launch is tried, so a failed launch also starts the 3000 ms wait.
        lastLaunchMillis = currentTime;
        AerialLog.log("kids: bringing Aerial back, " + reason);
        List list = HomeGuardService.retryDelays;
        HomeGuardService serviceInstance = HomeGuardService.instance;
        // When the guard service instance exists, the relaunch is handed to its handler and no
        // activity is started from here.
        if (serviceInstance != null) {
            serviceInstance.handler.post(new HomeGuardTask(serviceInstance, 19));
            return;
        }
        Object result;
        try {
            boolean forceScreensaver = MainActivity.forceScreensaver;
            context.startActivity(ComposeHelpersKt.homeIntent(context));
            result = Z2.o_2.a;
        } catch (Throwable t) {
            result = P.f_2.t(t);
        }
        Throwable ex = Z2.k_2.a(result);
        // A launch failure is only logged; the caller gets no signal of it.
        if (ex != null) {
            AerialLog.log("kids: could not bring Aerial back: " + ex);
        }
    }

    public static boolean isBlocked(Context context, String packageName) {
        Object result;
        if (!KidsRestrictions.isRestricted()) return false;
        if (packageName.equals(context.getPackageName())) return false;
        // With no lockout, a package passes when blockOthers is off or the package is on the
        // allowed list. During a lockout, even allowed packages go on to the checks below.
        if (KidsRestrictions.getLockout() == null && (!KidsRestrictions.getBlockOthers() || KidsRestrictions.allowedPackages.contains(packageName))) {
            return false;
        }
        try {
            result = Settings.Secure.getString(context.getContentResolver(), "default_input_method");
        } catch (Throwable t) {
            result = P.f_2.t(t);
        }
        String inputMethod = result instanceof Failure ? null : (String) result;
        String activeInputPackage = inputMethod != null ? x3.h_2.F0(inputMethod, '/') : null;
        // The package taken from the default_input_method setting is never blocked. If reading the
        // setting fails, nothing is exempted here.
        if (packageName.equals(activeInputPackage)) return false;
        // Source players and settings packages are blocked without looking at launch intents.
        if (KidsRestrictions.sourcePlayers.contains(packageName) || TvInputSources.isSettingsPackage(context, packageName)) {
            return true;
        }

        HashMap<String, Boolean> cache = launchableCache;
        Boolean launchable = cache.get(packageName);
        Boolean falseValue;
        if (launchable == null) {
            PackageManager packageManager = context.getPackageManager();
            try {
                if (packageManager.getLeanbackLaunchIntentForPackage(packageName) != null
                        || packageManager.getLaunchIntentForPackage(packageName) != null) {
                    result = Boolean.TRUE;
                } else {
                    result = Boolean.FALSE;
                }
            } catch (Throwable t) {
                result = P.f_2.t(t);
            }
            falseValue = Boolean.FALSE;
            // A package is blocked only if it has a leanback or a normal launch intent. If the
            // lookup fails, false is cached, so that package is never blocked on later calls.
            launchable = (Boolean) (result instanceof Failure ? falseValue : result);
            cache.put(packageName, launchable);
        }

        return launchable;
    }

    public static void markKeptAway(Context context, String packageName) {
        Object label;
        try {
            PackageManager pm = context.getPackageManager();
            label = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (Throwable t) {
            label = P.f_2.t(t);
        }
        // Falls back to the raw package name when the app label can't be read.
        String labelText = (String) (label instanceof Failure ? packageName : label);
        AerialLog.log("kids: kept " + packageName + " away");
        // The on-screen notice is published only when no lockout is active.
        if (KidsRestrictions.getLockout() == null) {
            Long shownAt = SystemClock.uptimeMillis();
            KidsRestrictions.notice.setValue(new Pair(labelText, shownAt));
        }
    }

    public static boolean canGuard() {
        // Guarding needs restriction mode, plus either blockOthers or an active lockout.
        if (!KidsRestrictions.isRestricted() || (!KidsRestrictions.getBlockOthers() && KidsRestrictions.getLockout() == null)) {
            return false;
        }
        List list = HomeGuardService.retryDelays;
        // Returns false while HomeGuardUtilKt.isServiceBound() is true or guarding is paused.
        // Otherwise it also needs appContext and usage-stats access.
        if (HomeGuardUtilKt.isServiceBound() || paused) {
            return false;
        }
        Context context = appContext;
        return context != null && HomeGuardUtilKt.hasUsageStatsAccess(context);
    }

    public static void tick() {
        Context context = appContext;
        if (context == null) return;

        long currentTime = System.currentTimeMillis();
        long elapsedTime = SystemClock.elapsedRealtime();
        long timeDiff = (lastTickMillis == 0) ? 0 : elapsedTime - lastTickMillis;
        // Clamps a negative gap to 0 so recorded usage never goes down.
        if (timeDiff < 0) timeDiff = 0;
        lastTickMillis = elapsedTime;

        PowerManager powerManager = I0.a_2.s(context, PowerManager.class);
        boolean screenOff;
        if (powerManager != null && !powerManager.isInteractive()) {
            screenOff = true;
        } else {
            screenOff = false;
        }

        boolean isActive;
        // Time counts as active only when restricted, with the screen interactive, not paused, and
        // no AerialDream instance running.
        if (!KidsRestrictions.isRestricted() || screenOff || paused || AerialDream.activeInstance != null) {
            isActive = false;
        } else {
            isActive = true;
        }

        if (isActive) {
            accumulatedMillis = 0;
            // Active time per tick is capped at 20000 ms. A 45000 ms gap, for example after a
            // stall, records only 20000.
            KidsRestrictions.recordUsage(timeDiff > 20000 ? 20000 : timeDiff, 0, currentTime);
        } else {
            accumulatedMillis += timeDiff;
            KidsRestrictions.recordUsage(0, accumulatedMillis, currentTime);
        }

        LockState currentLockout;
        if (KidsRestrictions.isRestricted()) {
            // The day rollover is checked before the schedule is evaluated, so a new day's usage
            // is what gets judged.
            KidsRestrictions.checkDayRollover(currentTime);
            RestrictedRules rules = KidsRestrictions.getRules();
            KidsUsage usage = KidsRestrictions.getUsage();
            ZoneId currentZone = ZoneId.systemDefault();
            // no lock while an extra allowance is still running
            if (usage.allowUntil <= currentTime) {
                currentLockout = TvUiUtils.evaluateSchedule(rules, usage, currentTime, currentZone);
            } else {
                currentLockout = null;
            }
        } else {
            currentLockout = null;
        }

        // Logs only when the lock changes. The remaining allowance rounds up to whole minutes, so
        // 61000 ms left gives (61000 + 59999) / 60000 = 2 min.
        if (!Intrinsics.areEqual(currentLockout, KidsRestrictions.getLockout())) {
            String mode = describeMode(currentLockout);
            String reason = "";
            if (currentLockout == null) {
                if (!KidsRestrictions.isRestricted()) {
                    reason = " (mode left)";
                } else if (KidsRestrictions.getUsage().allowUntil > currentTime) {
                    long remainingMinutes = (KidsRestrictions.getUsage().allowUntil - currentTime + 59999L) / 60000L;
                    reason = " (allowed for " + remainingMinutes + " min)";
                }
            }
            DebugLog.log("kids: ", mode, reason);
        }
        // Published on every tick, even when unchanged, so observers always see the latest
        // evaluation.
        KidsRestrictions.lockout.setValue(currentLockout);

        // Aerial is relaunched on every locked tick while the screen is on and not paused, subject
        // to the 3000 ms throttle.
        if (currentLockout != null && !screenOff && !paused) {
            bringAerialBack(context, "locked (" + describeMode(currentLockout) + ")");
        }

        if (isActive && currentLockout == null) {
            Long timeLimit;
            if (!KidsRestrictions.isRestricted()) {
                timeLimit = null;
            } else {
                RestrictedRules rules = KidsRestrictions.getRules();
                KidsUsage usage = KidsRestrictions.getUsage();
                ZoneId currentZone = ZoneId.systemDefault();
                Intrinsics.checkNotNullExpressionValue(currentZone, "systemDefault(...)");
                Intrinsics.checkNotNullParameter(rules, "rules");
                int endMin = rules.endMinute;
                Intrinsics.checkNotNullParameter(usage, "usage");
                long usedMs = usage.usedMs;
                long allowUntil = usage.allowUntil;
                // A schedule that already locks gives a limit of 0 ms.
                if ((usage.allowUntil > currentTime ? null : TvUiUtils.evaluateSchedule(rules, usage, currentTime, currentZone)) != null) {
                    timeLimit = 0L;
                } else {
                    LocalDateTime currentDateTime = Instant.ofEpochMilli(currentTime).atZone(currentZone).toLocalDateTime();
                    if (allowUntil > currentTime) {
                        long delay = allowUntil - currentTime;
                        // During an allowance, this checks whether the schedule would lock at
                        // allowUntil once usage grows by the remaining delay. If it would, the
                        // time left in the allowance is the limit; otherwise there is no limit.
                        if (TvUiUtils.evaluateSchedule(rules, KidsUsage.copy(usage, usedMs + delay, 0L, 0L, 0L, 6), usage.allowUntil, currentZone) != null) {
                            timeLimit = delay;
                        } else {
                            timeLimit = null;
                        }
                    } else {
                        ArrayList<Long> limits = new ArrayList<>();

                        LocalDate currentDate = currentDateTime.toLocalDate();
                        Intrinsics.checkNotNullExpressionValue(currentDate, "toLocalDate(...)");
                        int dailyLimit = TvUiUtils.getRuleForDate(rules, currentDate);
                        if (dailyLimit > 0) {
                            // Daily budget left. A 60 min limit with usedMs 3300000 gives 3600000
                            // - 3300000 = 300000 ms.
                            limits.add(dailyLimit * 60000L - usedMs);
                        }
                        if (endMin > 0) {
                            // Milliseconds from now until today's endMinute in the local zone.
                            // endMinute 1230 means 20:30.
                            limits.add(currentDateTime.toLocalDate().atTime(endMin / 60, endMin % 60).atZone(currentZone).toInstant().toEpochMilli() - currentTime);
                        }
                        int breakInterval = rules.breakEvery;
                        if (breakInterval > 0) {
                            // Time until a break is due, counted from continuousMs.
                            limits.add(breakInterval * 60000L - usage.continuousMs);
                        }

                        ArrayList<Long> validLimits = new ArrayList<>();
                        for (Long limit : limits) {
                            // Candidates that are zero or negative are dropped before timeLimit is
                            // chosen from the rest.
                            if (((long)limit) > 0) validLimits.add(limit);
                        }
                        timeLimit = (Long) a3.p_2.z0(validLimits);
                    }
                }
            }

            boolean nearingLimit = timeLimit != null && timeLimit <= 300000L;
            int warningLevel = 0;
            if (nearingLimit) {
                // 300000 ms or less is nearing. For example, 240000 gives level 5 and 45000 gives
                // level 1.
                warningLevel = timeLimit > 60000L ? 5 : 1;
            }

            if (warningLevel != 0) {
                if (lastWarningLevel == 0 || warningLevel < lastWarningLevel) {
                    Intrinsics.checkNotNull(timeLimit);
                    // Rounds up to whole minutes with a floor of 1, so a limit of 0 ms still shows
                    // 1 minute.
                    int remainingMinutes = (int) ((timeLimit + 59999L) / 60000L);
                    if (remainingMinutes < 1) remainingMinutes = 1;

                    RestrictedRules rules = KidsRestrictions.getRules();
                    KidsUsage usage = KidsRestrictions.getUsage();
                    // The break wording is used only when the break candidate equals the chosen
                    // limit and no allowance is running.
                    boolean isBreakWarning = rules.breakEvery > 0
                            && usage.allowUntil <= currentTime
                            && rules.breakEvery * 60000L - usage.continuousMs == timeLimit.longValue();

                    String warningMsg = context.getString(isBreakWarning ? 2131493048 : 2131493047, remainingMinutes);
                    Intrinsics.checkNotNullExpressionValue(warningMsg, "getString(...)");

                    DebugLog.log("kids: warning \"", warningMsg, "\"");
                    if (paused) {
                        Long shownAt = SystemClock.uptimeMillis();
                        KidsRestrictions.pendingLimit.setValue(new Pair(warningMsg, shownAt));
                    } else {
                        List list = HomeGuardService.retryDelays;
                        HomeGuardService serviceInstance = HomeGuardService.instance;
                        // A Toast is used when there is no guard service or the SDK is below 22;
                        // otherwise the message goes through the service handler.
                        if (serviceInstance == null || Build.VERSION.SDK_INT < 22) {
                            try {
                                Toast.makeText(context, warningMsg, 1).show();
                            } catch (Throwable t) {
                                P.f_2.t(t);
                            }
                        } else {
                            serviceInstance.handler.post(new ActivityRunnable(serviceInstance, 25, warningMsg));
                        }
                    }
                }
            }
            lastWarningLevel = warningLevel;
        } else if (currentLockout != null) {
            // Resetting during a lock makes the next unlocked period warn again from the start.
            // Inactive unlocked ticks keep the previous level.
            lastWarningLevel = 0;
        }

        if (isActive && canGuard()) {
            String frontPackage;
            Object result;
            try {
                if (Build.VERSION.SDK_INT < 22) {
                    result = null;
                } else {
                    long now = System.currentTimeMillis();
                    UsageStatsManager usageStatsManager = I0.a_2.s(context, UsageStatsManager.class);
                    if (usageStatsManager == null) {
                        result = null;
                    } else {
                        long start = now - 60000;
                        if (start < 0) start = 0;

                        // First queries from one minute ago with an open end. If that yields
                        // nothing, it retries with now as the end.
                        UsageEvents usageEvents = usageStatsManager.queryEvents(start, Long.MAX_VALUE);
                        if (usageEvents == null || !usageEvents.hasNextEvent()) {
                            usageEvents = usageStatsManager.queryEvents(start, now);
                        }
                        if (usageEvents == null) {
                            result = null;
                        } else {
                            String topPackage = null;
                            long maxTimestamp = Long.MIN_VALUE;
                            long maxFuture = System.currentTimeMillis() + 5000;
                            UsageEvents.Event event = new UsageEvents.Event();

                            // latest move-to-foreground event, ignoring timestamps too far in the future
                            while (usageEvents.hasNextEvent()) {
                                usageEvents.getNextEvent(event);
                                // Event type 1 is MOVE_TO_FOREGROUND. Using >= makes the later
                                // event win when two have the same timestamp.
                                if (event.getEventType() == 1
                                        && event.getTimeStamp() <= maxFuture
                                        && event.getTimeStamp() >= maxTimestamp) {
                                    topPackage = event.getPackageName();
                                    maxTimestamp = event.getTimeStamp();
                                }
                            }
                            result = topPackage;
                        }
                    }
                }
            } catch (Throwable t) {
                result = P.f_2.t(t);
            }
            frontPackage = (String) (result instanceof Failure ? null : result);

            // The package is marked first, so the notice names it before the relaunch.
            if (frontPackage != null && isBlocked(context, frontPackage)) {
                markKeptAway(context, frontPackage);
                bringAerialBack(context, frontPackage.concat(" in front (usage stats)"));
            }
        }
    }

    public static void start(ContextWrapper contextWrapper) {
        // Setup runs only on the first call, but every call queues a tick.
        if (appContext == null) {
            appContext = contextWrapper.getApplicationContext();
            AppSettings.initialize(contextWrapper);
            KidsRestrictions.init(contextWrapper);
            Context context = appContext;
            Intrinsics.checkNotNull(context);
            IntentFilter filter = new IntentFilter("android.intent.action.SCREEN_OFF");
            I0.a_2.w(context, screenOffReceiver, filter, 4);
        }
        scheduleTick();
    }
}
