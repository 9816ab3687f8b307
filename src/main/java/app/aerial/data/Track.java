/*
 * Value holding a media session's now-playing state, compared on all six fields so that two
 * updates with identical content test equal. supportsAction is the check that the transport
 * actions run against the actions mask before sending a command.
 */
package app.aerial.data;

import android.graphics.Bitmap;
import android.net.Uri;

import app.aerial.ComposeRuntime;

import support.Checks;

/**
 * One tracked media session's state: title, subtitle, artwork as a bitmap or a URI, whether it is
 * playing, and the transport [actions] bitmask that gates the media buttons.
 */
public final class Track {
    public final String title;
    public final String subtitle;
    public final Bitmap artwork;
    public final Uri artworkUri;
    public final boolean playing;
    public final long actions;

    public Track(String title, String subtitle, Bitmap artwork, Uri artworkUri, boolean playing, long actions) {
        Checks.checkParam(subtitle, "subtitle");
        this.title = title;
        this.subtitle = subtitle;
        this.artwork = artwork;
        this.artworkUri = artworkUri;
        this.playing = playing;
        this.actions = actions;
    }

    /**
     * True when action shares any bit with actions, so a mask of several bits passes if just one
     * of them is supported. Example: actions 0x200 with action 0x202 gives true.
     */
    public final boolean supportsAction(long action) {
        return (action & actions) != 0;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Track)) return false;
        Track track = (Track) other;
        if (!Checks.same(title, track.title)) return false;
        if (!Checks.same(subtitle, track.subtitle)) return false;
        if (!Checks.same(artwork, track.artwork)) return false;
        if (!Checks.same(artworkUri, track.artworkUri)) return false;
        if (playing != track.playing) return false;
        return actions == track.actions;
    }

    public final int hashCode() {
        String hash = title;
        // Hashing follows the usual 31-multiplier chain over the same fields as equals, and a null
        // title, artwork or URI contributes 0.
        int result = (hash == null ? 0 : hash.hashCode()) * 31;
        String str = subtitle;
        // subtitle is hashed directly, relying on the check applied to it in the constructor.
        int mixed = (result + str.hashCode()) * 31;
        Bitmap artwork = this.artwork;
        result = mixed + (artwork == null ? 0 : artwork.hashCode());
        result *= 31;
        Uri artworkUri = this.artworkUri;
        result = result + (artworkUri == null ? 0 : artworkUri.hashCode());
        result *= 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int playing2 = this.playing ? 1231 : 1237;
        result = (result + playing2) * 31;
        long actions2 = this.actions;
        // The long is folded to an int by XORing its high and low halves, as Long.hashCode does.
        result = result + ((int) (actions2 ^ actions2 >>> 0x20));
        return result;
    }

    public final String toString() {
        String track = "Track(title=";
        String comma = ", subtitle=";
        String bitmap = ", artwork=";
        String playing2 = ", playing=";
        String actions2 = ", actions=";
        String close = ")";
        return ComposeRuntime.startBuilder(track, title, comma, subtitle, bitmap).append(artwork).append(", artworkUri=").append(artworkUri).append(playing2).append(playing).append(actions2).append(actions).append(close).toString();
    }
}
