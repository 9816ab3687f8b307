/*
 * No-argument callback that hands a fixed FocusEdge set to a one-argument callback. Both mode
 * values make the same call. FocusRequesterRowContent builds one per tile, so onEdgesFocused
 * receives that tile's edges.
 */
package app.focus;

import kotlin.Unit;
import functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Set;

public final class FocusSetCallback implements Function0 {

    public final int mode;

    public final Function1 callback;

    public final Set edges;

    public FocusSetCallback(Function1 callback, Set edges, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.edges = edges;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.callback.invoke(this.edges);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.edges);
                return Unit.INSTANCE;
        }
    }
}
