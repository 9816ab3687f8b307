@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package gestures

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.FlingBehavior

/* j1/ComposeHelpersKt.kt's names for the real foundation gesture types. */

typealias Axis = androidx.compose.foundation.gestures.Orientation

/** A fling behaviour; DefaultFling(decay) makes the default one (DefaultFlingBehavior). */
typealias DefaultFling = FlingBehavior

fun DefaultFling(decay: DecayAnimationSpec<Float>): FlingBehavior =
    androidx.compose.foundation.gestures.DefaultFlingBehavior(decay)
