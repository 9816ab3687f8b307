package drawscope

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path

/** A draw context's canvas with the members TileDrawer calls; clipPath intersects, as Canvas.clipPath does by default. */
class DrawCanvas(private val canvas: Canvas) {
    fun save() = canvas.save()

    fun restore() = canvas.restore()

    fun clipPath(path: Path) = canvas.clipPath(path, ClipOp.Intersect)
}
