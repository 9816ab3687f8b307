/*
 * Action that reports which list edges apply: it builds a set with First when $selectStart is true
 * and Last when $selectEnd is true, and passes a copy to the callback, which receives an empty set
 * when both are false.
 */
package app.focus;

import kotlin.collections.builders.SetBuilder;
import functions.Action;
import kotlin.jvm.functions.Function1;
import util.ResultKt;
import kotlin.Unit;

public final class FocusSelectAllLambda implements Action {
    public final Function1 $additionalActions;
    public final boolean $selectStart;
    public final boolean $selectEnd;

    public FocusSelectAllLambda(Function1 function1, boolean z, boolean z2) {
        this.$additionalActions = function1;
        this.$selectStart = z;
        this.$selectEnd = z2;
    }

    @Override
    public final Object run() {
        SetBuilder edgeSet = new SetBuilder();
        if (this.$selectStart) {
            edgeSet.add(FocusEdge.First);
        }
        if (this.$selectEnd) {
            edgeSet.add(FocusEdge.Last);
        }
        // The callback receives the set from copyEdges instead of the builder itself.
        this.$additionalActions.invoke(ResultKt.copyEdges(edgeSet));
        return Unit.INSTANCE;
    }
}
