/*
 * Tracks one pending loader and its last IOException, and shares two ChunkHeader constants for the
 * unset and not-loading results.
 */
package app.extractor;

import java.io.IOException;

import app.exec.ServiceExecutor;
import androidx.media3.exoplayer.upstream.Loader;

public final class LoadHolder {
    public static final ChunkHeader UNSET_LOAD_INFO = new ChunkHeader(2, -9223372036854775807L);
    public static final ChunkHeader NOT_LOADING = new ChunkHeader(3, -9223372036854775807L);
    public final ServiceExecutor allocator;
    public Loader pendingLoad;
    public IOException loadError;

    public LoadHolder(final ServiceExecutor allocator) {
        this.allocator = allocator;
    }

    /**
     * Only pendingLoad decides this; a stored loadError does not count.
     */
    public final boolean isLoading() {
        return this.pendingLoad != null;
    }
}
