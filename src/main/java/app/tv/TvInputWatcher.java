/*
 * Sends all four TvInputCallback events to HomeGuardService.updateKeyFilterFlags, so key filtering
 * is recomputed in full whatever changed. The input id is only checked for null.
 */
package app.tv;

import android.media.tv.TvInputManager;

import app.orchard.tv.guard.HomeGuardService;

import java.util.List;

import p3.Intrinsics;

/**
 * Recomputes the key filter flags whenever a TV input is added, removed, updated, or changes state.
 */
public final class TvInputWatcher extends TvInputManager.TvInputCallback {
    /**
     * The same service whose flags are updated; the screen on and off receiver calls the same
     * method on it.
     */
    public final HomeGuardService service;

    public TvInputWatcher(HomeGuardService service) {
        super();
        this.service = service;
    }

    @Override
    public final void onInputAdded(String inputId) {
        // checkNotNullParameter throws on a null id before the flags are touched; the other
        // callbacks do the same.
        Intrinsics.checkNotNullParameter(inputId, "inputId");
        List retryDelays = HomeGuardService.retryDelays;
        service.updateKeyFilterFlags();
    }

    @Override
    public final void onInputRemoved(String inputId) {
        Intrinsics.checkNotNullParameter(inputId, "inputId");
        List retryDelays = HomeGuardService.retryDelays;
        service.updateKeyFilterFlags();
    }

    @Override
    public final void onInputStateChanged(String inputId, int state) {
        Intrinsics.checkNotNullParameter(inputId, "inputId");
        List retryDelays = HomeGuardService.retryDelays;
        service.updateKeyFilterFlags();
    }

    @Override
    public final void onInputUpdated(String inputId) {
        Intrinsics.checkNotNullParameter(inputId, "inputId");
        List retryDelays = HomeGuardService.retryDelays;
        service.updateKeyFilterFlags();
    }
}
