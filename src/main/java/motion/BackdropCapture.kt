package motion

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer

/**
 * The home screen's drawWithContent block: the screen is recorded into [layer] and drawn from it,
 * so the capture effect can take it as a bitmap when the settings panel opens. While the panel is
 * open and holds that capture ([captured], set by the panel), the screen is drawn as it is and the
 * layer keeps the captured picture.
 */
class BackdropCapture(
    @JvmField val panelOpen: Boolean,
    @JvmField val layer: GraphicsLayer,
    @JvmField val captured: MutableState<Boolean>,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        if (panelOpen && captured.value) {
            scope.drawContent()
            return
        }
        with(scope) {
            layer.record { this@with.drawContent() }
            drawLayer(layer)
        }
    }
}
