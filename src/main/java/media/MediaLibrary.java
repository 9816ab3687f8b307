package media;

import app.wallpaper2.WallpaperController;

/**
 * The wallpaper's daily photos, fetched again when a network becomes available (MainActivityTask
 * 10): WallpaperController.maybeRefresh, forced, so a download that failed for want of a network
 * is tried again at once.
 */
public final class MediaLibrary {
    private MediaLibrary() {
    }

    public static void reload(boolean force) {
        WallpaperController.maybeRefresh(force);
    }
}
