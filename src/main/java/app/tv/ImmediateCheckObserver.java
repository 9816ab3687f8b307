/*
 * On a content change, forces an immediate guard poll instead of waiting for the next scheduled
 * one, provided canWakeAerial(true) allows it.
 */
package app.tv;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.SystemClock;

import app.orchard.tv.guard.HomeGuardService;

public final class ImmediateCheckObserver extends ContentObserver {
    public final HomeGuardService service;

    @Override
    public final void onChange(boolean selfChange) {
        HomeGuardService service = this.service;
        GuardPollTask pollTask = service.pollTask;

        if (!service.canWakeAerial(true)) {
            return;
        }

        service.lastChangeMillis = System.currentTimeMillis();
        // Records the change time and a 600 ms uptime settle window on the service before polling.
        service.settleUntilUptime = SystemClock.uptimeMillis() + 600;
        service.handler.removeCallbacks(pollTask);
        // The queued poll is cancelled before a direct run, so one change does not trigger two
        // polls at once.
        pollTask.run();
    }

    public ImmediateCheckObserver(HomeGuardService service, Handler handler) {
        super(handler);
        this.service = service;
    }
}
