/*
 * Wraps a Function0 as a two-argument coroutine body that runs the action once. i takes a scope
 * and a completion, builds a fresh copy through k bound to that completion, and drives the copy by
 * calling its m with Unit. m hands the incoming result to P.f_2.b0, then invokes the action and
 * returns Unit. Both variant values take the same path, and k keeps variant 0 as 0 and turns any
 * other value into 1.
 */
package app.wallpaper2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class CacheClearCoroutine extends g3.i_2 implements Function2<Object, Object, Object> {
    public final int variant;
    public final Function0 action;

    public CacheClearCoroutine(Function0 action, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object i(Object scopeValue, Object completionValue) {
        int variant = this.variant;
        CoroutineScope scope = (CoroutineScope) scopeValue;
        Continuation completion = (Continuation) completionValue;
        switch (variant) {
            case 0: {
                // The copy carries the completion given here, and the copy, not this instance, is
                // the one that runs.
                CacheClearCoroutine coroutine = (CacheClearCoroutine) k(completion, scope);
                Unit unit = Z2.o_2.a;
                coroutine.m(unit);
                return unit;
            }
            default: {
                CacheClearCoroutine coroutine = (CacheClearCoroutine) k(completion, scope);
                Unit unit = Z2.o_2.a;
                coroutine.m(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation k(Continuation completion, Object value) {
        switch (variant) {
            case 0:
                return new CacheClearCoroutine(action, completion, 0);
            default:
                return new CacheClearCoroutine(action, completion, 1);
        }
    }

    @Override
    public final Object m(Object result) {
        int variant = this.variant;
        Unit unit = Z2.o_2.a;
        Function0 action = this.action;
        switch (variant) {
            case 0:
                P.f_2.b0(result);
                action.invoke();
                return unit;
            default:
                P.f_2.b0(result);
                action.invoke();
                return unit;
        }
    }
}
