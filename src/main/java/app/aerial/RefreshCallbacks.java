/*
 * Forwards both the forgotten and the abandoned lifecycle events to the target's dispatch, while
 * being remembered does nothing. Dispatch therefore runs whenever the listener leaves the
 * composition, by either path.
 */
package app.aerial;

public final class RefreshCallbacks implements RefreshListener {
    public final BackCallbackBase target;

    public RefreshCallbacks(BackCallbackBase target) {
        this.target = target;
    }

    @Override
    public final void onRemembered() {
    }

    @Override
    public final void onForgotten() {
        this.target.dispatch();
    }

    @Override
    public final void onAbandoned() {
        this.target.dispatch();
    }
}
