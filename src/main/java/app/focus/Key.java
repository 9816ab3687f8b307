package app.focus;

/**
 * The value the merged branch app.aerial.DispatchTask 12 hands to its callback.
 * app.aerial.DispatchTask 12 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public final class Key {

    /** The string resource of the tab label this key names (ButtonContent 1 shows it). */
    public final int resId;

    public Key(int resId) {
        this.resId = resId;
    }
}
