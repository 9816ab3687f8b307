/*
 * On each change it is registered for, this observer has AdbState.applyEnabledState reapply the
 * guard's enabled state to its HomeGuardService, running on the Handler given to the constructor.
 */
package app.tv;

import android.database.ContentObserver;
import android.os.Handler;

import app.orchard.tv.guard.HomeGuardService;

public final class GuardEnableObserver extends ContentObserver {
    public final HomeGuardService service;

    @Override
    public final void onChange(boolean selfChange) {
        AdbState adb = AdbState.INSTANCE;
        AdbState.applyEnabledState(this.service);
    }

    public GuardEnableObserver(HomeGuardService service, Handler handler) {
        super(handler);
        this.service = service;
    }
}
