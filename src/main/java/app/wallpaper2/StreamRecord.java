/*
 * Record of one fetch. AheadPrefetcher fills url with the film's name, quality with its
 * AerialEnvironment and position with the ahead offset in ms; the no-argument constructor leaves
 * position at 0.
 */
package app.wallpaper2;
import androidx.compose.ui.input.pointer.util.VelocityTracker1D;

public final class StreamRecord {
    public final Object url;
    public final Object quality;
    public long position;

    public StreamRecord() {
        this.url = new VelocityTracker1D();
        this.quality = new VelocityTracker1D();
    }

    public StreamRecord(final String s, final AerialEnvironment aerialEnvironment, final long n) {
        p3.j_2.e(aerialEnvironment, "quality");
        this.url = s;
        this.quality = aerialEnvironment;
        this.position = n;
    }
}
