/*
 * Wraps one PlayerHolder so it travels as a SettingsMarker.
 */
package app.wallpaper;

public final class FilmWrapper implements SettingsMarker {
    public final PlayerHolder film;

    public FilmWrapper(PlayerHolder film) {
        p3.j_2.e(film, "film");
        this.film = film;
    }
}
