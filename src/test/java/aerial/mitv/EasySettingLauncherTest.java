/*
 * Checks that EasySettingLauncher builds an intent only once the package manager knows an
 * exported, enabled easysetting service, and that startEasySetting accepts the intent it built but
 * not one aimed elsewhere.
 */
package aerial.mitv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ServiceInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Easy Setting: the Changhong settings service is asked only when it is there and usable. */
@RunWith(RobolectricTestRunner.class)
public class EasySettingLauncherTest {
    @Test
    public void launchesOnlyAnUsableService() {
        Application app = RuntimeEnvironment.getApplication();
        // With no such service registered the builder returns null.
        assertNull(EasySettingLauncher.buildLaunchIntent(app, "StatusBar_to_videoset"));

        ServiceInfo service = new ServiceInfo();
        service.packageName = "com.changhong.easysetting";
        service.name = "com.changhong.easysetting.MainService";
        service.exported = true;
        service.enabled = true;
        service.applicationInfo = new ApplicationInfo();
        service.applicationInfo.packageName = service.packageName;
        service.applicationInfo.enabled = true;
        // Registers a service that is exported and enabled, inside an enabled application, with
        // Robolectric's shadow package manager, where the launcher's lookup then finds it.
        shadowOf(app.getPackageManager()).addOrUpdateService(service);

        Intent intent = EasySettingLauncher.buildLaunchIntent(app, "StatusBar_to_videoset");
        // The built intent carries the Changhong.EasySetting action and is pointed at
        // easySettingComponent.
        assertEquals("Changhong.EasySetting", intent.getAction());
        assertEquals(EasySettingLauncher.easySettingComponent, intent.getComponent());
        // The key given to buildLaunchIntent becomes a boolean extra set to true.
        assertTrue(intent.getBooleanExtra("StatusBar_to_videoset", false));
        // startEasySetting reports true for the intent the builder made.
        assertTrue(EasySettingLauncher.startEasySetting(app, intent));
        // An intent aimed elsewhere is refused.
        assertFalse(EasySettingLauncher.startEasySetting(app, new Intent("Changhong.EasySetting")));
    }
}
