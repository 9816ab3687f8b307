package app.aerial.scatter;

/**
 * Compose's merged branch DispatchLambda 0 reads this: the shared empty set.
 * DispatchLambda 0 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public final class CallbackFactory {
    public static final Callback EMPTY = new Callback();

    private CallbackFactory() {
    }
}
