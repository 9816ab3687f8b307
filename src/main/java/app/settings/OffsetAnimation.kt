/*
 * Scrolls a ScrollableState by a fixed distance with a critically damped spring when run as a
 * suspend block, with reverse picking the direction.
 */
package app.settings

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope

class OffsetAnimation(
    private val animatable: ScrollableState,
    private val reverse: Boolean,
    private val targetOffset: Float,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A forward scroll uses the negated offset, so a targetOffset of 120 scrolls by -120, and
        // reverse scrolls by +120.
        val targetValue = if (!reverse) -targetOffset else targetOffset
        val spec = spring<Float>(dampingRatio = 1.0f, stiffness = 500.0f)
        animatable.animateScrollBy(targetValue, spec)
    }
}
