/*
 * Holds one MediaMetadataRetriever with the path it belongs to, plus a single-thread executor
 * whose thread may exit after 30 idle seconds. Core size 0, maximum 1 and an unbounded queue mean
 * queued tasks run one at a time. release frees the retriever and clears both fields.
 */
package app.wallpaper;

import android.media.MediaMetadataRetriever;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class MetadataRetrieverHolder {
        public final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new aerial.mitv.NamedDaemonThreadFactory(1));
        public MediaMetadataRetriever retriever;
        public String path;
        /**
         * volatile, so a write on one thread is visible to reads on other threads.
         */
        public volatile boolean busy;

        public final void release() {
            MediaMetadataRetriever mediaretriever = this.retriever;
            if(mediaretriever != null) {
                try {
                    mediaretriever.release();
                } catch(Throwable throwable) {
                	// A failure from release goes to P.f_2.t instead of propagating, so the two
                	// fields below are still cleared.
                	P.f_2.t(throwable);
                }
            }
            this.retriever = null;
            this.path = null;
        }
    }
