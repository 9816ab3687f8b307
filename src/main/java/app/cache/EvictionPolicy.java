package app.cache;

import app.wallpaper2.PosterStore;
import core.Environment;

/**
 * The film cache's size limit as a supplier, handed to the CacheEvictor when PosterStore makes it
 * (kind 6); the evictor reads PosterStore.maxCacheBytes itself.
 */
public final class EvictionPolicy implements Environment {
    public final int kind;

    public EvictionPolicy(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return PosterStore.maxCacheBytes;
    }
}
