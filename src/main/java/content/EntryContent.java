package content;

import androidx.compose.runtime.Composer;
import app.film.GlassState;
import app.launcher.AppEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Content of a pressable surface, by kind. Kind 1 (AnimatedChoiceContent, the hidden-apps
 * chooser) draws one app: EntryTiles.EntryTile, its look following the surface's active flag.
 * No caller builds another kind.
 */
public final class EntryContent implements Function4 {
    public final int kind;
    public final Object entry;

    public EntryContent(int kind, Object entry) {
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object scope, Object state, Object composer, Object changed) {
        if (this.kind != 1) {
            throw new IllegalStateException("EntryContent kind " + this.kind + " is built by no caller");
        }
        EntryTiles.EntryTile((AppEntry) this.entry, ((GlassState) state).getActive(), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
