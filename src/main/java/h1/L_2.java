package h1;

/**
 * Dead library kind: R8 merged Media3's analytics code into aerial.mitv.DispatchTask (kinds 4); nothing in
 * the app builds those kinds. This type only carries the members that code names (the player).
 */
public class L_2 {
    /** The current timeline (none in the app). */
    public Object x() {
        return null;
    }
}
