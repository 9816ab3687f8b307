package Z0;

/**
 * Dead library kind: R8 merged emoji2's font-loading code into aerial.mitv.DispatchTask (kinds 3); nothing in
 * the app builds those kinds. This type only carries the members that code names.
 */
public final class l_2 {
    /** The font request the loader was built with. */
    public Object i;
}
