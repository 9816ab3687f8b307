package ui;

import androidx.compose.animation.core.Easing;

/**
 * The pin overlay's easings: its fade and scale-in are the same transition AppMenus builds with
 * Palette.accent (fade) and Palette.success (scale).
 */
public final class Easings {
    private Easings() {
    }

    public static final Easing fadeEasing = Palette.accent;
    public static final Easing scaleEasing = Palette.success;
}
