package theme;

import androidx.compose.animation.core.Easing;

/**
 * The easing curves HomeScreenKt and SchedulePanels read, as ui.Easings holds them: the standard
 * curve is the fade curve, the emphasized one the scale curve (SchedulePanels scales in with it).
 */
public final class Motion {
    private Motion() {
    }

    public static final Easing standardEasing = ui.Easings.fadeEasing;
    public static final Easing emphasizedEasing = ui.Easings.scaleEasing;
    public static final Easing emphasized = emphasizedEasing;

    public static Easing standard() {
        return standardEasing;
    }
}
