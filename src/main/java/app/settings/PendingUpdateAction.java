/*
 * Acts as a DisposableEffect cleanup whose dispose simply calls invoke. For kind 0, leaving the
 * effect puts AerialUpdater back into the TileCache state, but only when nothing is pending and no
 * download is running. Every other kind does nothing on dispose.
 */
package app.settings;

import androidx.compose.runtime.DisposableEffectResult;

import updates.AerialUpdater;
import updates.Downloading;
import updates.TileCache;

public final class PendingUpdateAction implements DisposableEffectResult {
    public final int kind;

    public PendingUpdateAction(int kind) {
        this.kind = kind;
    }

    private final void noOp() {}

    @Override // app.aerial.ActionCallback
    public final void dispose() {
        invoke();
    }

    public final void invoke() {
        switch (this.kind) {
            case 0: {
                AerialUpdater aerialUpdater = AerialUpdater.INSTANCE;
                // Both checks have to pass, so a pending result or a Downloading state is left as
                // it is when the effect is disposed.
                if (AerialUpdater.INSTANCE.getPending() == null && !(AerialUpdater.INSTANCE.currentState() instanceof Downloading)) {
                    AerialUpdater.INSTANCE.setState(TileCache.INSTANCE);
                }
                return;
            }
            default:
                return;
        }
    }
}
