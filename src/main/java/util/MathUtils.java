package util;

import androidx.media3.common.util.Util;
import kotlin.ranges.RangesKt;

/** Static facade of kotlin.ranges and media3 Util helpers under the name these callers import. */
public final class MathUtils {
    private MathUtils() {
    }

    public static long clamp(long value, long minimumValue, long maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    /** Bytes per sample of a PCM encoding: the frame size of one channel. */
    public static int byteDepth(int pcmEncoding) {
        return Util.getPcmFrameSize(pcmEncoding, 1);
    }
}
