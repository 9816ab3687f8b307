package player;

import android.os.Handler;

import androidx.media3.exoplayer.ExoPlayer;

import util.HandlerWrapper;

/**
 * The side of the film player that carries out playlist changes, reached by message on the
 * player's application thread. Message 20 (Media3's MSG_REMOVE_MEDIA_SOURCES) removes the items
 * [arg1, arg2).
 */
public final class PlayerInternals {
    public static final int MSG_REMOVE_MEDIA_SOURCES = 20;

    public final HandlerWrapper handler;

    public PlayerInternals(ExoPlayer player) {
        this.handler = new HandlerWrapper(new Handler(player.getApplicationLooper(), message -> {
            if (message.what == MSG_REMOVE_MEDIA_SOURCES) {
                player.removeMediaItems(message.arg1, message.arg2);
                return true;
            }
            return false;
        }));
    }
}
