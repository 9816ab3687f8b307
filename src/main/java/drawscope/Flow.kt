package drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawTransform

/** A draw context's transform (Compose's DrawTransform) as TileDrawer reaches it: scale with a packed pivot. */
class Flow(private val transform: DrawTransform, @JvmField val drawContext: ComposeLocalState) {
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        transform.scale(scaleX, scaleY, Offset(Float.fromBits((pivot shr 32).toInt()), Float.fromBits(pivot.toInt())))
    }
}
