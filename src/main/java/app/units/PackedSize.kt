package app.units

import androidx.compose.ui.unit.IntSize

/**
 * Compose's IntSize as AppMenus.AppItem keeps it in state (the size onSizeChanged reports, which
 * FloatAnimator reads as MutableState<IntSize>): of(packed) is the real (boxed) IntSize of packed
 * bits, width in the high 32 bits.
 */
object PackedSize {
    @JvmStatic
    fun of(packed: Long): Any = IntSize((packed ushr 32).toInt(), packed.toInt())
}
