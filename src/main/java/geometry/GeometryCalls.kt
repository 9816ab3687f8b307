package geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawTransform

/**
 * Kotlin calls behind Sizes and TransformScopes (the real members take or give a Size/Offset).
 * Packed pairs hold the first float's bits high and the second's low, as Size and Offset do.
 */
object GeometryCalls {
    @JvmStatic
    fun minDimension(context: DrawContext): Float = context.size.minDimension

    @JvmStatic
    fun packedSize(context: DrawContext): Long {
        val size = context.size
        return (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)
    }

    @JvmStatic
    fun setPackedSize(context: DrawContext, packed: Long) {
        context.size = Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
    }

    @JvmStatic
    fun scale(transform: DrawTransform, scaleX: Float, scaleY: Float, pivot: Long) {
        transform.scale(scaleX, scaleY, Offset(Float.fromBits((pivot ushr 32).toInt()), Float.fromBits(pivot.toInt())))
    }
}
