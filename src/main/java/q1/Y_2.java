package q1;

/**
 * Dead library kind: R8 merged Media3's analytics code into aerial.mitv.DispatchTask (kinds 5); nothing in
 * the app builds those kinds. This type only carries the members that code names.
 */
public final class Y_2 {
    public Holder b;

    public static final class Holder {
        public Listener h;
    }

    public interface Listener {
        void b(Integer windowIndex, x1.A_2 periodId, x1.w_2 event);
    }
}
