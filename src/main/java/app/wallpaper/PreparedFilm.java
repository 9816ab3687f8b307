/*
 * Holds a film's name, a start time and its prepared FramePair; the constructor rejects a null
 * name or FramePair, and its argument order differs from the field order.
 */
package app.wallpaper;

import app.wallpaper2.FramePair;
import checks.Intrinsics;

public final class PreparedFilm {
    public final String filmName;
    public final long startTime;
    public final FramePair preparedFilm;
    public PreparedFilm(long startTime, FramePair preparedFilm, String film) {
        Intrinsics.checkNotNullParameter(film, "film");
        Intrinsics.checkNotNullParameter(preparedFilm, "prepared");
        this.filmName = film;
        this.startTime = startTime;
        this.preparedFilm = preparedFilm;
    }
}
