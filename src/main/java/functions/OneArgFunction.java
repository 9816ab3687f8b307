package functions;

/**
 * kotlin.jvm.functions.Function1 under the name the decompiled callers use.
 * Instances are real Function1s.
 */
public interface OneArgFunction<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
