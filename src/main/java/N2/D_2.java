package N2;

/**
 * Dead library kind: R8 merged Media3's analytics code into aerial.mitv.DispatchTask (kinds 4); nothing in
 * the app builds those kinds. This type only carries the members that code names.
 */
public final class D_2 {
    public final Y_2 items = new Y_2();

    /** The list built so far. */
    public Y_2 f() {
        return items;
    }
}
