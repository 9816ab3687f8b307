package app.folders

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.unit.IntSize

/**
 * The layer a folder's content is drawn through (FilmLambda variant 1): the content is recorded
 * into the Compose GraphicsLayer, then the layer is drawn.
 */
class FolderLayout(@JvmField val layer: GraphicsLayer) {
    /** Records [block] through [scope] (its content goes into the layer) at [size] (packed IntSize bits). */
    fun draw(scope: ContentDrawScope, size: Long, block: Function1<Any?, Any?>) {
        with(scope) {
            layer.record(IntSize((size ushr 32).toInt(), size.toInt())) { block(this) }
        }
    }

    /** Draws the recorded layer into [scope]. */
    fun drawInto(scope: DrawScope) {
        scope.drawLayer(layer)
    }
}
