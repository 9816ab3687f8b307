package functions;

/**
 * kotlin.jvm.functions.Function0 under the name the decompiled callers use.
 * Instances are real Function0s. It is also an Action and an app.function.Action, the names other
 * callers cast the same objects to.
 */
public interface Function0<R> extends Action<R>, app.function.Action<R> {
}
