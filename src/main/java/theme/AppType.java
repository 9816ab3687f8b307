package theme;

import androidx.compose.ui.text.TextStyle;

/** The text styles SchedulePanels reads, as ui.TextStyles holds them. */
public final class AppType {
    private AppType() {
    }

    public static final TextStyle heading = ui.TextStyles.heading;
    public static final TextStyle title = ui.TextStyles.title;
    /** Below a title and above the body text: the 16 sp body style (the first commit does not say). */
    public static final TextStyle subtitle = ui.TextStyles.bodyLarge;
    public static final TextStyle body = ui.TextStyles.body;
    public static final TextStyle label = ui.TextStyles.label;
}
