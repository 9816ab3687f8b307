package theme;

/** The palette colours PressableContent reads, as ui.Palette holds them. */
public final class Palette {
    private Palette() {
    }

    public static final long badge = ui.Palette.badge;
    public static final long muted = ui.Palette.muted;
    public static final long primary = ui.Palette.primary;
    public static final long secondary = ui.Palette.secondary;
    public static final long error = ui.Palette.error;
}
