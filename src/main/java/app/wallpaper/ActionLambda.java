package app.wallpaper;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;

/**
 * Re-runs FilmSupport.showCoverOverlay with the captured arguments (its restart block; kind 0 is
 * the early return while not playing, kind 1 the end of the call: both restart the same call).
 */
public final class ActionLambda implements Function2<Composer, Integer, Unit> {
    public final String source;
    public final boolean playing;
    public final Color cover;
    public final int changed;
    public final int kind;

    public ActionLambda(String source, boolean playing, Color cover, int changed, int kind) {
        this.source = source;
        this.playing = playing;
        this.cover = cover;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        FilmSupport.showCoverOverlay(this.source, this.playing, this.cover, composer,
                ComposeHelpers.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
