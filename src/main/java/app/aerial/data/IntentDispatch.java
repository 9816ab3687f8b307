/*
 * Defers handing a stored Intent to a stored one-argument function until invoke is called, then
 * returns Unit.
 */
package app.aerial.data;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntentDispatch implements Function0 {
    public final int kind;
    public final Intent $intent;
    public final Function1 $session;

    public IntentDispatch(Function1 function1, Intent intent, int kind) {
        this.kind = kind;
        this.$session = function1;
        this.$intent = intent;
    }

    @Override // functions.Action
    public final Object invoke() {
        // Every branch, for kinds 0 to 3 and for any other value, makes the same call with the
        // same intent, so the kind field does not change the outcome.
        switch (this.kind) {
            case 0:
                this.$session.invoke(this.$intent);
                break;
            case 1:
                this.$session.invoke(this.$intent);
                break;
            case 2:
                this.$session.invoke(this.$intent);
                break;
            case 3:
                this.$session.invoke(this.$intent);
                break;
            default:
                this.$session.invoke(this.$intent);
                break;
        }
        return Unit.INSTANCE;
    }
}
