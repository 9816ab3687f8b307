package D0;

import android.content.Context;

import app.device.DeviceProfile;

/**
 * The one member HomeScreenKt calls on this name: h(context), whether this device plays the
 * live aerial film (the home shows its fallback still in idle mode when it cannot). Joined with
 * DeviceProfile.supportsAerial, the app's only test of that; the join is read from the call site
 * alone.
 */
public final class b_2 {
    private b_2() {
    }

    public static boolean h(Context context) {
        return DeviceProfile.INSTANCE.supportsAerial(context);
    }
}
