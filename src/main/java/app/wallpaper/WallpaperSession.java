package app.wallpaper;

/**
 * Whether the screensaver film's player is set up: PlayerEffectRegistrar sets active when it
 * attaches its listener and starts the films, and its disposer (EffectDisposer kind 1) clears it
 * before the player is let go.
 */
public final class WallpaperSession {
    private WallpaperSession() {
    }

    public static boolean active;
}
