/*
 * Checks whether one fixed system service component is installed, exported, enabled and usable by
 * this app, and builds or starts intents aimed at it. buildLaunchIntent and startEasySetting both
 * repeat that check on each call, and each failure ends in null or false, never a thrown
 * exception. intent only forwards to buildLaunchIntent.
 */
package aerial.mitv;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import kotlin.Result.Failure;

/**
 * Starts the Changhong TV's own "Easy Setting" system service
 * (com.changhong.easysetting/.MainService).
 * <ul>
 *   <li>{@link #isServiceEnabled} confirms the service is on the device via the
 *       package manager and is exported + enabled + caller-permitted before any
 *       launch is attempted.
 *   <li>{@link #startEasySetting} routes through {@code startService} and returns
 *       false when that fails.
 * </ul>
 */
public abstract class EasySettingLauncher {

    public static final ComponentName easySettingComponent = new ComponentName("com.changhong.easysetting", "com.changhong.easysetting.MainService");

    /**
     * Resolves the component with flags 0 and returns true only when the service and its
     * application are enabled, the service is exported, and it requires no permission or this
     * process holds it.
     */
    public static boolean isServiceEnabled(Context context) {
        p3.j_2.e(context, "context");

        Object result;
        try {
            PackageManager pm = context.getPackageManager();
            Intent serviceIntent = new Intent().setComponent(easySettingComponent);
            boolean enabled = false;
            int flags = 0;
            ResolveInfo rx = pm.resolveService(serviceIntent, flags);

            ServiceInfo si;
            if (rx != null) {
                si = rx.serviceInfo;
            } else {
                si = null;
            }

            // A null resolve result leaves si null, which fails this test and keeps enabled false.
            if (si != null && si.exported && si.enabled && si.applicationInfo.enabled) {
                String permission = si.permission;
                // An empty permission string counts as no permission; 0 is
                // PackageManager.PERMISSION_GRANTED.
                if (permission == null || permission.length() == 0
                        || context.checkCallingOrSelfPermission(si.permission) == 0) {
                    enabled = true;
                }
            }

            result = enabled;
        } catch (Throwable e) {
            result = P.f_2.t(e);
        }

        // A throwable caught above leaves a Failure in result, which is reported as false.
        if (result instanceof Failure) {
            result = Boolean.FALSE;
        }

        return (Boolean) result;
    }

    /**
     * Returns null when the service check fails; otherwise an intent with the fixed action aimed
     * at the component, with extra, when non-null, added as a boolean true under that name.
     */
    public static Intent buildLaunchIntent(Context context, String extra) {
        p3.j_2.e(context, "context");

        if (isServiceEnabled(context)) {
            Intent intent = (new Intent("Changhong.EasySetting")).setComponent(easySettingComponent);
            p3.j_2.d(intent, "setComponent(...)");
            if (extra != null) {
                intent.putExtra(extra, true);
            }

            return intent;
        } else {
            return null;
        }
    }

    public static boolean startEasySetting(Context context, Intent intent) {
        p3.j_2.e(context, "context");
        p3.j_2.e(intent, "intent");

        // Intents not aimed at the component, as judged by p3.j_2.a, are rejected before the
        // service check runs.
        if (!p3.j_2.a(intent.getComponent(), easySettingComponent)) {
            return false;
        } else if (!isServiceEnabled(context)) {
            return false;
        } else {
            Object started;
            try {
                // startService returns the started component or null, and a thrown
                // SecurityException or IllegalStateException becomes a Failure and then null, so
                // each of these gives false.
                started = context.startService(intent);
            } catch (Throwable e) {
                started = P.f_2.t(e);
            }

            if (started instanceof Failure) {
                started = null;
            }

            return started != null;
        }
    }

    /** MainActivity's name for buildLaunchIntent. */
    public static Intent intent(Context context, String extra) {
        return buildLaunchIntent(context, extra);
    }
}
