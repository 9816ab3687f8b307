package app.wallpaper2;

/**
 * What the screensaver shows. The key is the value stored under "screensaver" in the "wallpaper"
 * preferences; "system" hands the screen over to the system's own dream. The order is the
 * screensaver router's (SleepTimerContent): 0 the film of the day, 1 the photo screen, 3 the film
 * player of the sent videos, the others the gallery.
 */
public enum AerialMode {
    Aerial("aerial"),
    Photos("photos"),
    System("system"),
    Videos("videos"),
    Sleep("sleep");

    public final String key;

    AerialMode(String key) {
        this.key = key;
    }

    /** The mode stored under key, or null when no mode has that key. */
    public static AerialMode fromKey(String key) {
        for (AerialMode mode : values()) {
            if (mode.key.equals(key)) {
                return mode;
            }
        }
        return null;
    }
}
