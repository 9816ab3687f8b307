package r1;

/**
 * Dead library kind: R8 merged Media3's analytics code into aerial.mitv.DispatchTask (kinds 4); nothing in
 * the app builds those kinds. This type only carries the members that code names.
 */
public final class e_2 {
    public PeriodQueueTracker d;
    public h1.L_2 g;
}
