package tracks;

import androidx.media3.common.TrackSelectionParameters;

/** Media3's TrackSelectionParameters, made from a builder or copied from the player's. */
public class TrackParams extends TrackSelectionParameters {

    public TrackParams(TrackParamsBuilder builder) {
        super(builder);
    }

    public TrackParams(TrackSelectionParameters parameters) {
        super(parameters.buildUpon());
    }
}
