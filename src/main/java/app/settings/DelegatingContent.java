/*
 * A restart lambda: each time it is invoked with a composer, it rebuilds the change flags from the
 * captured ones and calls the composable that kind selects, casting first and third to that
 * composable's parameter types. The flags argument passed in is ignored.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.launcher.AppEntry;
import app.wallpaper.AppMenus;
import app.wallpaper.FilmSupport;

import functions.Action;

import kotlin.Unit;
import kotlinx.coroutines.flow.SharedFlow;
import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;

/**
 * Restart blocks that re-run a composable with the captured arguments, chosen by kind:
 * 3 AppMenus.AppItem(app, focused, modifier), 4 FilmSupport.showFilmSteps(steps, active,
 * onUnavailable).
 */
public final class DelegatingContent implements Function2<Composer, Integer, Unit> {
    public final Object first;
    public final boolean flag;
    public final Object third;
    public final int changed;
    /**
     * Only kinds 3 and 4 are handled; any other value is accepted here but throws when invoke
     * runs.
     */
    public final int kind;

    public DelegatingContent(Object first, boolean flag, Object third, int changed, int kind) {
        this.first = first;
        this.flag = flag;
        this.third = third;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        // Bit 0 is always set before the flags are passed on, for example changed 6 becomes 7.
        int updated = ComposeHelpers.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            case 3:
                AppMenus.AppItem((AppEntry) this.first, this.flag, (Modifier) this.third, composer, updated);
                break;
            case 4:
                FilmSupport.showFilmSteps((SharedFlow) this.first, this.flag, (Action) this.third, composer,
                        updated);
                break;
            default:
                throw new IllegalStateException("DelegatingContent kind " + this.kind + " is not constructed by the code");
        }
        return Unit.INSTANCE;
    }
}
