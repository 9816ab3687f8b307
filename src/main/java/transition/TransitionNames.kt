package transition

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition

/* j1/ComposeHelpersKt.kt's names for the real animation types (Crossfade). */

typealias AnimSpec = FiniteAnimationSpec<Float>

typealias StateTransition = Transition<Any?>
