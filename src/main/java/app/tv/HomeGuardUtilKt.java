/*
 * Static helpers around the single bound HomeGuardService, reached through
 * HomeGuardService.instance and the service's static fields. Several return a default when no
 * service is bound. Some share state kept in the "system" preferences. One is a mouse-filter
 * marker whose presence after a restart shows a crash. Others are flags tied to Build.FINGERPRINT,
 * cached in static Booleans after the first read. Other helpers manage the stock launcher visit
 * window, load the quiet home app set and build a one-line state dump.
 */
package app.tv;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;

import aerial.mitv.AerialLog;

import androidx.core.content.ContextCompat;

import k1.DebugLog;

import P.ResultKt;

import p3.Intrinsics;

import kotlin.Result.Failure;
import kotlin.Pair;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

import app.orchard.tv.MainActivity;
import app.orchard.tv.guard.HomeGuardService;

import java.util.Map;
import java.util.Set;

public final class HomeGuardUtilKt {

    /**
     * Removes any stored mouse-filter marker. A crash is recorded only if the marker was written
     * at most 180 s ago, in this boot, and before this process started. The crash is stored
     * against the current fingerprint and cached. Example: a marker at wall time 1000000 and now
     * at 1090000 give an age of 90000 ms, logged as 90 s.
     */
    public static final void detectMouseCrash(HomeGuardService service) {
        if (!MirrorView.isGuardActive(service)) {
            return;
        }
        SharedPreferences secure = service.getSharedPreferences("system", 0);
        long since = secure.getLong("guard_mouse_filter_at", 0L);
        if (since == 0L) {
            return;
        }
        long boot = secure.getLong("guard_mouse_filter_boot", 0L);
        SharedPreferences.Editor editor = secure.edit();
        editor.remove("guard_mouse_filter_at");
        editor.remove("guard_mouse_filter_boot");
        long age = System.currentTimeMillis() - since;
        // It is the same boot when the wall-clock boot time derived now is within 10 s of the
        // stored one.
        boolean sameBoot = Math.abs((System.currentTimeMillis() - SystemClock.elapsedRealtime()) - boot) < 10000L;
        // Only counts when this process started after the marker was written.
        boolean afterStart = false;
        // Process.getStartElapsedRealtime exists from API 24 on. Below that, afterStart stays
        // false and no crash is recorded.
        if (Build.VERSION.SDK_INT >= 24) {
            long wallAtBoot = System.currentTimeMillis() - SystemClock.elapsedRealtime();
            // Process start is turned from elapsed time into wall time so it can be compared with
            // the marker.
            if (Process.getStartElapsedRealtime() + wallAtBoot > since) {
                afterStart = true;
            }
        }
        if (0L <= age && age < 180001L && sameBoot && afterStart) {
            HomeGuardService.cachedVolumeFlag = Boolean.TRUE;
            editor.putString("guard_mouse_downed_system", Build.FINGERPRINT);
            long seconds = age / 1000;
            Log.w("AerialGuard", "Aerial died " + seconds + " s after a mouse connected with the filter on; a mouse stops the filter from now on");
            AerialLog.log("guard: Aerial died " + seconds + " s after a mouse connected with keys filtered; a mouse stops the filter from now on");
        }
        // The marker removals are applied whether or not a crash was recorded.
        editor.apply();
    }

    /**
     * Opens a one-hour window (3600000 ms) in which the stock launcher is left in front. It sets
     * an uptime deadline in memory and an elapsed-time deadline stored through MirrorView. It
     * falls back to the service's context when activity is null.
     */
    public static final void onStockLauncherOpened(MainActivity activity) {
        long now = SystemClock.uptimeMillis();
        HomeGuardService.stockVisitUntil = now + 3600000L;
        HomeGuardService.lastLauncherOpenAt = now;
        Context context = activity != null ? activity.getApplicationContext() : null;
        if (context == null) {
            HomeGuardService service = HomeGuardService.instance;
            context = service != null ? service.getApplicationContext() : null;
        }
        if (context != null) {
            HomeGuardService.appContext = context;
            MirrorView.setStockVisitDeadline(context, SystemClock.elapsedRealtime() + 3600000L);
        }
        AerialLog.log("guard: the stock launcher opened on purpose; leaving it in front");
    }

    public static final String describeState() {
        HomeGuardService service = HomeGuardService.instance;
        if (service == null) {
            StringBuilder sb2 = new StringBuilder("Home Guard bound=false");
            sb2.append(" resumed=" + HomeGuardService.homeResumed);
            return sb2.toString();
        }
        boolean resumed = HomeGuardService.homeResumed;
        AccessibilityServiceInfo info = service.getServiceInfo();
        // Flag 32 is FLAG_REQUEST_FILTER_KEY_EVENTS. A missing service info is reported as
        // filtering.
        boolean filter = !(info != null && (info.flags & 32) == 0);
        boolean screenOff = service.screenOffAtBind;
        String str = service.currentInputId;
        // Shows the input id in quotes, or false when there is none.
        Object gamepad = str == null ? Boolean.FALSE : "'" + str + "'";
        boolean mouse = service.mouseConnected;
        boolean mouseDowned = isMouseDowned(service);
        boolean volumeLiftUnseen = isVolumeLiftUnseen(service);
        boolean stockAllowed = SystemClock.uptimeMillis() < HomeGuardService.stockVisitUntil;
        Pair front = service.lastForegroundActivity;
        long windowEvents = service.eventCounter;
        String defaultHomePackage = service.getDefaultHomePackage();
        Map map = service.homeActivitiesByPackage;
        StringBuilder sb = new StringBuilder("Home Guard bound=true");
        sb.append(" resumed=" + resumed);
        sb.append(" filter=" + filter);
        sb.append(" screenOff=" + screenOff);
        sb.append(" gamepad=" + gamepad);
        sb.append(" mouse=" + mouse);
        sb.append(" mouseDowned=" + mouseDowned);
        sb.append(" volumeLiftUnseen=" + volumeLiftUnseen);
        sb.append(" stockAllowed=" + stockAllowed);
        sb.append(" front=" + front);
        sb.append(" windowEvents=" + windowEvents);
        sb.append(" resolved=" + defaultHomePackage);
        sb.append(" homes=" + map);
        return sb.toString();
    }

    /**
     * Clears the stored deadline even when no visit is active, then resets stockVisitUntil. A log
     * line is written only if the visit had not yet run out.
     */
    public static final void endStockLauncherVisit(String why) {
        Context context = HomeGuardService.appContext;
        if (context != null) {
            MirrorView.setStockVisitDeadline(context, null);
        }
        if (HomeGuardService.stockVisitUntil == 0L) {
            return;
        }
        if (SystemClock.uptimeMillis() < HomeGuardService.stockVisitUntil) {
            DebugLog.write("guard: stock launcher visit over (", why, ")");
        }
        HomeGuardService.stockVisitUntil = 0L;
    }

    /**
     * True for the platform's chooser activity, or for a class in the listed framework package
     * that ends in .resolver.ResolverActivity.
     */
    public static final boolean isResolverActivity(String pkg, String cls) {
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        Intrinsics.checkNotNullParameter(cls, "cls");
        if (Intrinsics.areEqual(pkg, "com.xgimi.xgimiframeworkui") && cls.endsWith(".resolver.ResolverActivity")) {
            return true;
        }
        return Intrinsics.areEqual(pkg, "android") && Intrinsics.areEqual(cls, "com.android.internal.app.ResolverActivity");
    }

    public static final boolean isServiceBound() {
        return HomeGuardService.instance != null;
    }

    /**
     * Checks the live service's home map first, then the static snapshot, so it still answers
     * while the service is unbound.
     */
    public static final boolean isPackageTracked(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        HomeGuardService service = HomeGuardService.instance;
        if (service != null) {
            Map map = service.homeActivitiesByPackage;
            if (map != null && map.containsKey(packageName)) {
                return true;
            }
        }
        return HomeGuardService.homeCandidatesSnapshot.containsKey(packageName);
    }

    /**
     * The first answer is cached in cachedVolumeFlag for the life of the process, and
     * detectMouseCrash sets it to true directly. A flag stored under another fingerprint reads as
     * false, so a firmware change clears it.
     */
    public static final boolean isMouseDowned(HomeGuardService service) {
        Boolean cached = HomeGuardService.cachedVolumeFlag;
        if (cached != null) {
            return cached.booleanValue();
        }
        if (!MirrorView.isGuardActive(service)) {
            return false;
        }
        SharedPreferences preferences = service.getSharedPreferences("system", 0);
        String fingerprint = preferences.getString("guard_mouse_downed_system", null);
        boolean downed = Intrinsics.areEqual(fingerprint, Build.FINGERPRINT);
        HomeGuardService.cachedVolumeFlag = Boolean.valueOf(downed);
        return downed;
    }

    /**
     * Loads a mutable copy of the stored set once and caches it. Every caller after that gets the
     * same instance.
     */
    public static final Set getQuietApps(Context context) {
        Set set = HomeGuardService.quietHomeApps;
        // While the user is locked the stored set cannot be read: none, not cached.
        if (set == null && !AdbState.isUserUnlocked(context)) {
            return new java.util.HashSet();
        }
        if (set == null) {
            Set<String> stored = context.getSharedPreferences("guard_quiet_home", 0).getStringSet("apps", null);
            return HomeGuardService.quietHomeApps = CollectionsKt.toMutableSet((Iterable) (stored == null ? EmptySet.INSTANCE : stored));
        }
        return set;
    }

    /**
     * Needs a bound service and API 28 or later, and returns false otherwise without queuing
     * anything. The actual work is step 18 of HomeGuardTask on the service handler.
     */
    public static final boolean requestSleep(String why) {
        HomeGuardService service = HomeGuardService.instance;
        if (service == null || Build.VERSION.SDK_INT < 28) {
            return false;
        }
        DebugLog.write("sleep asked (", why, ")");
        service.handler.post(new HomeGuardTask(service, 18));
        return true;
    }

    /**
     * Mode 0 is MODE_ALLOWED. A missing manager or any throwable gives false.
     */
    public static final boolean hasUsageStatsAccess(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Object result;
        try {
            AppOpsManager manager = ContextCompat.getSystemService(context, AppOpsManager.class);
            result = manager != null && manager.checkOpNoThrow("android:get_usage_stats", Process.myUid(), context.getPackageName()) == 0;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        Boolean bool = Boolean.FALSE;
        return (Boolean) (result instanceof Failure ? bool : result);
    }

    /**
     * Uses the same fingerprint-scoped cache as isMouseDowned, with the guard_volume_lift_unseen
     * key and the volumeKeysPassOff cache.
     */
    public static final boolean isVolumeLiftUnseen(ContextWrapper wrapper) {
        Boolean cached = HomeGuardService.volumeKeysPassOff;
        if (cached != null) {
            return cached.booleanValue();
        }
        if (!MirrorView.isGuardActive(wrapper)) {
            return false;
        }
        SharedPreferences preferences = wrapper.getSharedPreferences("system", 0);
        String fingerprint = preferences.getString("guard_volume_lift_unseen", null);
        boolean unseen = Intrinsics.areEqual(fingerprint, Build.FINGERPRINT);
        HomeGuardService.volumeKeysPassOff = Boolean.valueOf(unseen);
        return unseen;
    }

    /** The guard is bound and may act (the phone page shows it). */
    public static final boolean guardActive() {
        HomeGuardService service = HomeGuardService.instance;
        return service != null && MirrorView.isGuardActive(service);
    }
}
