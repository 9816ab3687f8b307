/*
 * Installs pointer gesture detection for two uses chosen by caseIndex. Case 0 sets up drag
 * detection: a new FloatRef is shared by a ScopeBlock and a case-0 DragScrollHandler, the target
 * is the step callback and the state holds the step count. The default case hands tap detection a
 * CaptureLambda built from the AppsViewModel target and the state. In both cases the
 * COROUTINE_SUSPENDED marker is passed back up when detection suspends, and Unit is returned once
 * it completes.
 */
package app.settings;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.aerial.CaptureLambda;
import androidx.compose.runtime.MutableState;
import app.aerial.ScopeBlock;

import app.home.AppsViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import gestures.DragDefaults;
import gestures.FixedPool;
import gestures.ScrollAnimation;
import gestures.ScrollDispatcher;
import gestures.ScrollRunner;

import kotlin.jvm.internal.Ref.FloatRef;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.ui.input.pointer.PointerInputScope;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final int caseIndex;
    public final MutableState state;
    public final Object target;

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        int index = this.caseIndex;
        Object unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        MutableState mutableState = this.state;
        Object target = this.target;
        switch (index) {
            case 0: {
                // A new accumulator is made each time the pointer block starts, so leftover drag
                // distance does not carry over into a restarted block.
                FloatRef floatRef = new FloatRef();
                ScopeBlock scopeBlock = new ScopeBlock(7, floatRef);
                Function1 onStep = (Function1) target;
                // The step count state goes to the handler as is. The handler reads it on every
                // drag delta, so a change takes effect on the next delta.
                DragScrollHandler dragScrollHandler = new DragScrollHandler(floatRef, pointerInputScope, onStep, mutableState);
                float touchSlop = DragDefaults.touchSlop;
                FixedPool fixedPool = new FixedPool(0);
                FixedPool fixedPool2 = new FixedPool(0);
                Object result = ScrollRunner.detectDrag(pointerInputScope, new ScrollAnimation(scopeBlock, dragScrollHandler, fixedPool, fixedPool2, null), continuation);
                // This assignment is redundant with the return below, which already maps any
                // non-suspended result to Unit.
                if (result != coroutineSingletons) {
                    result = unit;
                }
                return result == coroutineSingletons ? result : unit;
            }
            default: {
                AppsViewModel appsViewModel = (AppsViewModel) target;
                // The two nulls and the trailing 7 are passed unchanged to detectTaps. The
                // CaptureLambda gets the view model and the state.
                Object result = ScrollDispatcher.detectTaps(pointerInputScope, null, null, new CaptureLambda(appsViewModel, 7, mutableState), continuation, 7);
                return result == coroutineSingletons ? result : unit;
            }
        }
    }

    /**
     * The target comes first and the state second, the reverse of the field order.
     */
    public PointerInputHandler(Object obj, MutableState mutableState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = obj;
        this.state = mutableState;
    }
}
