/*
 * Replays a film player call with stored arguments. invoke only unboxes the incoming Integer, then
 * forwards the films, selection, both flags, event flow and close action to
 * FilmSupport.showFilmPlayer.
 */
package app.wallpaper;

import java.util.List;
import runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.flow.SharedFlow;
import functions.Action;
import functions.SuspendFunction2;
import kotlin.Pair;
import kotlin.Unit;

public final class ListContentInvoker implements SuspendFunction2 {

    public final List films;

    public final Pair selection;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final SharedFlow events;

    public final Action onClose;

    /**
     * The changed mask captured from the original call; its lowest bit is forced on before it
     * passes through ComposeHelpers.updateChangedFlags.
     */
    public final int changed;

    public ListContentInvoker(List films, Pair selection, boolean firstFlag, boolean secondFlag, SharedFlow events, Action onClose, int changed) {
        this.films = films;
        this.selection = selection;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.events = events;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        ((Integer) flags).intValue();
        int updated = ComposeHelpers.updateChangedFlags(this.changed | 1);
        FilmSupport.showFilmPlayer(this.films, this.selection, this.firstFlag, this.secondFlag, this.events, this.onClose, composer, updated);
        return Unit.INSTANCE;
    }
}
