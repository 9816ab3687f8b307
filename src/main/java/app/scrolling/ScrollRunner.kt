package app.scrolling

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.scrollBy

/** The real scroll calls under the callers' name (IdleWaitCoroutine); [index] is the distance in pixels. */
object ScrollRunner {
    /** node.scrollBy(index) */
    suspend fun scrollBy(node: ScrollState, index: Int): Float = node.scrollBy(index.toFloat())

    /** node.animateScrollBy(index, specs) */
    suspend fun animateScrollBy(node: ScrollState, index: Int, specs: AnimationSpec<Float>): Float =
        node.animateScrollBy(index.toFloat(), specs)
}
