package graphics

/** TransformOrigin constants as packed Longs (pivot x in the high, y in the low half). */
object TransformOrigin {
    /** TransformOrigin.Center (0.5, 0.5) */
    @JvmField
    val Center: Long = (0.5f.toRawBits().toLong() shl 32) or (0.5f.toRawBits().toLong() and 0xFFFFFFFFL)
}
