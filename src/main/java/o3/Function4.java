package o3;

/**
 * kotlin.jvm.functions.Function4 under the name the decompiled callers use.
 * Instances are real Function4s.
 */
public interface Function4<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
}
