package media;

import app.wallpaper2.WallpaperController;

/**
 * The wallpaper films' catalog, reloaded when a network becomes available (MainActivityTask 10):
 * WallpaperController.refresh, as onStart does.
 */
public final class MediaLibrary {
    private MediaLibrary() {
    }

    /** force: the caller asks for a reload now; WallpaperController.refresh always reloads. */
    public static void reload(boolean force) {
        WallpaperController.INSTANCE.refresh();
    }
}
