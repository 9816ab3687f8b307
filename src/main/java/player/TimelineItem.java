package player;

import media.Timeline;

/**
 * Where the film player stands, as its view records it (Media3 keeps this as PlaybackInfo): the
 * playlist, the playback state (Player.STATE_*), the window played and the position in it.
 */
public final class TimelineItem {
    /** Stands for the period of an empty playlist. */
    public static final Object PLACEHOLDER = new Object();

    public final Timeline timeline;
    public final int playbackState;
    public final int windowIndex;
    public final long positionMs;
    public final PeriodId periodId;

    public TimelineItem(Timeline timeline, int playbackState, int windowIndex, long positionMs) {
        this.timeline = timeline;
        this.playbackState = playbackState;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
        Object item = timeline.getItem(windowIndex);
        this.periodId = new PeriodId(item != null ? item : PLACEHOLDER);
    }

    /** The period played: uid is the media item it plays. */
    public static final class PeriodId {
        public final Object uid;

        public PeriodId(Object uid) {
            this.uid = uid;
        }
    }
}
