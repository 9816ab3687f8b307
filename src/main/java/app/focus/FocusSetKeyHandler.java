package app.focus;

import android.view.KeyEvent;

import functions.Function1;
import functions.Function2;
import internal.Intrinsics;
import key.KeyEventWrapper;

import java.util.Set;

/**
 * Adapts an edge-aware key handler into a one-argument key callback, passing the edge set captured
 * at construction. Both modes behave identically. The row builder passes 1 for the first tile and
 * 0 for the second.
 */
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
                KeyEvent nativeKeyEvent = ((KeyEventWrapper) event).event;
                Intrinsics.checkNotNullParameter(nativeKeyEvent, "event");
                return (Boolean) this.handler.invoke(new KeyEventWrapper(nativeKeyEvent), this.edges);
            default:
                KeyEvent nativeKeyEvent2 = ((KeyEventWrapper) event).event;
                Intrinsics.checkNotNullParameter(nativeKeyEvent2, "event");
                return (Boolean) this.handler.invoke(new KeyEventWrapper(nativeKeyEvent2), this.edges);
        }
    }
}
