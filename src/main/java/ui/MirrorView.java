package ui;

/** The text styles' two colours (packed Compose colours): primary and secondary text. */
public final class MirrorView {
    private MirrorView() {
    }

    public static final long primary = ColorValues.primary;
    public static final long secondary = ColorValues.secondary;
}
