/*
 * An overlay state value for the wallpaper view that records which FocusArea holds focus. The
 * no-argument constructor uses Default, and equality, hash and text all follow that one field.
 */
package app.home;

/// Showing wallpaper.
public final class Wallpaper implements OverlayState {
    public final FocusArea focus;

    public Wallpaper() {
        this(FocusArea.Default);
    }

    public final FocusArea getFocus() {
        return this.focus;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return (o instanceof Wallpaper) && this.focus == ((Wallpaper) o).focus;
    }

    @Override
    public final int hashCode() {
        return this.focus.hashCode();
    }

    @Override
    public final String toString() {
        return "Wallpaper(focus=" + this.focus + ")";
    }

    /**
     * focus must be non-null, since hashCode calls its hashCode directly.
     */
    public Wallpaper(FocusArea focus) {
        this.focus = focus;
    }
}
