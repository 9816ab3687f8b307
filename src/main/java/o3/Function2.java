package o3;

/**
 * kotlin.jvm.functions.Function2 under the name the decompiled callers use.
 * Instances are real Function2s.
 */
public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
