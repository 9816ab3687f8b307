package app.wallpaper;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.SuspendFunction2;

/**
 * The effect FilmSupport.showCoverOverlay starts, keyed on (shown, playing), with the cover colour
 * and the shown flag (kind 1, the only kind constructed). What it does is named nowhere in the
 * code (showCoverOverlay itself has no caller), so it ends at once and changes nothing.
 */
public final class CoverEffect extends SuspendLambda implements SuspendFunction2<Object, Object, Object> {
    public final boolean playing;
    public final Color cover;
    public final MutableState shownState;
    public final int kind;

    public CoverEffect(boolean playing, Color cover, MutableState shownState, Continuation continuation, int kind) {
        super(2, continuation);
        this.playing = playing;
        this.cover = cover;
        this.shownState = shownState;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new CoverEffect(this.playing, this.cover, this.shownState, completion, this.kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((CoverEffect) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
