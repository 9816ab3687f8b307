/*
 * Sends each input device add, change and removal to HomeGuardService.refreshInputState, ignoring
 * the device id.
 */
package app.tv;

import android.hardware.input.InputManager;

import app.orchard.tv.guard.HomeGuardService;

import java.util.List;

/**
 * Refreshes the input state whenever an input device is added, changed, or removed.
 */
public final class InputDeviceWatcher implements InputManager.InputDeviceListener {
    /**
     * refreshInputState is called on this service for all three callbacks, so the service rescans
     * input state as a whole rather than per device.
     */
    public final HomeGuardService service;

    public InputDeviceWatcher(HomeGuardService service) {
        this.service = service;
    }

    @Override
    public final void onInputDeviceAdded(int deviceId) {
        List list = HomeGuardService.retryDelays;
        service.refreshInputState();
    }

    @Override
    public final void onInputDeviceChanged(int deviceId) {
        List list = HomeGuardService.retryDelays;
        service.refreshInputState();
    }

    @Override
    public final void onInputDeviceRemoved(int deviceId) {
        List list = HomeGuardService.retryDelays;
        service.refreshInputState();
    }
}
