package animation

/** The transition an enter/exit step reads its current and target states from (Compose's Transition). */
typealias AerialAnimationState = androidx.compose.animation.core.Transition<Any?>
