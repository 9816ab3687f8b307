package r1

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/**
 * R8 name of a Compose library object whose float animation state (j) BackgroundRefreshJob.spin
 * springs back to 0. It is internal to the library: nothing in the app makes one, so only the
 * member the app's code reads is declared.
 */
interface i_2 {
    val j: AnimationState<Float, AnimationVector1D>
}
