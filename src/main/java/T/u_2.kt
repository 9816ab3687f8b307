package T

import androidx.compose.ui.graphics.Color

/**
 * Color helpers under the name the callers use. A colour travels as its packed Long; box and
 * value convert between that Long and the boxed Color that Compose states hold.
 */
object u_2 {
    /** Color.Black */
    @JvmField
    val b: Long = Color.Black.value.toLong()

    /** Color.White */
    @JvmField
    val c: Long = Color.White.value.toLong()

    /** Color.Transparent */
    @JvmField
    val f: Long = Color.Transparent.value.toLong()

    /** Color.Unspecified */
    @JvmField
    val g: Long = Color.Unspecified.value.toLong()

    /** color.copy(alpha = alpha) */
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** color.alpha */
    @JvmStatic
    fun d(color: Long): Float = Color(color.toULong()).alpha

    @JvmStatic
    @JvmName("box")
    fun box(color: Long): Color? = Color(color.toULong())

    /** The packed Long of a boxed Color. */
    @JvmStatic
    fun value(color: Any?): Long = (color as Color).value.toLong()

    /** The colour space of a packed colour. */
    @JvmStatic
    fun colorSpace(color: Long): Any = Color(color.toULong()).colorSpace

    operator fun invoke(color: Long): Color = Color(color.toULong())
}
