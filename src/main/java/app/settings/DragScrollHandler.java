/*
 * Provides one Function2 class for three unrelated lambdas, with caseIndex choosing the body and
 * four Object slots cast to whatever that body needs. Case 0 is a horizontal drag callback. It
 * adds each drag delta to a shared FloatRef and fires the onStep callback with +1 or -1 once for
 * every full step, so a long drag gives several steps and the leftover is kept for the next delta.
 * Case 1 and the default are composable restart lambdas that call ScreensaverContent or
 * ScrollUtils.render again with their captured arguments. The four-argument constructor always
 * builds case 0.
 */
package app.settings;

import java.time.LocalDateTime;

import app.aerial.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlinx.coroutines.flow.SharedFlow;

import app.wallpaper.ScreensaverKt;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref.FloatRef;
import internal.Intrinsics;

import listing.ScopeProvider;
import listing.ScrollUtils;

import androidx.compose.ui.Modifier;

import pointer.PointerChange;
import androidx.compose.ui.input.pointer.PointerInputScope;
import pointer.PointerState;

import androidx.compose.foundation.ScrollState;

public final class DragScrollHandler implements Function2 {
    public final int caseIndex;
    /**
     * In case 0 these slots hold, in order, the drag accumulator, the pointer scope, the step
     * callback and a state holding the step count. In the other cases they hold the arguments
     * passed on to the composable.
     */
    public final Object offset;
    public final Object scope;
    public final Object onStep;
    public final Object stepSize;

    /**
     * General constructor that stores the four captures in slot order. The mask argument is not
     * stored.
     */
    public DragScrollHandler(Object offset, Object scope, Object onStep, Object stepSize, int mask, int caseIndex) {
        this.caseIndex = caseIndex;
        this.offset = offset;
        this.scope = scope;
        this.onStep = onStep;
        this.stepSize = stepSize;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                FloatRef floatRef = (FloatRef) this.offset;
                PointerInputScope pointerInputScope = (PointerInputScope) this.scope;
                Function1 function1 = (Function1) this.onStep;
                State valueHolder = (MutableState) this.stepSize;
                PointerChange pointerChange = (PointerChange) obj;
                // The delta comes in boxed, so a null delta would throw while unboxing.
                float dragAmount = (Float) obj2;
                Intrinsics.checkNotNullParameter(pointerChange, "change");
                // Marks the change as consumed so later pointer handlers can tell this drag has
                // been handled.
                pointerChange.consume();
                // The FloatRef outlives this call and carries the leftover distance between drag
                // events.
                floatRef.element += dragAmount;
                // One step per (width / step count) pixels of accumulated drag.
                float step = (float) (int) (((PointerState) pointerInputScope).size >> 32) / ((Number) valueHolder.getValue()).intValue();
                // Example: a width of 1920 and a step count of 10 give a step of 192. With 400
                // accumulated, two +1 steps fire and 16 is kept. A step count of 0 gives an
                // infinite step, so no step fires.
                while (floatRef.element >= step) {
                    function1.invoke(1);
                    floatRef.element -= step;
                }
                // Mirrors the loop above for leftward drags. After both loops the leftover lies
                // strictly between -step and step.
                while (floatRef.element <= -step) {
                    function1.invoke(-1);
                    floatRef.element += step;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LocalDateTime localDateTime = (LocalDateTime) this.offset;
                SharedFlow sharedFlowLike = (SharedFlow) this.scope;
                Function0 action = (Function0) this.onStep;
                Pair pair2 = (Pair) this.stepSize;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Fixed flags go through updateChangedFlags instead of the incoming value, so
                // every restart calls the composable with the same flags.
                ScreensaverKt.ScreensaverContent(localDateTime, sharedFlowLike, action, pair2, composer, ComposeHelpers.updateChangedFlags(3457));
                break;
            }
            default: {
                Function0 action2 = (Function0) this.offset;
                Modifier modifier = (Modifier) this.scope;
                ScopeProvider scopeProvider = (ScopeProvider) this.onStep;
                ScrollState scrollState = (ScrollState) this.stepSize;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ScrollUtils.render(action2, modifier, scopeProvider, scrollState, composer, ComposeHelpers.updateChangedFlags(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 0 constructor used for drag-to-step handling, with the step count read from the state
     * on every delta.
     */
    public DragScrollHandler(FloatRef floatRef, PointerInputScope pointerInputScope, Function1 function1, MutableState mutableState) {
        this.caseIndex = 0;
        this.offset = floatRef;
        this.scope = pointerInputScope;
        this.onStep = function1;
        this.stepSize = mutableState;
    }
}
