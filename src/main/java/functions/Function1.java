package functions;

/**
 * kotlin.jvm.functions.Function1 under the name the decompiled callers use. Its implementations
 * spell the body invoke or apply, each handing on to the other (an implementation overrides one).
 * Instances are real Function1s.
 */
public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    @Override
    default R invoke(P1 p1) {
        return apply(p1);
    }

    default R apply(P1 p1) {
        return invoke(p1);
    }
}
