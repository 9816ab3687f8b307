package controls;

import androidx.compose.runtime.MutableState;
import app.settings.StateUpdater;

/**
 * The device-settings panel's row listeners (SchedulePanels.DeviceSettingsContent, kinds 8 to 13):
 * the same lambdas as app.settings.StateUpdater's String kinds, which write the focused row's value
 * text into the panel's hint state. Kept under this name because SettingsRow takes them as o3.c_2.
 */
public final class RowHintListener implements o3.c_2 {
    public final StateUpdater target;

    public RowHintListener(MutableState hintState, int kind) {
        this.target = new StateUpdater(hintState, kind);
    }

    @Override
    public final Object a(Object value) {
        return target.invoke(value);
    }
}
