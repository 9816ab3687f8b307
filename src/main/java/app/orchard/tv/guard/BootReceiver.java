package app.orchard.tv.guard;

import aerial.mitv.AerialLog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import app.tv.AdbState;
import app.tv.BootHandleTask;
import app.tv.HomeGuardUtilKt;

/**
 * Boot, locked boot and own-update broadcasts: makes sure the Home Guard is switched on and bound.
 * The work runs off the main thread while the broadcast is kept open (goAsync).
 */
public final class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        PendingResult pendingResult = goAsync();
        BootHandleTask task = new BootHandleTask(this, context.getApplicationContext(), action, pendingResult,
                SystemClock.elapsedRealtime());
        new Thread(new Runnable() {
            @Override
            public void run() {
                task.invoke();
            }
        }, "AerialBoot").start();
    }

    public static void handleAction(Context context, String action) {
        AerialLog.log("boot: " + action);
        if (!AdbState.isGuardEnabled(context)) {
            return;
        }
        AdbState.prepareGuard(context);
        // The framework binds enabled services on its own after boot; an update can leave the
        // guard unbound, so it is written again then. The revival keeps its times in preferences
        // that a still locked user's storage does not hold, so a locked boot leaves it to the
        // BOOT_COMPLETED that follows the unlock.
        if (!HomeGuardUtilKt.isServiceBound() && !AdbState.isGuardRunning(context) && AdbState.isUserUnlocked(context)) {
            AdbState.revive(context);
        }
    }
}
