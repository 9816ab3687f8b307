/*
 * Returns whether a video player is held in $videoPlayer$delegate. If one is, it logs, hands the
 * player state and its companion states to VideoWallpaperHelper.refreshVideo, launches
 * FilmMoveCheck on $onPlay in $scope, and returns true. With no player it changes nothing and
 * returns false.
 */
package app.wallpaper;

import android.content.Context;
import aerial.mitv.AerialLog;
import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import functions.Action;

public final class VideoWallpaperCheck implements Action {
    public final CoroutineScope $scope;
    public final MutableState $videoPlayer$delegate;
    public final PlayerHolder $positionLimitSeconds;
    public final MutableState $videoSliceStartMs$delegate;
    public final Context $context;
    public final MutableState $isEnabled$delegate;
    public final MutableState $isInPlayMode$delegate;
    public final MutableState $volumeFraction$delegate;
    public final Animatable $onPlay;

    public VideoWallpaperCheck(CoroutineScope $scope, MutableState $videoPlayer$delegate, PlayerHolder $positionLimitSeconds, MutableState $videoSliceStartMs$delegate, Context $context, MutableState $isEnabled$delegate, MutableState $isInPlayMode$delegate, MutableState $volumeFraction$delegate, Animatable $onPlay) {
        this.$scope = $scope;
        this.$videoPlayer$delegate = $videoPlayer$delegate;
        this.$positionLimitSeconds = $positionLimitSeconds;
        this.$videoSliceStartMs$delegate = $videoSliceStartMs$delegate;
        this.$context = $context;
        this.$isEnabled$delegate = $isEnabled$delegate;
        this.$isInPlayMode$delegate = $isInPlayMode$delegate;
        this.$volumeFraction$delegate = $volumeFraction$delegate;
        this.$onPlay = $onPlay;
    }

    @Override
    public final Object invoke() {
        // The player state is read once here; refreshVideo receives the state holder itself, not
        // this value, so it sees whatever the state holds when it runs.
        if (this.$videoPlayer$delegate.getValue() != null) {
            AerialLog.log("video wallpaper lets go as Aerial stops");
            VideoWallpaperHelper.refreshVideo(this.$scope, this.$videoPlayer$delegate, this.$positionLimitSeconds, this.$videoSliceStartMs$delegate, this.$context, this.$isEnabled$delegate, this.$isInPlayMode$delegate, this.$volumeFraction$delegate);
            // The coroutine is launched only after refreshVideo has returned, so FilmMoveCheck
            // starts after the synchronous part of the refresh has finished.
            CoroutineUtils.launch(this.$scope, null, new FilmMoveCheck(this.$onPlay, null, 7), 3);
            // The result is a boxed Boolean, so callers of the Action get an Object they must
            // cast.
            return true;
        }
        return false;
    }
}
