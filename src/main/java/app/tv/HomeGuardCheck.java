package app.tv;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ComponentName;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import app.orchard.tv.guard.HomeGuardService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Result.Failure;
import kotlin.jvm.functions.Function0;

public final class HomeGuardCheck implements o3.a_2 {
    public final int mode;
    public final HomeGuardService service;

    public HomeGuardCheck(HomeGuardService homeGuardService, int mode) {
        this.mode = mode;
        this.service = homeGuardService;
    }

    @Override
    public final Object b() {
        switch (this.mode) {
            case 0: {
                Object packageInfo;
                try {
                    packageInfo = this.service.getPackageManager().getPackageInfo("", 0);
                } catch (Throwable th) {
                    packageInfo = P.f_2.t(th);
                }
                return Boolean.valueOf(!(packageInfo instanceof Failure));
            }
            case 1: {
                Object packageInfo;
                try {
                    packageInfo = this.service.getPackageManager().getPackageInfo("", 0);
                } catch (Throwable th) {
                    packageInfo = P.f_2.t(th);
                }
                return Boolean.valueOf(!(packageInfo instanceof Failure));
            }
            case 2: {
                boolean installed = false;
                if (Build.VERSION.SDK_INT > 30) {
                    Object packageInfo;
                    try {
                        packageInfo = this.service.getPackageManager().getPackageInfo("com.mitv.tvhome", 0);
                    } catch (Throwable th) {
                        packageInfo = P.f_2.t(th);
                    }
                    if (!(packageInfo instanceof Failure)) {
                        installed = true;
                    }
                }
                return Boolean.valueOf(installed);
            }
            case 3:
                return new Handler(((HandlerThread) this.service.workerThread.getValue()).getLooper());
            case 4: {
                if (Build.VERSION.SDK_INT > 23) {
                    return Boolean.valueOf(false);
                }
                ComponentName componentName = new ComponentName(this.service, HomeGuardService.class);
                String string = Settings.Secure.getString(this.service.getContentResolver(), "enabled_accessibility_services");
                if (string == null) {
                    string = "";
                }
                ArrayList<ComponentName> arrayList = new ArrayList();
                for (String entry : (Iterable<String>) x3.h_2.B0(string, new char[]{':'}, 6)) {
                    ComponentName enabledName = ComponentName.unflattenFromString(entry);
                    if (enabledName != null) {
                        arrayList.add(enabledName);
                    }
                }
                Set enabled = a3.p_2.N0(arrayList);
                AccessibilityManager accessibilityManager = I0.a_2.s(this.service, AccessibilityManager.class);
                List installedAccessibilityServiceList = accessibilityManager != null ? accessibilityManager.getInstalledAccessibilityServiceList() : null;
                if (installedAccessibilityServiceList == null) {
                    installedAccessibilityServiceList = a3.w_2.i;
                }
                if (installedAccessibilityServiceList.isEmpty()) {
                    return Boolean.valueOf(false);
                }
                // another enabled service that filters key events
                for (AccessibilityServiceInfo accessibilityServiceInfo : (List<AccessibilityServiceInfo>) installedAccessibilityServiceList) {
                    ComponentName serviceName = ComponentName.unflattenFromString(accessibilityServiceInfo.getId());
                    if (!p3.j_2.a(serviceName, componentName)) {
                        if (a3.p_2.m0((Iterable) enabled, serviceName)) {
                            if ((accessibilityServiceInfo.flags & 32) != 0 && (accessibilityServiceInfo.flags & 1) == 0 && (accessibilityServiceInfo.getCapabilities() & 8) != 0) {
                                return Boolean.valueOf(true);
                            }
                        }
                        continue;
                    }
                }
                return Boolean.valueOf(false);
            }
            case 5:
                return new ImmediateCheckObserver(this.service, this.service.handler);
            case 6:
                return new RunningPackageObserver(this.service, this.service.handler);
            case 7:
                return new GuardEnableObserver(this.service, this.service.handler);
            case 8:
                return new AdbSettingObserver(this.service, this.service.handler);
            case 9: {
                List packages = a3.n_2.S(new String[]{"com.mitv.tvhome", ""});
                if (packages.isEmpty()) {
                    return Boolean.valueOf(false);
                }
                for (Object packageName : packages) {
                    Object packageInfo;
                    try {
                        packageInfo = this.service.getPackageManager().getPackageInfo((String) packageName, 0);
                    } catch (Throwable th) {
                        packageInfo = P.f_2.t(th);
                    }
                    if (!(packageInfo instanceof Failure)) {
                        return Boolean.valueOf(true);
                    }
                }
                return Boolean.valueOf(false);
            }
            case 10: {
                List overlayPackages = HomeGuardService.overlayPackages;
                if (overlayPackages == null || !overlayPackages.isEmpty()) {
                    for (Object packageName : overlayPackages) {
                        Object packageInfo;
                        try {
                            packageInfo = this.service.getPackageManager().getPackageInfo((String) packageName, 0);
                        } catch (Throwable th) {
                            packageInfo = P.f_2.t(th);
                        }
                        if (!(packageInfo instanceof Failure)) {
                            return Boolean.valueOf(true);
                        }
                    }
                    return Boolean.valueOf(false);
                }
                return Boolean.valueOf(false);
            }
            default: {
                boolean installed = HomeGuardService.isPackageInstalled(this.service, "") && !HomeGuardService.isPackageInstalled(this.service, "com.tianci.system");
                if (installed) {
                    return Boolean.valueOf(true);
                }
                return Boolean.valueOf(HomeGuardService.isPackageInstalled(this.service, "com.yunos.tv.homeshell"));
            }
        }
    }
}
