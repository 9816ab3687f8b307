package cache

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import drawing.CanvasScope

/**
 * A draw step of a drawWithCache block, chosen by kind. Kind 0 is onDrawBehind: [draw] paints
 * first (it takes the scope as a drawing.CanvasScope, as IconDrawer's Java reads it), then the
 * content over it.
 */
class DrawBlock(@JvmField val draw: (Any?) -> Any?, @JvmField val kind: Int) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        when (kind) {
            0 -> {
                draw(CanvasScope(scope))
                scope.drawContent()
            }
            else -> throw UnsupportedOperationException("cache.DrawBlock kind $kind")
        }
    }
}
