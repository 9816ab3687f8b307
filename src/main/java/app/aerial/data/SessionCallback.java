package app.aerial.data;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import lists.CollectionUtils;

/**
 * Keeps the tracked state live for a single session: metadata and playback-state changes refresh
 * the tracker, and a destroyed session is forgotten.
 */
public final class SessionCallback extends MediaController.Callback {
    public final MediaSessionTracker owner;
    public final MediaSession.Token token;

    public SessionCallback(MediaSessionTracker owner, MediaSession.Token token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final void onMetadataChanged(MediaMetadata metadata) {
        // Metadata and playback-state changes both trigger a full recompute of the now-playing
        // track.
        owner.updateNowPlaying();
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackState state) {
        owner.updateNowPlaying();
    }

    @Override
    public final void onSessionDestroyed() {
        // The session ended: unhook its callback and forget its token.
        Map callbacks = owner.controllerCallbacks;
        // remove returns null once the token is gone, so a repeated destroy never unregisters
        // twice.
        Pair entry = (Pair) callbacks.remove(token);
        if (entry != null) {
            ((MediaController) entry.getFirst()).unregisterCallback((MediaController.Callback) entry.getSecond());
        }
        // The token list is reassigned rather than changed in place.
        owner.sessionTokens = CollectionUtils.remove((List) owner.sessionTokens, token);
        // Recomputed after removal so the destroyed session no longer shows as playing.
        owner.updateNowPlaying();
    }
}
