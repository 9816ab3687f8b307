package app.graphics

import androidx.compose.ui.graphics.TransformOrigin

/**
 * Compose's TransformOrigin as AppMenus keeps it in state: the state holds the real (boxed)
 * TransformOrigin, as the menu's layout lambda (ComposeLambda 3) writes it; Java reaches it
 * through these members (packed = pivot x float bits high, y low).
 */
object Origin {
    /** TransformOrigin.Center, packed. */
    @JvmField
    val CENTER: Long = pack(TransformOrigin.Center)

    /** The TransformOrigin of packed bits, for a state. */
    @JvmStatic
    fun box(packed: Long): Any =
        TransformOrigin(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

    /** The packed bits of a TransformOrigin held in a state. */
    @JvmStatic
    fun packed(origin: Any?): Long = pack(origin as TransformOrigin)

    private fun pack(origin: TransformOrigin): Long =
        (origin.pivotFractionX.toRawBits().toLong() shl 32) or (origin.pivotFractionY.toRawBits().toLong() and 0xFFFFFFFFL)
}
