package encoding

import androidx.media3.extractor.ExtractorUtil

/** Media3's encoded-audio byte rates under the name BacklightUtils uses. */
object EncodingRates {
    /** The maximum byte rate of an encoding (ExtractorUtil.getMaximumEncodedRateBytesPerSecond). */
    fun maxBytesPerSecond(encoding: Int): Int = ExtractorUtil.getMaximumEncodedRateBytesPerSecond(encoding)
}
