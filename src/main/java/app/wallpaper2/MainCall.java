package app.wallpaper2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * The phone page's hand-over to the main thread: run with runBlocking on Dispatchers.Main, it
 * calls the action there and gives its result back. Kind 0 carries a layout edit, kind 1 any other
 * action (PhoneWebHandler.dispatch); both run the same way.
 */
public final class MainCall extends g3.i_2 {
    public final Function0 action;
    public final int kind;

    public MainCall(final Function0 action, final Continuation continuation, final int kind) {
        super(2, continuation);
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object i(final Object scope, final Object completion) {
        return ((MainCall) this.k((Continuation) completion, scope)).m(Z2.o_2.a);
    }

    @Override
    public final Continuation k(final Continuation completion, final Object value) {
        return new MainCall(this.action, completion, this.kind);
    }

    @Override
    public final Object m(final Object result) {
        P.f_2.b0(result);
        return this.action.invoke();
    }
}
