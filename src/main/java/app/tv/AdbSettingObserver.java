package app.tv;

import aerial.mitv.AerialLog;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import app.orchard.tv.guard.HomeGuardService;

/**
 * Watches the ADB setting. When ADB goes off while the TV is in use (more than three minutes after boot and at least a
 * minute after the screen came on or the service connected), keep_adb is switched off and ADB is left off; otherwise
 * the ADB state is rechecked.
 */
public final class AdbSettingObserver extends ContentObserver {
    public final HomeGuardService service;

    public AdbSettingObserver(HomeGuardService service, Handler handler) {
        super(handler);
        this.service = service;
    }

    @Override
    public final void onChange(boolean selfChange) {
        long uptimeNow = SystemClock.elapsedRealtime();
        HomeGuardService homeGuardService = service;
        // With the screen off, sinceWake is 0, so the 60 s condition fails and the change only
        // leads to a recheck. The smaller gap wins: woke 90 s ago but connected 20 s ago gives 20
        // s.
        long sinceWake = homeGuardService.screenOffAtBind ? 0L : Math.min(uptimeNow - homeGuardService.lastWakeAt, uptimeNow - homeGuardService.serviceConnectedAt);
        Context context = service;
        // Default 1 treats a missing setting as ADB on, so only an explicit 0 can switch keep_adb
        // off.
        if (!MirrorView.guardSuspended && MirrorView.isGuardActive(context) && MirrorView.isTvActive(context) && Settings.Global.getInt(context.getContentResolver(), "adb_enabled", 1) == 0 && SystemClock.elapsedRealtime() >= 180000L && sinceWake >= 60000L) {
            Object systemService = context.getSystemService("power");
            PowerManager powerManager = systemService instanceof PowerManager ? (PowerManager) systemService : null;
            // Any failed condition, including a non-interactive screen, falls through to
            // recheckAdb.
            if (powerManager != null && powerManager.isInteractive()) {
                context.getSharedPreferences("system", 0).edit().putBoolean("keep_adb", false).apply();
                Log.i("AerialGuard", "ADB debugging switched off with the TV in use; keep_adb is off now");
                AerialLog.log("guard: ADB switched off with the TV in use; keep_adb switched off, not turning it back on");
                return;
            }
        }
        MirrorView.recheckAdb(service);
    }
}
