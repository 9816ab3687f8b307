package app.wallpaper2;

/**
 * What the screensaver shows. The key is the value stored under "screensaver" in the "wallpaper"
 * preferences; "system" hands the screen over to the system's own dream.
 */
public enum AerialMode {
    Aerial("aerial"),
    Photos("photos"),
    Videos("videos"),
    System("system"),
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
