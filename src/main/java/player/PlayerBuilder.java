package player;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import com.google.common.base.Supplier;

import util.Preconditions;

/**
 * Media3's ExoPlayer.Builder as FilmSupport.showFilmPlayer drives it: the load control is handed
 * in through loadControlFactory before build(), and build() may run once.
 */
public final class PlayerBuilder {
    public final Context context;
    public boolean built;
    public Supplier loadControlFactory;

    public PlayerBuilder(Context context) {
        this.context = context;
    }

    /** Builds the player (ExoPlayer.Builder.build) and hands back the app's view of it. */
    public AudioSessionManager build() {
        Preconditions.checkState(!this.built);
        this.built = true;
        ExoPlayer.Builder builder = new ExoPlayer.Builder(this.context);
        if (this.loadControlFactory != null) {
            builder.setLoadControl((androidx.media3.exoplayer.LoadControl) this.loadControlFactory.get());
        }
        return new AudioSessionManager(builder.build());
    }
}
