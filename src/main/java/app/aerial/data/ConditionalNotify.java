/*
 * Reports the session-active status to a callback, but only when enabled; the force flag makes it
 * report true whatever the tracker says.
 */
package app.aerial.data;

import kotlin.Unit;
import functions.Action;
import functions.Function1;

public final class ConditionalNotify implements Action {
    public final boolean $enabled;
    public final Function1 $callback;
    public final boolean $force;
    public final MediaSessionTracker $sessionState;

    public ConditionalNotify(boolean enabled, Function1 function1, boolean force, MediaSessionTracker mediaSessionTracker) {
        this.$enabled = enabled;
        this.$callback = function1;
        this.$force = force;
        this.$sessionState = mediaSessionTracker;
    }

    @Override // functions.Action
    public final Object invoke() {
        if (this.$enabled) {
            // With force set, isActive is never consulted, because || stops at the first true
            // operand.
            Boolean valueOf = Boolean.valueOf(this.$force || this.$sessionState.isActive());
            this.$callback.invoke(valueOf);
        }
        return Unit.INSTANCE;
    }
}
