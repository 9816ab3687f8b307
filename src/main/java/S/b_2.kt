package S

import androidx.compose.ui.geometry.Offset

/** Offset helpers under the name the callers use; an Offset travels as its packed Long. */
object b_2 {
    /** Offset equality on packed values. */
    @JvmStatic
    fun b(a: Long, b: Long): Boolean = a == b

    /** a - b */
    @JvmStatic
    fun e(a: Long, b: Long): Long = (Offset(a) - Offset(b)).packedValue

    /** a + b */
    @JvmStatic
    fun f(a: Long, b: Long): Long = (Offset(a) + Offset(b)).packedValue

    /** The x of a packed Offset. */
    @JvmStatic
    fun x(packed: Long): Float = Offset(packed).x

    /** The y of a packed Offset. */
    @JvmStatic
    fun y(packed: Long): Float = Offset(packed).y

    @JvmStatic
    @JvmName("box")
    fun box(packed: Long): Offset? = Offset(packed)

    /** The packed Long of a boxed Offset. */
    @JvmStatic
    fun value(offset: Any?): Long = (offset as Offset).packedValue

    /** coordinates.localToRoot(offset), offsets packed. */
    @JvmStatic
    fun localToRoot(coordinates: androidx.compose.ui.layout.LayoutCoordinates, offset: Long): Long =
        coordinates.localToRoot(Offset(offset)).packedValue
}
