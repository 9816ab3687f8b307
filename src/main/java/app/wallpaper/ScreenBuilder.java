/*
 * Composable lambda that renders WallpaperContent with the nine values captured at construction,
 * passing them on unchanged together with the Composer it is called with.
 */
package app.wallpaper;

import androidx.compose.runtime.Composer;
import app.aerial.ComposeHelpers;
import androidx.compose.animation.core.Animatable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScreenBuilder implements Function2 {
    public final boolean flagI;
    public final boolean flagJ;
    public final Animatable colors;
    public final boolean flagL;
    public final boolean flagM;
    public final boolean flagN;
    public final boolean flagO;
    public final Function0 listener;
    public final PlayerHolder2 film;
    public ScreenBuilder(boolean flagI, boolean flagJ, Animatable colors, boolean flagL, boolean flagM, boolean flagN, boolean flagO, Function0 listener, PlayerHolder2 film, int _unused) {
        this.flagI = flagI;
        this.flagJ = flagJ;
        this.colors = colors;
        this.flagL = flagL;
        this.flagM = flagM;
        this.flagN = flagN;
        this.flagO = flagO;
        this.listener = listener;
        this.film = film;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer)first;
        ((Integer)second).getClass();
        int $changed = ComposeHelpers.updateChangedFlags(513);
        WallpaperKt.WallpaperContent(this.flagI, this.flagJ, this.colors, this.flagL, this.flagM, this.flagN, this.flagO, this.listener, this.film, composer, $changed);
        return Unit.INSTANCE;
    }
}
