/*
 * Action that reports one fixed list edge to a callback, chosen by variant.
 */
package app.focus;

import functions.Action;
import kotlin.jvm.functions.Function1;
import util.ResultKt;
import kotlin.Unit;

import java.util.Set;

public final class FocusSelectLambda implements Action {
    public final Function1 $additionalActions;
    public final int variant;

    public FocusSelectLambda(Function1 function1, int i) {
        this.variant = i;
        this.$additionalActions = function1;
    }

    @Override
    public final Object run() {
        switch (this.variant) {
            // Variants 0 and 1 send a set holding only First. Variant 2 and every other value send
            // only Last. The callback is invoked exactly once per run either way.
            case 0: {
                Set set = ResultKt.edgeSet(FocusEdge.First);
                this.$additionalActions.invoke(set);
                break;
            }
            case 1: {
                Set set = ResultKt.edgeSet(FocusEdge.First);
                this.$additionalActions.invoke(set);
                break;
            }
            case 2: {
                Set set = ResultKt.edgeSet(FocusEdge.Last);
                this.$additionalActions.invoke(set);
                break;
            }
            default: {
                Set set = ResultKt.edgeSet(FocusEdge.Last);
                this.$additionalActions.invoke(set);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
