package screen;

/** An entry of JobTracker's table (SettingsDispatcher kind 12); nothing in the app creates one. */
public final class ScreenJob {
}
