package x1;

/**
 * Dead library kind: R8 merged Media3's analytics code into aerial.mitv.DispatchTask (kinds 4-5); nothing in
 * the app builds those kinds. This type only carries the members that code names (a media period id).
 */
public final class A_2 {
}
