/*
 * Key listener bound to a fixed FocusEdge set. It takes the native Android KeyEvent out of the
 * Compose event, wraps it again through ComposeKeys.wrap, and calls the two-argument handler with
 * it and the stored set, returning the handler's result as a Boolean. Both mode values run the
 * same code. FocusRequesterRowContent uses mode 1 for first-slot tiles and 0 for second-slot
 * tiles.
 */
package app.focus;

import android.view.KeyEvent;

import functions.Function1;
import kotlin.jvm.functions.Function2;
import internal.Intrinsics;
import P.ComposeKeys;

import java.util.Set;

public final class FocusSetKeyHandler implements Function1 {

    public final int mode;

    public final Function2 handler;

    public final Set edges;

    public FocusSetKeyHandler(Function2 handler, Set edges, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.edges = edges;
    }

    @Override
    public final Object invoke(Object event) {
        switch (this.mode) {
            case 0:
                KeyEvent nativeKeyEvent = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
                Intrinsics.checkNotNullParameter(nativeKeyEvent, "event");
                return (Boolean) this.handler.invoke(ComposeKeys.wrap(nativeKeyEvent), this.edges);
            default:
                KeyEvent nativeKeyEvent2 = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
                Intrinsics.checkNotNullParameter(nativeKeyEvent2, "event");
                return (Boolean) this.handler.invoke(ComposeKeys.wrap(nativeKeyEvent2), this.edges);
        }
    }
}
