package app.film;

import androidx.compose.runtime.MutableState;

/**
 * The screensaver router's dismiss actions (SleepTimerContent kinds 11 and 12: set the film's or
 * the preview's dismiss flag) under the name it builds them by; the bodies are ValueGetter's kinds
 * of the same numbers, the class R8 merged them into. The router hands them on both as o3.a_2 and
 * as functions.Action (FilmSupport.showFilmSteps' onUnavailable).
 */
public final class FlagAction implements o3.a_2, functions.Action {
    private final ValueGetter body;

    public FlagAction(MutableState state, int kind) {
        this.body = new ValueGetter(state, kind);
    }

    @Override
    public final Object b() {
        return body.invoke();
    }

    @Override
    public final Object invoke() {
        return b();
    }
}
