package T

/** TransformOrigin.Center (pivot 0.5, 0.5) as its packed Long: x in the high, y in the low half. */
object T_2 {
    @JvmField
    val b: Long = (0.5f.toRawBits().toLong() shl 32) or (0.5f.toRawBits().toLong() and 0xFFFFFFFFL)
}
