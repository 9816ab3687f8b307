/*
 * Key callback that unwraps the Compose key event to the platform event, wraps it through
 * P.ComposeKeys and passes it to a two-argument handler. The handler also gets a set of edges:
 * First when $topEdge is set and Last when $topEdge2 is set. The handler's Boolean answer becomes
 * this callback's result.
 */
package app.focus;

import android.view.KeyEvent;

import util.ResultKt;
import kotlin.collections.builders.SetBuilder;
import functions.Function1;
import kotlin.jvm.functions.Function2;
import intrinsics.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class KeyEventHandler implements Function1 {
    public final Function2 $handler;
    public final boolean $topEdge;
    public final boolean $topEdge2;

    public KeyEventHandler(Function2 suspendFunction2, boolean z, boolean z2) {
        this.$handler = suspendFunction2;
        this.$topEdge = z;
        this.$topEdge2 = z2;
    }

    @Override
    public final Object invoke(Object obj) {
        return apply(obj);
    }

    public final Object apply(Object obj) {
        // The native event has to be non-null before it is wrapped, so the check comes first.
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        Object keyEventWrapper = P.ComposeKeys.wrap(keyEvent);
        SetBuilder edgeSet = new SetBuilder();
        if (this.$topEdge) {
            edgeSet.add(FocusEdge.First);
        }
        if (this.$topEdge2) {
            edgeSet.add(FocusEdge.Last);
        }
        SetBuilder copiedEdges = ResultKt.copyEdges(edgeSet);
        // The handler must return a Boolean, or the cast fails. True here means the key was
        // consumed.
        return (Boolean) this.$handler.invoke(keyEventWrapper, copiedEdges);
    }
}
