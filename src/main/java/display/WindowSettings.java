package display;

import app.orchard.tv.MainActivity;

/**
 * The window setup MainActivityTask 2 applies again 5 s after the activity starts: the system
 * bars hidden behind the home (MainActivity.configureWindowInsets).
 */
public final class WindowSettings {
    public static final WindowSettings INSTANCE = new WindowSettings();

    private WindowSettings() {
    }

    public final void apply(MainActivity activity) {
        activity.configureWindowInsets();
    }
}
