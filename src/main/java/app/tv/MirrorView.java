package app.tv;

import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import aerial.mitv.AerialLog;
import aerial.mitv.BootState;

import app.orchard.tv.guard.HomeGuardService;

/**
 * Whether the Home Guard may act, and the settings it keeps across process deaths: the stock
 * launcher visit deadline and ADB.
 */
public final class MirrorView {
    public static final MirrorView instance = new MirrorView();
    /** Set while the guard must hold still (for example around Aerial's own update). */
    public static volatile boolean guardSuspended;

    private MirrorView() {
    }

    /**
     * The guard acts only while switched on in the accessibility settings, not suspended, and with
     * the user unlocked (its callers then read the "system" preferences; the locked-boot poll takes
     * true as the unlock).
     */
    public static boolean isGuardActive(Context context) {
        return !guardSuspended && AdbState.isGuardEnabled(context) && AdbState.isUserUnlocked(context);
    }

    /** The TV has HDMI-CEC, so Home can be sent to a device behind an input. */
    public static boolean isSupported(Context context) {
        return context.getPackageManager().hasSystemFeature("android.hardware.hdmi.cec");
    }

    /** The device runs as a TV. */
    public static boolean isTvActive(Context context) {
        UiModeManager manager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return manager != null && manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** Aerial is the app in front. */
    public static boolean isAerialReady(HomeGuardService service) {
        return HomeGuardService.homeResumed;
    }

    /** The screen went off with Aerial in front: pending checks are dropped until the next wake. */
    public void rescheduleAerialCheck(HomeGuardService service) {
        service.handler.removeCallbacks(service.homeRetryRunnable);
        service.handler.removeCallbacks(service.deferredCheckRunnable);
        service.handler.removeCallbacks(service.foregroundCheckRunnable);
        service.handler.removeCallbacks(service.takeoverRunnable);
        service.handler.removeCallbacks(service.deferredRunnable);
        service.takeoverPending = false;
    }

    /**
     * Stores (elapsed realtime, with the boot it belongs to, as BootState keeps its times) or, with
     * null, clears the end of an allowed stock launcher visit.
     */
    public static void setStockVisitDeadline(Context context, Long deadline) {
        // None is kept while the user is locked: the preferences are not writable then.
        if (!AdbState.isUserUnlocked(context)) {
            return;
        }
        if (deadline == null) {
            context.getSharedPreferences("system", 0).edit().remove("stock_visit_until").apply();
        } else {
            context.getSharedPreferences("system", 0).edit().putLong("stock_visit_until", deadline)
                    .putLong("stock_visit_boot", System.currentTimeMillis() - SystemClock.elapsedRealtime())
                    .putString("stock_visit_boot_id", BootState.getBootId()).apply();
        }
    }

    /**
     * Milliseconds left of a stored stock launcher visit, 0 when none, when it is from another boot,
     * or while the user is locked (its preferences are not readable then, and no visit of this boot
     * can be stored yet).
     */
    public static long stockVisitLeft(Context context) {
        if (!AdbState.isUserUnlocked(context)) {
            return 0L;
        }
        SharedPreferences preferences = context.getSharedPreferences("system", 0);
        long deadline = preferences.getLong("stock_visit_until", 0L);
        if (!BootState.isSameBoot(0L, preferences.getLong("stock_visit_boot", 0L), preferences.getString("stock_visit_boot_id", null))) {
            return 0L;
        }
        return Math.max(0L, deadline - SystemClock.elapsedRealtime());
    }

    /** Switches ADB back on while keep_adb is set (readable once the user is unlocked). */
    public static void recheckAdb(HomeGuardService service) {
        if (guardSuspended || !AdbState.isUserUnlocked(service) || !AdbState.isKeeping(service) || !AdbState.isActive(service)) {
            return;
        }
        try {
            if (Settings.Global.getInt(service.getContentResolver(), "adb_enabled", 1) == 0) {
                Settings.Global.putInt(service.getContentResolver(), "adb_enabled", 1);
                AerialLog.log("guard: ADB was off; switched it on again");
            }
        } catch (Throwable th) {
            Log.w("AerialGuard", "could not switch ADB on", th);
        }
    }

    /** Takes the guard out of the accessibility list before the firmware stops Aerial. */
    public void unregisterAerial(HomeGuardService service) {
        if (!AdbState.isActive(service)) {
            return;
        }
        try {
            Settings.Secure.putString(service.getContentResolver(), "enabled_accessibility_services",
                    android.text.TextUtils.join(":", AdbState.enabledServices(service.getContentResolver(), AdbState.guardName(service))));
        } catch (Throwable th) {
            Log.w("AerialGuard", "could not leave the accessibility list", th);
        }
    }
}
