package aerial.mitv;

import java.util.concurrent.ThreadFactory;

/**
 * A ThreadFactory for the app's named worker threads. The kind picks the thread name; all but
 * the audio-track release thread are daemon threads.
 */
public final class NamedDaemonThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedDaemonThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // Any kind other than 0 or 1 falls to the default branch. That branch gives the non-daemon
        // audio-track release thread.
        switch (kind) {
            case 0: {
                Thread t = new Thread(r, "AerialDiag");
                t.setDaemon(true);
                return t;
            }
            case 1: {
                Thread t = new Thread(r, "film-frames");
                t.setDaemon(true);
                return t;
            }
            default:
                return new Thread(r, "ExoPlayer:AudioTrackReleaseThread");
        }
    }
}
