/*
 * Zero-argument check that reports whether a scroll has settled: either the distance from
 * ScrollGeometry.remainingDistance is under 0.01, or ScrollGeometry.boundsReached holds for the
 * stored bitmap and two suppliers.
 */
package app.wallpaper;

import o3.Function0;
import androidx.compose.ui.graphics.ImageBitmap;

public final class ScrollSettledCheck implements Function0 {
    public final Function0 first;
    public final float threshold;
    public final Function0 second;
    public final ImageBitmap bounds;
    public final Function0 third;
    public final Function0 fourth;

    public ScrollSettledCheck(float threshold, ImageBitmap bounds, Function0 first, Function0 second, Function0 third, Function0 fourth) {
        this.first = first;
        this.threshold = threshold;
        this.second = second;
        this.bounds = bounds;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The bounds check runs only when the remaining distance is 0.01 or more, because the OR
     * short-circuits.
     */
    @Override
    public Object invoke() { return ScrollGeometry.remainingDistance(this.first, this.threshold, this.second) < 0.01f || ScrollGeometry.boundsReached(this.bounds, this.third, this.fourth); }
}
