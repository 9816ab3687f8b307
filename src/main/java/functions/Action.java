package functions;

/**
 * kotlin.jvm.functions.Function0 under the name the decompiled callers use. Its implementations
 * spell the body invoke, run or get, so each spelling hands on to the next and an implementation
 * overrides one of them.
 * Instances are real Function0s.
 */
public interface Action<R> extends kotlin.jvm.functions.Function0<R> {
    @Override
    default R invoke() {
        return run();
    }

    default R run() {
        return get();
    }

    default R get() {
        return invoke();
    }
}
