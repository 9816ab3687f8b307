package app.function;

/**
 * kotlin.jvm.functions.Function0 under the name the decompiled callers use.
 * Instances are real Function0s.
 */
public interface Action<R> extends kotlin.jvm.functions.Function0<R> {
}
