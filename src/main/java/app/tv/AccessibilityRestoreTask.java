package app.tv;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;

public final class AccessibilityRestoreTask implements Runnable {
    public final int mode;
    public final ContentResolver resolver;
    public final String serviceName;

    public AccessibilityRestoreTask(AdbState adbState, ContentResolver resolver, String serviceName, int mode) {
        this.mode = mode;
        this.resolver = resolver;
        this.serviceName = serviceName;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        String serviceName = this.serviceName;
        ContentResolver contentResolver = this.resolver;
        Object result;
        switch (mode) {
            case 0:
                try {
                    String string = Settings.Secure.getString(contentResolver, "enabled_accessibility_services");
                    if (string == null) {
                        string = "";
                    }
                    ArrayList arrayList = new ArrayList();
                    for (Object next : x3.h_2.B0(string, new char[]{':'}, 6)) {
                        String entry = (String) next;
                        if (!x3.h_2.u0(entry)) {
                            ComponentName componentName = ComponentName.unflattenFromString(entry);
                            if (!p3.j_2.a(componentName != null ? componentName.flattenToString() : null, serviceName)) {
                                arrayList.add(next);
                            }
                        }
                    }
                    Settings.Secure.putString(contentResolver, "enabled_accessibility_services", a3.p_2.v0(a3.p_2.C0(arrayList, serviceName), ":", null, null, null, 62));
                    return;
                } catch (Throwable th) {
                    P.f_2.t(th);
                    Log.w("AerialGuard", "could not put Home Guard back", th);
                    return;
                }
            default:
                try {
                    result = Boolean.valueOf(Settings.Secure.putString(contentResolver, "enabled_accessibility_services", a3.p_2.v0(a3.p_2.C0(AdbState.enabledServices(contentResolver, serviceName), serviceName), ":", null, null, null, 62)));
                } catch (Throwable th2) {
                    result = P.f_2.t(th2);
                }
                Throwable failure = Z2.k_2.a(result);
                if (failure != null) {
                    Log.w("AerialGuard", "could not put Home Guard back", failure);
                    return;
                }
                return;
        }
    }
}
