package anim;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;

/**
 * A cubic-bezier easing curve from (0, 0) to (1, 1) given by its control points (a, b) and
 * (c, 1): the palette's motion tones, handed to tween() as any Easing.
 */
public final class Tone implements Easing {
    private final CubicBezierEasing curve;

    public Tone(float a, float b, float c) {
        this.curve = new CubicBezierEasing(a, b, c, 1.0f);
    }

    @Override
    public float transform(float fraction) {
        return curve.transform(fraction);
    }
}
