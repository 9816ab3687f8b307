package theme;

/** The colours SchedulePanels reads, as ui.ColorValues holds them. */
public final class AppColors {
    private AppColors() {
    }

    public static final long accent = ui.ColorValues.accent;
    public static final long muted = ui.ColorValues.muted;
    public static final long secondary = ui.ColorValues.secondary;
    public static final long divider = ui.ColorValues.divider;
}
