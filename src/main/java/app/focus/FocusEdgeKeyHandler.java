/*
 * Adapts a Compose key event for a two-argument key handler. It takes the native Android KeyEvent
 * out of the Compose event, wraps it again through ComposeKeys.wrap, and passes it along with a
 * one-element FocusEdge set chosen by mode. The handler's result is cast to Boolean and returned.
 */
package app.focus;

import android.view.KeyEvent;

import functions.Function1;
import kotlin.jvm.functions.Function2;
import internal.Intrinsics;
import P.ComposeKeys;
import util.StdlibHelpers;

public final class FocusEdgeKeyHandler implements Function1 {

    /**
     * Picks the edge sent with each event: 0, 1 and 2 give a set holding First, while 3 and any
     * other value give a set holding Last.
     */
    public final int mode;

    public final Function2 action;

    public FocusEdgeKeyHandler(int mode, Function2 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke(Object event) {
        switch (this.mode) {
            case 0:
                KeyEvent nativeKeyEvent = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
                Intrinsics.checkNotNullParameter(nativeKeyEvent, "event");
                // A new set is built through StdlibHelpers.edgeSet on every event. Apart from the
                // edge, all five branches run the same steps.
                return (Boolean) this.action.invoke(ComposeKeys.wrap(nativeKeyEvent), StdlibHelpers.edgeSet(FocusEdge.First));
            case 1:
                KeyEvent nativeKeyEvent2 = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
                Intrinsics.checkNotNullParameter(nativeKeyEvent2, "event");
                return (Boolean) this.action.invoke(ComposeKeys.wrap(nativeKeyEvent2), StdlibHelpers.edgeSet(FocusEdge.First));
            case 2:
                KeyEvent nativeKeyEvent3 = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
                Intrinsics.checkNotNullParameter(nativeKeyEvent3, "event");
                return (Boolean) this.action.invoke(ComposeKeys.wrap(nativeKeyEvent3), StdlibHelpers.edgeSet(FocusEdge.First));
            case 3:
                KeyEvent nativeKeyEvent4 = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
                Intrinsics.checkNotNullParameter(nativeKeyEvent4, "event");
                return (Boolean) this.action.invoke(ComposeKeys.wrap(nativeKeyEvent4), StdlibHelpers.edgeSet(FocusEdge.Last));
            default:
                KeyEvent nativeKeyEvent5 = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
                Intrinsics.checkNotNullParameter(nativeKeyEvent5, "event");
                return (Boolean) this.action.invoke(ComposeKeys.wrap(nativeKeyEvent5), StdlibHelpers.edgeSet(FocusEdge.Last));
        }
    }
}
