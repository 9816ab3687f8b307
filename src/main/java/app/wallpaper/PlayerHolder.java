/*
 * Holds a static instance slot and a mutable ExoPlayer reference; neither is assigned here.
 */
package app.wallpaper;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerHolder {
    public static PlayerHolder instance;
    public ExoPlayer player;
}
