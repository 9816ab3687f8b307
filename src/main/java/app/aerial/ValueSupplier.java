/*
 * Action bound to an AppState. For any kind other than 0, invoke calls the owner's getState on
 * every call, so the result reflects the state at call time, not at construction.
 */
package app.aerial;

import functions.Action;

public final class ValueSupplier implements Action {
    public final int kind;
    public final AppState owner;

    public ValueSupplier(AppState appState, Marker marker) {
        this.kind = 0;
        this.owner = appState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        AppState appState = this.owner;
        if (i != 0) {
            if (i != 1) {
                return appState.getState();
            }
            return appState.getState();
        }
        throw null;
    }

    public ValueSupplier(int i, AppState appState) {
        this.kind = i;
        this.owner = appState;
    }
}
