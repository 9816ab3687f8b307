package app.aerial.data;

/** Transport action for the dashboard's media callbacks. */
public enum PlaybackAction {
    /**
     * PlayPauseIcon uses Pause while playing and Play otherwise.
     */
    Previous, Play, Pause, Next
}
