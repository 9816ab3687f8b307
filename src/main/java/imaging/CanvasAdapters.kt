package imaging

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** Drawing a CanvasDrawScope into an android Canvas, for Java (the real calls take a Size). */
object CanvasAdapters {
    /** The Compose canvas over an android one. */
    @JvmStatic
    fun wrap(canvas: android.graphics.Canvas): Canvas = Canvas(canvas)

    /**
     * Runs block with scope drawing into canvas at the packed size (width bits high, height bits
     * low); the scope's earlier parameters and the canvas state are restored afterwards.
     */
    @JvmStatic
    fun draw(scope: CanvasDrawScope, density: Density, direction: LayoutDirection, canvas: Canvas, packedSize: Long, block: Runnable) {
        val size = Size(Float.fromBits((packedSize ushr 32).toInt()), Float.fromBits(packedSize.toInt()))
        scope.draw(density, direction, canvas, size) { block.run() }
    }
}
