/*
 * Publishes a named picture into valueState. When the current pair already carries the same name,
 * it first suspends until the ScrollSettledCheck snapshot condition reports true. In both cases it
 * then replaces the pair.
 */
package app.wallpaper

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class PictureSwitchCoroutine(
    private val name: String,
    private val target: BitmapArt,
    private val valueState: MutableState<Pair<BitmapArt, String>>,
    private val fromAnim: () -> Unit,
    private val threshold: Float,
    private val sourceAnim: () -> Unit,
    private val startAnim: BitmapArt,
    private val targetAnim: () -> Unit,
    private val endAnim: () -> Unit,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val previous = valueState.value
        // Only the name is compared, not the picture, so a new bitmap under the same name still
        // waits.
        if (name == previous.second) {
            val settled = snapshotFlow(ScrollSettledCheck(threshold, startAnim,
                fromAnim, sourceAnim, targetAnim, endAnim))
            // snapshotFlow re-evaluates the check whenever state it reads changes, and first
            // suspends until it yields true.
            settled.first { it }
        }
        valueState.value = Pair(target, name)
    }
}
