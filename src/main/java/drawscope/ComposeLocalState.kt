package drawscope

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

/**
 * A draw context (Compose's DrawContext) under the name TileDrawer reads it by: its size as packed
 * Size bits, its canvas, and its transform, as withTransform/clipPath use them inline.
 */
class ComposeLocalState(private val context: DrawContext) {
    /** The context's transform; its drawContext is this view. */
    @JvmField
    val transform: Flow = Flow(context.transform, this)

    fun getSize(): Long = context.size.packedValue

    fun setSize(size: Long) {
        context.size = Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()))
    }

    fun getCanvas(): DrawCanvas = DrawCanvas(context.canvas)
}
