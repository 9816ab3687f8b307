package tracks;

import androidx.media3.exoplayer.ExoPlayer;

/** The player's track selector as the film player reads it: its current parameters. */
public final class TrackSelector {
    public final ExoPlayer player;

    public TrackSelector(ExoPlayer player) {
        this.player = player;
    }

    public TrackParams getParameters() {
        return new TrackParams(this.player.getTrackSelectionParameters());
    }
}
