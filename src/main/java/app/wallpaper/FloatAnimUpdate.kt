package app.wallpaper

import androidx.compose.foundation.gestures.ScrollScope
import app.core.FloatRef

/**
 * The per-frame step of FloatAnimContinuation's animated scroll: scrolls by the change since the
 * last frame and adds what was consumed to [consumed].
 */
class FloatAnimUpdate(
    private val consumed: FloatRef,
    private val scope: ScrollScope,
    @Suppress("unused") private val kind: Int,
) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        consumed.element += scope.scrollBy(value - consumed.element)
    }
}
