/*
 * Suspension frame for refreshLoop. It keeps the context, two states, a session pair, timestamps
 * and the resumed value across suspensions.
 */
package app.wallpaper;

import android.content.Context;

import androidx.compose.runtime.State;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Pair;
import kotlin.coroutines.Continuation;

public final class LoadFilmContinuation extends ContinuationImpl {
    public Context context;
    public State firstState;
    public State secondState;
    public Pair session;
    public Object result;
    public long startTime;
    public long endTime;
    public Object resultValue;
    public int labelBits;

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object value) {
        // Stores the resumed value and sets the sign bit of labelBits before re-entering
        // refreshLoop with null arguments and this frame.
        this.resultValue = value;
        this.labelBits |= Integer.MIN_VALUE;
        return WallpaperKt.refreshLoop(null, null, null, this);
    }

    public LoadFilmContinuation(Continuation continuation) {
        super(continuation);
    }
}
