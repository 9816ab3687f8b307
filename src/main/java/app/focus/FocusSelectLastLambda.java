/*
 * Action for an indexed list item: it always reports First, and adds Last only for the matching
 * index when the item is not flagged first.
 */
package app.focus;

import kotlin.collections.builders.SetBuilder;
import functions.Action;
import functions.Function1;
import util.ResultKt;
import kotlin.Unit;

import java.util.List;

public final class FocusSelectLastLambda implements Action {
    public final Function1 $additionalActions;
    public final boolean $isFirst;
    public final int $this_itemsIndexed;
    public final List $this_itemsIndexed$inlined;

    public FocusSelectLastLambda(Function1 function1, boolean z, int i, List list) {
        this.$additionalActions = function1;
        this.$isFirst = z;
        this.$this_itemsIndexed = i;
        this.$this_itemsIndexed$inlined = list;
    }

    @Override
    public final Object run() {
        SetBuilder edgeSet = new SetBuilder();
        edgeSet.add(FocusEdge.First);
        // Last is added only when $isFirst is false and the item index equals lastIndexOf of the
        // list. When $isFirst is true, the set stays at First alone, whatever the index.
        if (!this.$isFirst && this.$this_itemsIndexed == ResultKt.lastIndexOf(this.$this_itemsIndexed$inlined)) {
            edgeSet.add(FocusEdge.Last);
        }
        // The callback receives the copied set, not the builder.
        SetBuilder copiedEdges = ResultKt.copyEdges(edgeSet);
        this.$additionalActions.invoke(copiedEdges);
        return Unit.INSTANCE;
    }
}
