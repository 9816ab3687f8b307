package ui;

import androidx.compose.animation.core.Easing;

/** The chip colour fade's easing: the same 140 ms fade the other chips run with Palette.easing. */
public final class Motion {
    private Motion() {
    }

    public static final Easing easing = Palette.easing;
}
