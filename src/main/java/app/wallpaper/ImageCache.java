package app.wallpaper;

import java.util.concurrent.ConcurrentHashMap;

/**
 * ToggleLambda kind 4's name for VideoWallpaperHelper's frame cache. The read there is dropped: it
 * only makes sure VideoWallpaperHelper is set up first, as WallpaperResumeTask does with the same
 * cache.
 */
public final class ImageCache {
    public static final ConcurrentHashMap entries = VideoWallpaperHelper.frameCache;

    private ImageCache() {
    }
}
