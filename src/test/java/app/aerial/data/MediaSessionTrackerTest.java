/*
 * Checks which media session MediaSessionTracker shows as now playing and what artwork URI it
 * hands on. Each test first registers shadow MediaControllers with the system MediaSessionManager,
 * then builds a tracker, calls init and reads getNowPlaying. Later changes are pushed through the
 * shadow's executeOn… callbacks. The main looper is then idled so the tracker's handling has run
 * before the next check. Every test ends with release, after which no track is reported.
 */
package app.aerial.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The now-playing card's source: which session is shown and which artwork it may load. */
@RunWith(RobolectricTestRunner.class)
public class MediaSessionTrackerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a controller on a new session's token and gives it a package name, a playback state
     * and metadata whose artist and album are the same. It registers the controller with the
     * manager and returns it, so a test can change its state or metadata later.
     */
    private MediaController session(String packageName, int state, String title, String artUri) {
        // The MediaSession itself is not kept; only its token is needed to build the controller.
        MediaController controller = new MediaController(context, new MediaSession(context, title).getSessionToken());
        shadowOf(controller).setPackageName(packageName);
        // Position 0 and speed 1; the actions set here are what supportsAction is checked against
        // later.
        shadowOf(controller).setPlaybackState(new PlaybackState.Builder()
                .setState(state, 0L, 1f)
                .setActions(PlaybackState.ACTION_PLAY_PAUSE | PlaybackState.ACTION_SKIP_TO_NEXT)
                .build());
        shadowOf(controller).setMetadata(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "Band")
                .putString(MediaMetadata.METADATA_KEY_ALBUM, "Band")
                .putString(MediaMetadata.METADATA_KEY_DISPLAY_ICON_URI, artUri)
                .build());
        MediaSessionManager manager = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
        // A controller added here is among the sessions a tracker sees at init.
        shadowOf(manager).addController(controller);
        return controller;
    }

    @Test
    public void showsThePlayingSessionAndOnlyTrustedArtwork() {
        session("com.example.paused", PlaybackState.STATE_PAUSED, "Paused song", "http://p1.music.126.net/a.jpg");
        // The playing session is chosen even though the paused one was registered first.
        session("com.netease.cloudmusic.tv", PlaybackState.STATE_PLAYING, "Playing song", "http://p1.music.126.net/b.jpg");
        MediaSessionTracker tracker = new MediaSessionTracker(context);
        tracker.init();

        Track track = tracker.getNowPlaying();
        assertEquals("Playing song", track.title);
        // Artist and album are the same, so the subtitle names it once.
        assertEquals("Band", track.subtitle);
        assertTrue(track.playing);
        assertTrue(track.supportsAction(PlaybackState.ACTION_SKIP_TO_NEXT));
        // NetEase artwork over http is loaded over https.
        assertEquals(Uri.parse("https://p1.music.126.net/b.jpg"), track.artworkUri);

        // Once released, the tracker reports no track at all.
        tracker.release();
        assertNull(tracker.getNowPlaying());
    }

    /**
     * NetEase's web artwork comes only from a host under music.126.net, in any case, with no user
     * and the default port; the bare domain, a look-alike host and a file are not loaded.
     */
    @Test
    public void netEaseArtworkFromAnyOtherPlaceIsNotLoaded() {
        // A mixed-case host is accepted, and only the scheme changes to https; the host keeps its
        // case.
        MediaController netEase = session("com.netease.cloudmusic.tv", PlaybackState.STATE_PLAYING, "Song", "http://P1.Music.126.net/b.jpg");
        MediaSessionTracker tracker = new MediaSessionTracker(context);
        tracker.init();
        assertEquals(Uri.parse("https://P1.Music.126.net/b.jpg"), tracker.getNowPlaying().artworkUri);
        // Each URI fails one rule: the bare domain, a host that only ends in the same letters, a
        // user part, a non-default port, and a file instead of a web address.
        for (String uri : new String[]{"http://music.126.net/b.jpg", "http://evilmusic.126.net/b.jpg",
                "http://me@p1.music.126.net/b.jpg", "http://p1.music.126.net:8080/b.jpg", "file:///sdcard/b.jpg"}) {
            MediaMetadata metadata = new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, uri)
                    .putString(MediaMetadata.METADATA_KEY_DISPLAY_ICON_URI, uri).build();
            // setMetadata changes what the controller reports, and executeOnMetadataChanged
            // delivers the change to the tracker's callback.
            shadowOf(netEase).setMetadata(metadata);
            shadowOf(netEase).executeOnMetadataChanged(metadata);
            shadowOf(Looper.getMainLooper()).idle();
            // The title matching the URI shows the new metadata was taken, so the null artwork
            // below is not a stale read.
            assertEquals(uri, tracker.getNowPlaying().title);
            // The URI is the assertion message, so a failure names the case that let artwork
            // through.
            assertNull(uri, tracker.getNowPlaying().artworkUri);
        }
        tracker.release();
    }

    /**
     * The shown session stays while it buffers, even with another one paused; once it ends, the
     * paused one shows, and its web artwork, from an app other than NetEase's, is not loaded.
     */
    @Test
    public void aBufferingSessionStaysAndThePausedOneShowsOnceItEnds() {
        // This paused session's artwork is an http URI on the same host, but its package is a
        // different one.
        session("com.example.paused", PlaybackState.STATE_PAUSED, "Paused song", "http://p1.music.126.net/a.jpg");
        MediaController radio = session("com.example.radio", PlaybackState.STATE_PLAYING, "Radio", "content://art/1");
        MediaSessionTracker tracker = new MediaSessionTracker(context);
        tracker.init();
        // A content URI is handed on unchanged.
        assertEquals(Uri.parse("content://art/1"), tracker.getNowPlaying().artworkUri);

        // Buffering is neither playing nor stopped; the shown session must survive it even though
        // another one is paused.
        PlaybackState buffering = new PlaybackState.Builder().setState(PlaybackState.STATE_BUFFERING, 0L, 1f).build();
        shadowOf(radio).setPlaybackState(buffering);
        shadowOf(radio).executeOnPlaybackStateChanged(buffering);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Radio", tracker.getNowPlaying().title);

        // Only after the shown session is destroyed does the tracker fall back to the paused one.
        shadowOf(radio).executeOnSessionDestroyed();
        shadowOf(Looper.getMainLooper()).idle();
        Track track = tracker.getNowPlaying();
        assertEquals("Paused song", track.title);
        assertFalse(track.playing);
        // The http artwork is dropped rather than rewritten, because the package is not the one
        // whose web artwork is allowed.
        assertNull(track.artworkUri);
        tracker.release();
    }

    /** A session that is not shown and starts playing, with no new metadata, is shown at once. */
    @Test
    public void anotherSessionThatStartsPlayingIsShown() {
        session("com.example.paused", PlaybackState.STATE_PAUSED, "Paused song", "content://art/1");
        // The radio starts stopped, so the paused session is the one shown at init.
        MediaController radio = session("com.example.radio", PlaybackState.STATE_STOPPED, "Radio", "content://art/2");
        MediaSessionTracker tracker = new MediaSessionTracker(context);
        tracker.init();
        assertEquals("Paused song", tracker.getNowPlaying().title);

        // Only the playback state changes; the metadata stays as registered, and the title check
        // shows the switch needs no new metadata.
        PlaybackState playing = new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0L, 1f).build();
        shadowOf(radio).setPlaybackState(playing);
        shadowOf(radio).executeOnPlaybackStateChanged(playing);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Radio", tracker.getNowPlaying().title);
        tracker.release();
    }
}
