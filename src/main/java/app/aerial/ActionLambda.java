package app.aerial;

import app.snapshot.Notifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 12: the notifier sends its queued notifications (scheduled by DispatchLambda 5, Compose's
 * merged code that the app never builds). No other kind is known.
 */
public final class ActionLambda implements Function0<Unit> {
    public final int kind;
    public final Object captured;

    public ActionLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Unit invoke() {
        if (this.kind != 12) {
            throw new IllegalStateException("ActionLambda kind " + this.kind);
        }
        ((Notifier) this.captured).sendNotifications();
        return Unit.INSTANCE;
    }
}
