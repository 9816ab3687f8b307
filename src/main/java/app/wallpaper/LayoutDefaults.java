package app.wallpaper;

/**
 * Read (and dropped) by ToggleLambda kinds 2 and 3: the read only makes sure this class is set up
 * first. No code in the tree gives the spacing a value or uses it, so it stays 0.
 */
public final class LayoutDefaults {
    public static int spacing;

    private LayoutDefaults() {
    }
}
