package app.orchard.tv.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;

import app.tv.AdbState;
import app.tv.HomeGuardUtilKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Home Guard as the framework binds it: Home pressed over another launcher brings Aerial back;
 * standby asked through it locks the screen; after boot an enabled guard gets its revival sync.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeGuardServiceTest {
    @Test
    public void homePressedOverAnotherLauncherBringsAerialBack() {
        Application app = RuntimeEnvironment.getApplication();
        installLauncher(app, "com.other.launcher");
        HomeGuardService service = Robolectric.setupService(HomeGuardService.class);
        service.onServiceConnected();
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.other.launcher");
        event.setClassName("com.other.launcher.Home");
        service.onAccessibilityEvent(event);
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedActivity() != null) { }

        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("Aerial is started", started);
        assertEquals(app.getPackageName(), started.getPackage());
        assertEquals(true, started.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void standbyAskedThroughTheGuardLocksTheScreen() {
        HomeGuardService service = Robolectric.setupService(HomeGuardService.class);
        service.onServiceConnected();
        assertEquals(true, HomeGuardUtilKt.requestSleep("test"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Collections.singletonList(8), shadowOf(service).getGlobalActionsPerformed());
    }

    @Test
    public void afterBootAnEnabledGuardGetsItsRevivalSync() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.provider.Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services",
                new ComponentName(app, HomeGuardService.class).flattenToString());
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        android.accounts.Account[] accounts = new android.accounts.Account[0];
        for (int i = 0; i < 100 && accounts.length == 0; i++) {
            Thread.sleep(20L);
            accounts = android.accounts.AccountManager.get(app).getAccountsByType(AdbState.ACCOUNT_TYPE);
        }
        assertEquals(1, accounts.length);
        assertEquals(true, android.content.ContentResolver.getSyncAutomatically(accounts[0], AdbState.SYNC_AUTHORITY));
    }

    private static void installLauncher(Application app, String pkg) {
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = pkg;
        info.enabled = true;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = pkg;
        packageInfo.applicationInfo = info;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = pkg + ".Home";
        activity.applicationInfo = info;
        activity.exported = true;
        activity.enabled = true;
        shadowOf(app.getPackageManager()).addOrUpdateActivity(activity);
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName(pkg, pkg + ".Home"), home);
    }
}
