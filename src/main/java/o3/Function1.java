package o3;

/**
 * kotlin.jvm.functions.Function1 under the name the decompiled callers use.
 * Instances are real Function1s.
 */
public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
