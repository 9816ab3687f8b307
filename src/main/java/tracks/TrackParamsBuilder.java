package tracks;

import androidx.media3.common.TrackSelectionParameters;

/** TrackSelectionParameters.Builder started from existing parameters. */
public class TrackParamsBuilder extends TrackSelectionParameters.Builder {

    public TrackParamsBuilder(TrackSelectionParameters parameters) {
        super(parameters);
    }

    /**
     * Turns off the tracks of trackType (C.TRACK_TYPE_*; FilmSupport passes 1, audio): the films
     * play silent, as VideoWallpaperHelper's player does with setTrackTypeDisabled(TRACK_TYPE_AUDIO).
     */
    public TrackParamsBuilder setSelectionFlag(int trackType) {
        setTrackTypeDisabled(trackType, true);
        return this;
    }
}
