package app.wallpaper;

import kotlin.jvm.functions.Function0;

/**
 * The restriction overlay's profile button action (SleepTimerContent kind 1: run the callback)
 * under the name it builds it by; the body is BooleanMapSupplier's kind 1, the class R8 merged it
 * into.
 */
public final class CallbackAction implements o3.a_2 {
    private final BooleanMapSupplier body;

    public CallbackAction(Function0 callback, int kind) {
        this.body = new BooleanMapSupplier(callback::invoke, kind);
    }

    @Override
    public final Object b() {
        return body.b();
    }
}
