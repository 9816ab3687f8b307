package app.wallpaper2;

/** A film of the day for the Aerial screensaver (SleepTimerContent): its film id. */
public final class DailyFilm {
    public final String id;

    public DailyFilm(String id) {
        this.id = id;
    }
}
