package app.compose.support;

import app.aerial.Event;
import app.aerial.scatter.Callback;

/**
 * Compose's merged branch DispatchLambda 0 reads this: the holder collecting values
 * into its set and forwarding them to its sink.
 * DispatchLambda 0 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public abstract class SubscriberHolder {
    public Callback callbacks;
    public Sink sink;

    public abstract void dispatch(Event event);

    public interface Sink {
        boolean offer(Object value);
    }
}
