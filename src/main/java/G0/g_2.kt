package G0

/** The x (high half) and y (low half) of a packed DpOffset, in dp. */
object g_2 {
    @JvmStatic
    fun a(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun b(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
