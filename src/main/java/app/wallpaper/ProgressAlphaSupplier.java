/*
 * Returns a staggered alpha for the item at index. The progress value is delayed by 0.05 per
 * position within a cycle of count items, divided by 0.6, and passed with the limits 0 and 1
 * through j1.g_2.A. For index 3 and count 10, progress 0.45 gives (0.45 - 0.15) / 0.6 = 0.5.
 */
package app.wallpaper;

import androidx.compose.animation.core.Animatable;
import kotlin.jvm.functions.Function0;

public final class ProgressAlphaSupplier implements o3.a_2 {
    public final Animatable progress;
    public final int index;
    public final int count;

    public ProgressAlphaSupplier(Animatable state, int index, int count) {

        this.progress = state;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object b() {
        return j1.g_2.A(
                (((Number) this.progress.getValue()).floatValue() - 0.05f * (this.index % this.count)) / 0.6f,
                0.0f,
                1.0f
        );
    }
}
