/*
 * Receives load lifecycle callbacks: start, cancellation, completion with duration and stream id,
 * and errors, which are answered with a ChunkHeader.
 */
package app.extractor;

import java.io.IOException;

import androidx.media3.exoplayer.upstream.Loader.Loadable;

public interface LoadEventListener {
    void onLoadStarted(Loadable loadable);

    void onLoadCanceled(Loadable loadable, boolean released);

    void onLoadCompleted(Loadable loadable, long loadDurationMs, int streamId);

    ChunkHeader onLoadError(Loadable loadable, IOException error, int streamId);
}
