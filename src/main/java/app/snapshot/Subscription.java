package app.snapshot;

import functions.Function1;

/**
 * A subscription as the merged library branch of KeyPressHandler (its default kind) makes it:
 * its id, what it was requested with and the callback. The app never builds that branch.
 */
public final class Subscription {
    public final long id;
    public final SubscriptionRequest request;
    public final Function1 callback;

    public Subscription(long id, SubscriptionRequest request, Function1 callback) {
        this.id = id;
        this.request = request;
        this.callback = callback;
    }
}
