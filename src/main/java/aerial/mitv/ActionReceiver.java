/*
 * Routes a received broadcast by the kind fixed at construction. Kind 0 does one-touch-play work
 * on a worker thread. Kinds 1 and 2 refresh wallpaper rotation, and kind 1 also calls
 * maybeRefresh(false) first. Any other kind unlocks the kids lock if restrictions are enabled and
 * it is currently locked.
 */
package aerial.mitv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.restriction.AppSettings;
import app.restriction.KidsRestrictions;
import app.tv.AdbState;
import app.wallpaper2.WallpaperController;

/**
 * Receiver for the one-touch-play broadcast and a few other broadcasts, chosen by
 * {@code kind}.
 */
public final class ActionReceiver extends BroadcastReceiver {
    public final int kind;

    public ActionReceiver(int kind) { this.kind = kind; }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0: {
                // Kind 0 does nothing unless AdbState.isActive reports true for this context.
                if (!AdbState.isActive(context)) return;
                AppSettings.initialize(context);
                // goAsync keeps the broadcast open after onReceive returns. DispatchTask kind 0
                // calls finish on this result when its work ends, even if that work throws.
                PendingResult pending = goAsync();
                new Thread(new DispatchTask(context, intent, pending, 0)).start();
                return;
            }
            case 1: {
                WallpaperController.maybeRefresh(false);
                WallpaperController.refreshRotation();
                return;
            }
            case 2: {
                WallpaperController.refreshRotation();
                return;
            }
            default: {
                if (KidsRestrictions.getEnabled()
                        && (Boolean) KidsRestrictions.locked.getValue()) {
                    KidsRestrictions.setLocked(false);
                }
                return;
            }
        }
    }
}
