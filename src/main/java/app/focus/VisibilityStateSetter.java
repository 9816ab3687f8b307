/*
 * Coroutine body that, when visible is false, sets showState to true and then hideState to false;
 * when visible is true it changes nothing. invoke builds a fresh instance for the given
 * continuation, runs invokeSuspend on it directly and returns Unit.
 */
package app.focus;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import util.StdlibHelpers;

public final class VisibilityStateSetter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean visible;

    public final MutableState showState;

    public final MutableState hideState;

    public VisibilityStateSetter(boolean visible, MutableState showState, MutableState hideState, Continuation continuation) {
        super(2, continuation);
        this.visible = visible;
        this.showState = showState;
        this.hideState = hideState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VisibilityStateSetter setter = (VisibilityStateSetter) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        setter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }

    /**
     * Copies the captured flag and both state holders into a new instance bound to the given
     * continuation; the scope argument is not stored.
     */
    public final Continuation create(Continuation continuation, Object obj) {
        return new VisibilityStateSetter(this.visible, this.showState, this.hideState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        StdlibHelpers.throwOnFailure(obj);
        if (!this.visible) {
            float padding = HomeSettingsComposablesKt.TilePadding;
            this.showState.setValue(Boolean.TRUE);
            this.hideState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
