package scrolling;

import kotlin.jvm.functions.Function0;

/**
 * Compose's content-in-view node as the merged branch AerialTransmitter 7 reads it: one request: its bounds
 * (null once gone) and the caller waiting for it.
 * AerialTransmitter 7 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public final class Request {
    public final Function0 bounds;
    public final Waiter continuation;

    public Request(Function0 bounds, Waiter continuation) {
        this.bounds = bounds;
        this.continuation = continuation;
    }

    /** The suspended bring-into-view call, resumed once its bounds are in view. */
    public interface Waiter {
        void resume(Object value);
    }
}
