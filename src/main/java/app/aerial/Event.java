package app.aerial;

/**
 * Compose's merged branch DispatchLambda 0 reads this: the value it dispatches to
 * the holder.
 * DispatchLambda 0 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public class Event {
}
