/*
 * Holds a film's name, duration and thumbnail bitmap in final fields; the constructor takes them
 * in name, duration, bitmap order.
 */
package app.wallpaper;

import android.graphics.Bitmap;

public final class FilmItem {
    public final Bitmap thumbnail;
    public final String name;
    public final long duration;

    public FilmItem(String film, long duration, Bitmap bitmap) {
        this.name = film;
        this.duration = duration;
        this.thumbnail = bitmap;
    }
}
