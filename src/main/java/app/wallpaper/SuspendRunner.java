/*
 * Coroutine body with three variants, chosen by classId. Variant 0 resets two boolean states to
 * false and an int state to 0. Variants 1 and 2 call a stored two-argument callback with a string,
 * plus either a flag read from a map or a second string. invoke builds a fresh copy through create
 * with the given continuation, runs invokeSuspend on it once with Unit, and returns Unit; no
 * variant suspends. The three Object fields change type depending on classId.
 */
package app.wallpaper;

import java.io.Serializable;
import java.util.LinkedHashMap;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import app.checks.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.results.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.functions.SuspendFunction2;

public final class SuspendRunner extends WallpaperSuspendLambda implements Function2<Object, Object, Object> {
    public final int classId;
    public final Object label;
    public final Object onClick;
    public final Object argument;

    /**
     * Used with i = 1, where label holds a LinkedHashMap, or with any other nonzero id, where
     * label holds a String. An id of 0 here would make create and invokeSuspend cast the callback
     * to a MutableState.
     */
    public SuspendRunner(Function2 function2, String str, Serializable serializable, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.onClick = function2;
        this.argument = str;
        this.label = serializable;
    }

    public SuspendRunner(MutableState mutableState, MutableIntState counterState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.classId = 0;
        this.onClick = mutableState;
        this.label = counterState;
        this.argument = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // All three branches do the same thing; the copy keeps its variant because create passes
        // the same classId along.
        switch (i) {
            case 0:
                SuspendRunner suspendRunner = (SuspendRunner) create(continuation, coroutineScope);
                Unit unit = Unit.INSTANCE;
                suspendRunner.invokeSuspend(unit);
                return unit;
            case 1:
                SuspendRunner suspendRunner2 = (SuspendRunner) create(continuation, coroutineScope);
                Unit unit2 = Unit.INSTANCE;
                suspendRunner2.invokeSuspend(unit2);
                return unit2;
            default:
                SuspendRunner suspendRunner3 = (SuspendRunner) create(continuation, coroutineScope);
                Unit unit3 = Unit.INSTANCE;
                suspendRunner3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.classId) {
            case 0:
                // Copies the captured fields into a new instance bound to the continuation; the
                // scope argument obj is not stored.
                return new SuspendRunner((MutableState) this.onClick, (MutableIntState) this.label, (MutableState) this.argument, continuation);
            case 1:
                return new SuspendRunner((Function2) this.onClick, (String) this.argument, (LinkedHashMap) this.label, continuation, 1);
            default:
                return new SuspendRunner((Function2) this.onClick, (String) this.argument, (String) this.label, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.label;
        Object obj3 = this.argument;
        Object obj4 = this.onClick;
        switch (i) {
            case 0:
                // Rethrows the exception if the resumed result is a failure, before any state is
                // touched.
                ResultKt.throwOnFailure(obj);
                MutableState mutableState = (MutableState) obj4;
                Boolean b = Boolean.FALSE;
                // Both boolean states and the counter are reset together in a single run, so
                // observers see all three cleared.
                mutableState.setValue(b);
                ((MutableIntState) obj2).setIntValue(0);
                ((MutableState) obj3).setValue(b);
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                ((Function2) obj4).invoke((String) obj3, Boolean.valueOf(Intrinsics.areEqual(((LinkedHashMap) obj2).get("pinned"), "1")));
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                ((Function2) obj4).invoke((String) obj3, (String) obj2);
                return unit;
        }
    }
}
