package app.restriction;

/**
 * How the focused tile is marked. The key is what the "settings" preferences keep under
 * focus_style; the Elders restriction forces HighContrast.
 */
public enum FocusStyle {
    Standard("standard", "standard"),
    HighContrast("high_contrast", "high contrast");

    public final String key;
    public final String title;

    FocusStyle(String key, String title) {
        this.key = key;
        this.title = title;
    }
}
