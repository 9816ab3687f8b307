package media

import androidx.media3.common.util.Util
import java.math.RoundingMode

/** Media3's state checks (Assertions). */
typealias Checks = androidx.media3.common.util.Assertions

/** Media3 Util members under the names BacklightUtils uses. */
object MediaUtil {
    /** Frames at [sampleRate] as microseconds (Util.sampleCountToDurationUs). */
    fun framesToDurationUs(sampleRate: Int, frames: Long): Long = Util.sampleCountToDurationUs(frames, sampleRate)

    fun scaleLargeValue(value: Long, multiplier: Long, divisor: Long, roundingMode: RoundingMode): Long =
        Util.scaleLargeValue(value, multiplier, divisor, roundingMode)
}
