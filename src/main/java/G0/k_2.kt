package G0

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

/** IntSize boxes read as their packed Long: width in the high, height in the low half. */
object k_2 {
    @JvmStatic
    fun value(size: Any?): Long = (size as IntSize).let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xFFFFFFFFL) }

    /** The height of the coordinates' size. */
    @JvmStatic
    fun height(coordinates: LayoutCoordinates): Int = coordinates.size.height

    /** The boxed IntSize of a packed Long (width in the high, height in the low half). */
    @JvmStatic
    @JvmName("box")
    fun box(packed: Long): IntSize? = IntSize((packed shr 32).toInt(), packed.toInt())

    /** The size of the coordinates, boxed. */
    @JvmStatic
    @JvmName("size")
    fun size(coordinates: LayoutCoordinates): IntSize? = coordinates.size
}
