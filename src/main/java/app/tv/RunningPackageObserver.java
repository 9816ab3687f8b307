/*
 * Watches the global running_package_name setting. When the screen is interactive and that package
 * has known home activities, it cancels the pending poll, records the package and an activity from
 * its set as the last foreground pair, and asks HomeGuardService to bring Aerial home.
 */
package app.tv;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;

import app.orchard.tv.guard.HomeGuardService;

import java.util.Set;
import kotlin.Pair;

public final class RunningPackageObserver extends ContentObserver {
    public final HomeGuardService service;

    public RunningPackageObserver(HomeGuardService service, Handler handler) {
        super(handler);
        this.service = service;
    }

    @Override
    public final void onChange(boolean selfChange) {
        HomeGuardService service = this.service;
        if (service.screenOffAtBind || !service.canWakeAerial(false)) {
            return;
        }

        PowerManager pm = I0.a_2.s(service, PowerManager.class);
        // A missing PowerManager counts as interactive, so the check still goes ahead.
        if (pm == null || pm.isInteractive()) {
            String str = Settings.Global.getString(service.getContentResolver(), "running_package_name");
            if (str == null) {
                return;
            }
            if (service.homeActivitiesByPackage.isEmpty()) {
                // The home-activity map is refreshed only when it is empty, so entries added later
                // need another refresh.
                service.refreshHomeActivities();
            }
            Set<String> set = service.homeActivitiesByPackage.get(str);
            // Packages without home activities are ignored.
            if (set != null) {
                String str2 = (String) a3.p_2.q0((Iterable) set);
                if (str2 == null) {
                    return;
                }
                // The pending poll is cancelled so it does not act after this direct relaunch.
                service.handler.removeCallbacks(service.pollTask);
                Log.i("AerialGuard", "running_package_name switched to " + str + "; bringing Aerial back");
                service.lastForegroundActivity = new Pair(str, str2);
                HomeGuardService.bringAerialHome(service, false, 3);
            }
        }
    }
}
