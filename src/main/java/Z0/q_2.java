package Z0;

import java.util.concurrent.Executor;

/**
 * Dead library kind: R8 merged emoji2's font-loading code into aerial.mitv.DispatchTask (kinds 3); nothing in
 * the app builds those kinds. This type only carries the members that code names.
 */
public final class q_2 {
    /** Guards n. */
    public final Object l = new Object();
    public Executor n;

    /** Starts the load, reporting to callback (no loader exists in the app: nothing to start). */
    public void a(k_2 callback) {
    }
}
