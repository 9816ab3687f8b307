package app.wallpaper;

import kotlin.jvm.functions.Function0;
import androidx.compose.animation.core.Animatable;

public final class ThresholdState implements Function0 {
    public final Animatable state;
    public final float threshold;

    /**
     * Constructs a ThresholdState with the specified state and threshold.
     *
     * @param stateVar the animated state to monitor
     * @param threshold the threshold value to compare against
     */
    public ThresholdState(Animatable stateVar, float threshold) {
        this.state = stateVar;
        this.threshold = threshold;
    }

    @Override
    public final Object invoke() {
        float v = ((Number) this.state.getValue()).floatValue();
        // The comparison is strict against half the threshold. With a threshold of 1, 0.5 gives
        // false and 0.51 gives true.
        boolean result = v > this.threshold / 2;
        return Boolean.valueOf(result);
    }
}
