package app.settings;

import app.aerial.ActionCallback;

import updates.AerialUpdater;
import updates.DownloadingState;
import updates.InstallDismissal;

/**
 * Kind 0 dismisses a pending update prompt. Every other kind does nothing.
 */
public final class PendingUpdateAction implements ActionCallback {
    public final int kind;

    public PendingUpdateAction(int kind) {
        this.kind = kind;
    }

    private final void noOp() {}

    @Override // app.aerial.ActionCallback
    public final void invoke() {
        switch (this.kind) {
            case 0: {
                AerialUpdater aerialUpdater = AerialUpdater.INSTANCE;
                // Status changes only when no check is pending and no download is in progress, so
                // a running download is never dismissed.
                if (AerialUpdater.pendingCheck == null && !(AerialUpdater.getStatus() instanceof DownloadingState)) {
                    AerialUpdater.setStatus(InstallDismissal.INSTANCE);
                }
                return;
            }
            default:
                return;
        }
    }
}
