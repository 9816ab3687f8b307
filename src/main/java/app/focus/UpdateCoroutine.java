/*
 * Coroutine body that runs a block only while a GlassState reports active. invoke makes a fresh
 * copy through create and runs it without suspending, and always returns Unit. The two variants do
 * the same work and differ only in the number they carry.
 */
package app.focus;

import app.film.GlassState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import util.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $block;
    public final int variant;
    public final GlassState $isAnimationEnabled;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The body's result is discarded, and Unit is returned even when the block was
                // skipped.
                UpdateCoroutine updateCoroutine = (UpdateCoroutine) create((Continuation) obj2, (CoroutineScope) obj);
                Unit unit = Unit.INSTANCE;
                updateCoroutine.runSuspend(unit);
                return unit;
            default:
                UpdateCoroutine updateCoroutine2 = (UpdateCoroutine) create((Continuation) obj2, (CoroutineScope) obj);
                Unit unit2 = Unit.INSTANCE;
                updateCoroutine2.runSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }

    /**
     * The copy shares the same GlassState and block and keeps the variant, but is bound to the new
     * continuation.
     */
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.variant) {
            case 0:
                return new UpdateCoroutine(this.$isAnimationEnabled, this.$block, continuation, 0);
            default:
                return new UpdateCoroutine(this.$isAnimationEnabled, this.$block, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return runSuspend(result);
    }

    public final Object runSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                ResultKt.throwIfFailed(obj);
                // The active flag is checked once at run time. If it is false, the block is
                // skipped without any later retry.
                if (this.$isAnimationEnabled.getActive()) {
                    this.$block.invoke();
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwIfFailed(obj);
                if (this.$isAnimationEnabled.getActive()) {
                    this.$block.invoke();
                }
                return Unit.INSTANCE;
        }
    }

    public UpdateCoroutine(GlassState glassState, Function0 action, Continuation continuation, int i) {
        // The arity 2 matches the scope and continuation arguments.
        super(2, continuation);
        this.variant = i;
        this.$isAnimationEnabled = glassState;
        this.$block = action;
    }
}
