package functions;

/**
 * kotlin.jvm.functions.Function3 under the name the decompiled callers use.
 * Instances are real Function3s.
 */
public interface Function3<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
