package m0

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.MotionDurationScale

/**
 * The window recomposer's animation duration scale (TvBackgroundJob variant 6 writes the
 * system's scale into it): a MotionDurationScale whose factor is held in state [i].
 */
class s0_2 : MotionDurationScale {
    @JvmField
    val i = mutableFloatStateOf(1f)

    override val scaleFactor: Float
        get() = i.floatValue
}
