package q1;

/**
 * Dead library kind: R8 merged Media3's analytics code into aerial.mitv.DispatchTask (kinds 4); nothing in
 * the app builds those kinds. This type only carries the members that code names.
 */
public final class S_2 {
    public r1.e_2 c;
}
