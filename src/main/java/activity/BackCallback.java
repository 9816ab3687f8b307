/*
 * Forwards each back event to its OnBackHandler, passing itself so the handler can reach this
 * callback.
 */
package activity;

import app.view.OnBackHandler;

public final class BackCallback extends BackCallbackBase {
    public final OnBackHandler callback;

    public BackCallback(OnBackHandler callback) {
        super(true);
        this.callback = callback;
    }

    @Override
    public final void handleBack() {
        this.callback.onBack(this);
    }
}
