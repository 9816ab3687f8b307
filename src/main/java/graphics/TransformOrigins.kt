package graphics

/** TransformOrigin(pivotX, pivotY) as its packed Long: x in the high, y in the low half. */
object TransformOrigins {
    @JvmStatic
    fun of(pivotX: Float, pivotY: Float): Long =
        (pivotX.toRawBits().toLong() shl 32) or (pivotY.toRawBits().toLong() and 0xFFFFFFFFL)
}
