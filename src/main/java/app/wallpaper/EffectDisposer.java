/*
 * The dispose hook returned from a DisposableEffect, with kind choosing which teardown runs. Kind
 * 0 forwards its BitmapLoader, PlayerHolder2 and two states to FilmWallpaperNamesKt.releaseFilm.
 * Kind 1 tears down the ExoPlayer session that PlayerEffectRegistrar set up, holding the same
 * player, handler and listener that it registered.
 */
package app.wallpaper;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.MediaItem;
import androidx.compose.runtime.MutableState;

import android.os.Handler;

public final class EffectDisposer implements DisposableEffectResult {
    @Override
    public final void dispose() {
        switch(this.kind){
            case 0:{
                // dispose
                FilmWallpaperNamesKt.releaseFilm((BitmapLoader)this.first, (PlayerHolder2)this.second, this.state, (MutableState)this.extra);
                break;
            }
            default:{
                // Cleared first, undoing the true that PlayerEffectRegistrar set when the effect
                // started.
                WallpaperSession.active = false;
                // The position is reported to leaveLive with the item's media id only when
                // lifecycleState holds true; a missing item or a missing id skips the report.
                if(((Boolean)this.state.getValue()).booleanValue()) {
                    MediaItem item = ((ExoPlayer) this.first).getCurrentMediaItem();
                    if(item != null) {
                        String id = item.mediaId;
                        if(id != null) {
                            app.wallpaper2.WallpaperController.INSTANCE.leaveLive(((ExoPlayer) this.first).getCurrentPosition(), id, true);
                        }
                    }
                }
                ((Handler)this.second).removeCallbacksAndMessages(null);
                // Passing null to removeCallbacksAndMessages drops everything queued on the
                // handler. Release comes last, after the position read and listener removal that
                // still need the player.
                ExoPlayer player = (ExoPlayer) this.first;
                FilmPlayerListener listener = (FilmPlayerListener)this.extra;
                player.removeListener(listener);
                ((ExoPlayer) this.first).release();
                break;
            }
        }
    }

    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * lifecycleState for both kinds; kind 0 passes it to releaseFilm, and kind 1 reads it as a
     * Boolean.
     */
    public final MutableState state;
    public final Object extra;

    public EffectDisposer(BitmapLoader callback, PlayerHolder2 listener, MutableState lifecycleState, MutableState state) {
        this.kind = 0;
        this.first = callback;
        this.second = listener;
        this.state = lifecycleState;
        this.extra = state;
    }

    public EffectDisposer(ExoPlayer playback, Handler handler, FilmPlayerListener listener, MutableState lifecycleState) {
        kind = 1;
        this.first  = playback;
        this.second = handler;
        this.extra = listener;
        this.state = lifecycleState;
    }
}
