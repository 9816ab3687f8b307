package app.snapshot;

/**
 * What the merged library branch of KeyPressHandler (its default kind) subscribes with; that
 * branch only hands it on to the Subscription it makes. The app never builds that branch, and
 * nothing in the app makes or implements this type.
 */
public interface SubscriptionRequest {
}
