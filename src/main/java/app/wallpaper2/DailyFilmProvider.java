package app.wallpaper2;

import android.content.Context;

/**
 * Where the Aerial screensaver (SleepTimerContent) looks for today's new film before it falls back
 * to the film left playing. The code holds no source of daily films (no list, server or setting
 * names one), so none is available and the screensaver takes its fallback.
 */
public final class DailyFilmProvider {
    public static final DailyFilmProvider INSTANCE = new DailyFilmProvider();

    private DailyFilmProvider() {
    }

    /** No source of daily films is known: none. */
    public static boolean isAvailable(Context context) {
        return false;
    }

    /** No source of daily films is known: none (only called when isAvailable holds). */
    public final DailyFilm load(Context context) {
        return null;
    }
}
