package app.functions;

/**
 * kotlin.jvm.functions.Function0 under the name the decompiled callers use.
 * Instances are real Function0s. It is also a functions.Action, the name other
 * callers cast the same objects to.
 */
public interface Action<R> extends functions.Action<R> {
}
