package app.snapshot;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

/**
 * Compose's snapshot state observer as the merged branch DispatchLambda 5 reads it: the queued change sets,
 * whether notifications are pending, and where sending them is scheduled.
 * DispatchLambda 5 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public abstract class Notifier {
    public final AtomicReference listeners = new AtomicReference();
    public Scheduler scheduler;

    public abstract boolean hasPending();

    /** Sends the queued notifications (ActionLambda 12). */
    public abstract void sendNotifications();

    public interface Scheduler {
        void schedule(Function0 action);
    }
}
