package device;

import app.restriction.KidsRestrictions;

/**
 * The restriction state SchedulePanels' device-settings panel shows in its on/off row, beside the
 * mode row (Kids or not): whether the restrictions are on.
 */
public final class DeviceState {
    private DeviceState() {
    }

    public static boolean isEnabled() {
        return KidsRestrictions.isEnabled();
    }
}
