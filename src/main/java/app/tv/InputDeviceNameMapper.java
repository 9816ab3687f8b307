package app.tv;

import android.view.InputDevice;
import androidx.compose.ui.focus.FocusProperties;
import kotlin.jvm.functions.Function1;

public final class InputDeviceNameMapper implements o3.c_2 {
    public final int mode;

    public InputDeviceNameMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object a(Object obj) {
        Object deviceName;
        FocusProperties focusProperties;
        switch (this.mode) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                InputDevice device = InputDevice.getDevice(intValue);
                if (device != null) {
                    String name = device.getName();
                    boolean isVirtual = device.isVirtual();
                    boolean supportsSource = device.supportsSource(InputDevice.SOURCE_GAMEPAD);
                    int vendorId = device.getVendorId();
                    int productId = device.getProductId();
                    boolean z = device.getKeyboardType() == 2;
                    // skips virtual devices, non-gamepads, alphabetic keyboards and known fake controllers
                    if (isVirtual || x3.h_2.k0(name != null ? name : "", "virtual", true) || !supportsSource || z || (p3.j_2.a(name, "eventserver-Joystick") && vendorId == 57005 && productId == 48879) || ((vendorId == 1 && productId == 1) || (p3.j_2.a(name, "") && vendorId == 10007 && productId == 12984))) {
                        device = null;
                    }
                    if (device != null) {
                        String name2 = device.getName();
                        if (name2 == null) {
                            name2 = "";
                        }
                        deviceName = name2.length() == 0 ? "(no name)" : name2;
                        return deviceName;
                    }
                }
                deviceName = null;
                return deviceName;
            default:
                focusProperties = (FocusProperties) obj;
                focusProperties.setCanFocus(false);
                return Z2.o_2.a;
        }
    }
}
