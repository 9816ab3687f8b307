package app.wallpaper2;

/**
 * Runs the stored action once and returns the unit value. Both variants behave the same.
 */
public final class CacheClearCoroutine extends g3.i_2 implements o3.e_2 {
    public final int variant;
    public final o3.a_2 action;

    public CacheClearCoroutine(o3.a_2 action, e3.c_2 completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object i(Object scopeValue, Object completionValue) {
        int variant = this.variant;
        z3.A_2 scope = (z3.A_2) scopeValue;
        e3.c_2 completion = (e3.c_2) completionValue;
        switch (variant) {
            case 0: {
                // Builds a fresh copy bound to the completion and runs it at once.
                CacheClearCoroutine coroutine = (CacheClearCoroutine) k(completion, scope);
                Z2.o_2 unit = Z2.o_2.a;
                coroutine.m(unit);
                return unit;
            }
            default: {
                CacheClearCoroutine coroutine = (CacheClearCoroutine) k(completion, scope);
                Z2.o_2 unit = Z2.o_2.a;
                coroutine.m(unit);
                return unit;
            }
        }
    }

    /**
     * The copy keeps this variant and action, so running the copy repeats the same work.
     */
    @Override
    public final e3.c_2 k(e3.c_2 completion, Object value) {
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
        Z2.o_2 unit = Z2.o_2.a;
        o3.a_2 action = this.action;
        switch (variant) {
            case 0:
                P.f_2.b0(result);
                // The action runs synchronously and its return value is discarded.
                action.b();
                return unit;
            default:
                P.f_2.b0(result);
                action.b();
                return unit;
        }
    }
}
