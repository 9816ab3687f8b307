/*
 * Pairs one Wallpaper with a loadingState MutableState built from Boolean.FALSE, carried as a
 * SettingsMarker.
 */
package app.wallpaper;
import androidx.compose.runtime.MutableState;

import app.wallpaper2.Wallpaper;

public final class FilmStateHolder implements SettingsMarker {
    public final Wallpaper film;
    public final MutableState loadingState;

    public FilmStateHolder(Wallpaper film) {
        this.film = film;
        this.loadingState = A.b_2.t(Boolean.FALSE);
    }
}
