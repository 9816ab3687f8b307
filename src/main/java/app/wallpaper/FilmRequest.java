/*
 * Immutable value pairing a film name with a long position and a prepared FramePair; construction
 * throws if film or prepared is null.
 */
package app.wallpaper;

import app.wallpaper2.FramePair;
import lang.Intrinsics;

public final class FilmRequest {

    public final String film;
    public final long position;
    public final FramePair prepared;

    public FilmRequest(long position, FramePair prepared, String film) {
        Intrinsics.checkNotNullParameter(film, "film");
        Intrinsics.checkNotNullParameter(prepared, "prepared");
        this.film = film;
        this.position = position;
        this.prepared = prepared;
    }
}
