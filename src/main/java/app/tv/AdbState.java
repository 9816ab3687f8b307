package app.tv;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.UserManager;
import android.provider.Settings;
import android.util.Log;
import android.view.accessibility.AccessibilityManager;

import aerial.mitv.AerialLog;

import app.orchard.tv.guard.HomeGuardService;

import java.util.ArrayList;
import java.util.List;

/**
 * What the ADB grant (WRITE_SECURE_SETTINGS) lets Aerial do for its Home Guard: see whether the
 * accessibility service is switched on and bound, switch it on again, restart it, and keep ADB on.
 */
public final class AdbState {
    public static final AdbState INSTANCE = new AdbState();

    private AdbState() {
    }

    /** The guard's flattened component name, as it stands in enabled_accessibility_services. */
    public static String guardName(Context context) {
        return new ComponentName(context, HomeGuardService.class).flattenToString();
    }

    /** WRITE_SECURE_SETTINGS was granted over ADB. */
    public static boolean isActive(Context context) {
        return context.checkSelfPermission("android.permission.WRITE_SECURE_SETTINGS") == PackageManager.PERMISSION_GRANTED;
    }

    /** The entries of enabled_accessibility_services other than the given service. */
    public static List<String> enabledServices(ContentResolver resolver, String serviceName) {
        String value = Settings.Secure.getString(resolver, "enabled_accessibility_services");
        List<String> list = new ArrayList<>();
        if (value == null) {
            return list;
        }
        for (String entry : value.split(":")) {
            if (entry.trim().isEmpty()) {
                continue;
            }
            ComponentName name = ComponentName.unflattenFromString(entry);
            if (name != null && name.flattenToString().equals(serviceName)) {
                continue;
            }
            list.add(entry);
        }
        return list;
    }

    /** The Home Guard is switched on in the accessibility settings. */
    public static boolean isGuardEnabled(Context context) {
        String value = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
        if (value == null) {
            return false;
        }
        String name = guardName(context);
        for (String entry : value.split(":")) {
            ComponentName component = ComponentName.unflattenFromString(entry.trim());
            if (component != null && component.flattenToString().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** The framework lists the guard among its running accessibility services. */
    public static boolean isGuardRunning(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager == null) {
            return false;
        }
        String name = guardName(context);
        for (AccessibilityServiceInfo info : manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
            ComponentName id = ComponentName.unflattenFromString(info.getId());
            if (id != null && id.flattenToString().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** The account type and content authority of the guard's sync adapter (res/xml). */
    public static final String ACCOUNT_TYPE = "app.orchard.tv.guard";
    public static final String SYNC_AUTHORITY = "app.orchard.tv.guard.sync";

    /**
     * Keeps the revival sync going (its account, automatic sync every 15 min) and, with the
     * grant, accessibility itself on, since enabled services are bound only then.
     */
    public static void prepareGuard(Context context) {
        try {
            Account account = new Account("Home Guard", ACCOUNT_TYPE);
            AccountManager manager = AccountManager.get(context);
            if (manager.getAccountsByType(ACCOUNT_TYPE).length == 0) {
                manager.addAccountExplicitly(account, null, null);
            }
            ContentResolver.setIsSyncable(account, SYNC_AUTHORITY, 1);
            ContentResolver.setSyncAutomatically(account, SYNC_AUTHORITY, true);
            ContentResolver.addPeriodicSync(account, SYNC_AUTHORITY, new Bundle(), 900L);
        } catch (Throwable th) {
            Log.w("AerialGuard", "could not set up the revival sync", th);
        }
        if (!isActive(context)) {
            return;
        }
        try {
            if (Settings.Secure.getInt(context.getContentResolver(), "accessibility_enabled", 0) != 1) {
                Settings.Secure.putInt(context.getContentResolver(), "accessibility_enabled", 1);
            }
        } catch (Throwable th) {
            Log.w("AerialGuard", "could not switch accessibility on", th);
        }
    }

    /** Writes the guard's entry again, last, so the framework binds it anew. */
    public static void revive(Context context) {
        if (!isActive(context)) {
            return;
        }
        long now = System.currentTimeMillis();
        List<Long> recent = takeoverRevivedAt(context, now);
        StringBuilder sb = new StringBuilder();
        for (Long at : recent) {
            sb.append(at).append(',');
        }
        sb.append(now);
        context.getSharedPreferences("system", 0).edit().putString("guard_revivals", sb.toString()).apply();
        AerialLog.log("guard: revived (" + (recent.size() + 1) + " in 10 min)");
        new AccessibilityRestoreTask(INSTANCE, context.getContentResolver(), guardName(context), 0).run();
    }

    /** Times of the revivals in the 10 minutes before now. */
    public static List<Long> takeoverRevivedAt(Context context, long now) {
        String stored = context.getSharedPreferences("system", 0).getString("guard_revivals", "");
        List<Long> list = new ArrayList<>();
        for (String part : stored.split(",")) {
            try {
                long at = Long.parseLong(part.trim());
                if (at <= now && now - at < 600000L) {
                    list.add(at);
                }
            } catch (NumberFormatException e) {
                // empty or damaged entry
            }
        }
        return list;
    }

    /**
     * Called when enabled_accessibility_services changes: while the guard is wanted and the grant
     * allows it, an entry that something else took out is put back a second later.
     */
    public static void applyEnabledState(HomeGuardService service) {
        if (MirrorView.guardSuspended || !isActive(service) || isGuardEnabled(service)) {
            return;
        }
        AerialLog.log("guard: taken out of the accessibility list; putting it back");
        new Handler(Looper.getMainLooper()).postDelayed(
                new AccessibilityRestoreTask(INSTANCE, service.getContentResolver(), guardName(service), 1), 1000L);
    }

    /** Takes the guard out of the list and puts it back half a second later. */
    public void restartAccessibility(HomeGuardService service) {
        if (!isActive(service)) {
            return;
        }
        ContentResolver resolver = service.getContentResolver();
        String name = guardName(service);
        try {
            Settings.Secure.putString(resolver, "enabled_accessibility_services", android.text.TextUtils.join(":", enabledServices(resolver, name)));
        } catch (Throwable th) {
            Log.w("AerialGuard", "could not switch Home Guard off", th);
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new AccessibilityRestoreTask(INSTANCE, resolver, name, 1), 500L);
    }

    public static boolean isUserUnlocked(Context context) {
        if (Build.VERSION.SDK_INT < 24) {
            return true;
        }
        UserManager manager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        return manager == null || manager.isUserUnlocked();
    }

    /** keep_adb: ADB is switched on again when something turns it off. */
    public static boolean isKeeping(Context context) {
        return context.getSharedPreferences("system", 0).getBoolean("keep_adb", true);
    }

    /** guard_off_in_standby: the guard holds back while the TV is in standby. */
    public static boolean isStandbyHoldActive(Context context) {
        return context.getSharedPreferences("system", 0).getBoolean("guard_off_in_standby", false);
    }

    /** The system screensaver (idle) is on only while Aerial's own timeout is off. */
    public static void setIdleEnabled(Context context, boolean enabled) {
        if (!isActive(context)) {
            return;
        }
        try {
            Settings.Secure.putInt(context.getContentResolver(), "screensaver_enabled", enabled ? 1 : 0);
        } catch (Throwable th) {
            Log.w("AerialGuard", "could not set screensaver_enabled", th);
        }
    }
}
