/*
 * Receives an intent and acts by variant. Variant 0 defers the dispatch behind the view model's
 * unlock. Any other variant resets the destination to Idle and then passes the intent straight to
 * the callback.
 */
package app.settings;

import android.content.Intent;

import app.aerial.data.IntentDispatch;
import app.home.AppsViewModel;
import app.home.Idle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IntentHandler implements Function1 {
    public final int variant;
    public final AppsViewModel viewModel;
    public final Function1 callback;

    public IntentHandler(AppsViewModel appsViewModel, Function1 callback, int variant) {
        this.variant = variant;
        this.viewModel = appsViewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        int variant = this.variant;
        Intent intent = (Intent) p1;
        switch (variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(intent, "intent");
                // The callback and intent are bundled into an IntentDispatch, so requireUnlock
                // receives a single deferred action.
                IntentDispatch dispatch = new IntentDispatch(this.callback, intent, 3);
                this.viewModel.requireUnlock(dispatch);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(intent, "it");
                Idle idle = Idle.INSTANCE;
                // The destination is reset before the callback runs, so navigation is already Idle
                // when the intent is handled.
                this.viewModel.destination.setValue(idle);
                this.callback.invoke(intent);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
