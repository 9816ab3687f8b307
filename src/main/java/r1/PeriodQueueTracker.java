package r1;

/**
 * Dead library kind: R8 merged Media3's analytics code into aerial.mitv.DispatchTask (kinds 4); nothing in
 * the app builds those kinds. This type only carries the members that code names (its queue tracker; the R8 name o.l_2 is the Kotlin alias of ScrollableState).
 */
public final class PeriodQueueTracker {
    public Object a;
    public Object b;
    public Object d;
    public Object e;
    public Object f;

    /** The period the player is at, looked up in the queue (no queue exists in the app: none). */
    public static Object i(h1.L_2 player, N2.G_2 queue, x1.A_2 readingPeriod, h1.N_2 period) {
        return null;
    }

    /** Takes the new timeline (nothing reads it in the app). */
    public void p(Object timeline) {
    }
}
