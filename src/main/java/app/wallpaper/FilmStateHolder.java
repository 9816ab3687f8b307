package app.wallpaper;

import app.wallpaper2.Wallpaper;

/**
 * Pairs one wallpaper with its own loading flag, which starts false.
 */
public final class FilmStateHolder implements SettingsMarker {
    public final Wallpaper film;
    public final A.v0_2 loadingState;

    public FilmStateHolder(Wallpaper film) {
        this.film = film;
        this.loadingState = A.b_2.t(Boolean.FALSE);
    }
}
