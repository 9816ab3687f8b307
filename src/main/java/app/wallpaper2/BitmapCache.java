package app.wallpaper2;

import android.content.Context;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Hands out the film to queue next (FilmListCollector inserts it after the current film;
 * PlayerHolder2 hands it to its FilmLambda listener, which adds it to the player). Films come from
 * the aerial catalog, SourceStore. The code never shows how the film is chosen; like the photo
 * screensaver, which shuffles its pool, a random catalog film is taken (a guess). An empty catalog
 * has no film to give: then NoSuchElementException is thrown.
 */
public class BitmapCache {
    public static final BitmapCache INSTANCE = new BitmapCache();
    /** The callers' other name for the instance. */
    public static final BitmapCache instance = INSTANCE;

    BitmapCache() {
    }

    public VideoSource nextSource(Context context) {
        List<VideoSource> films = SourceStore.INSTANCE.load(context);
        if (films.isEmpty()) {
            throw new java.util.NoSuchElementException("the film catalog is empty");
        }
        return films.get(ThreadLocalRandom.current().nextInt(films.size()));
    }

    public VideoSource get(Context context) {
        return nextSource(context);
    }

    /**
     * A custom app icon's bitmap by package name (settings' BitmapLoader loads them through this
     * name; its other case deletes the same IconCache file): IconCache.load, null when none.
     */
    public static android.graphics.Bitmap load(String name) {
        return app.launcher.IconCache.load(name);
    }
}
