package Z0;

/**
 * Dead library kind: R8 merged emoji2's font-loading code into aerial.mitv.DispatchTask (kinds 3); nothing in
 * the app builds those kinds. This type only carries the members that code names.
 */
public final class r_2 {
    public q_2 a;
}
