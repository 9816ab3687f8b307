/*
 * Key listener that works out one list position's edge set before calling the shared handler with
 * the rewrapped native event. First is always included. Last is added only when hasTrailingItem is
 * false and index equals StdlibHelpers.lastIndex(items). The handler's result is returned as a
 * Boolean.
 */
package app.focus;

import android.view.KeyEvent;

import kotlin.collections.builders.SetBuilder;
import functions.Function1;
import kotlin.jvm.functions.Function2;
import internal.Intrinsics;
import P.ComposeKeys;
import util.StdlibHelpers;

import java.util.List;

public final class FocusFirstLastKeyHandler implements Function1 {

    public final Function2 handler;

    public final boolean hasTrailingItem;

    public final int index;

    public final List items;

    public FocusFirstLastKeyHandler(Function2 handler, boolean hasTrailingItem, int index, List items) {
        this.handler = handler;
        this.hasTrailingItem = hasTrailingItem;
        this.index = index;
        this.items = items;
    }

    @Override
    public final Object invoke(Object event) {
        KeyEvent nativeEvent = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
        Intrinsics.checkNotNullParameter(nativeEvent, "event");
        Object keyEventWrapper = ComposeKeys.wrap(nativeEvent);
        SetBuilder edgeListBuilder = new SetBuilder();
        edgeListBuilder.add(FocusEdge.First);
        // The set is rebuilt on each event, so a change to items or index is seen the next time a
        // key arrives.
        if (!this.hasTrailingItem && this.index == StdlibHelpers.lastIndex(this.items)) {
            edgeListBuilder.add(FocusEdge.Last);
        }
        return (Boolean) this.handler.invoke(keyEventWrapper, StdlibHelpers.buildEdgeSet(edgeListBuilder));
    }
}
