package app.tv;

import aerial.mitv.AerialLog;

/**
 * The guard's posted work taking one value (split from the merged lambda class
 * app.video.ActionRunnable): 27 looks again 5 s after a sync revival.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object value;

    public ActionRunnable(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 27:
                AerialLog.log(HomeGuardUtilKt.isServiceBound() ? "guard: bound again after the sync"
                        : "guard: still not bound 5 s after the sync");
                return;
            default:
                throw new IllegalStateException("ActionRunnable kind " + this.kind);
        }
    }
}
