package platform;

import android.content.Context;
import android.os.Build;

/** The device checks HomeScreenKt reads while it decides whether a vendor overlay is present. */
public final class DeviceSupport {
    private DeviceSupport() {
    }

    /** The platform's API level (the vendor package checks only count from API 33 on). */
    public static final int apiLevel = Build.VERSION.SDK_INT;

    /**
     * A launcher override that settles the vendor-overlay question at once when it is not null.
     * Nothing in the code says where such an override comes from, so there is none and the
     * package checks decide.
     */
    public static Object getLauncherOverride(Context context) {
        return null;
    }
}
