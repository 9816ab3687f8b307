package viewport

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

/**
 * Bounds suppliers. 7: bringIntoView's bounds: what the caller's provider gives, else the whole
 * child while it is attached.
 */
class BoundsProvider(val provider: () -> Any?, val kind: Int, val coordinates: LayoutCoordinates) : () -> Any? {
    override fun invoke(): Any? {
        if (kind != 7) throw IllegalStateException("BoundsProvider kind $kind")
        return provider() as Rect? ?: coordinates.takeIf { it.isAttached }?.size?.toSize()?.toRect()
    }
}
