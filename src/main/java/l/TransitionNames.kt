package l

/** R8 name of Compose's Transition (androidx.compose.animation.core), as AerialSuspendLambda kind 7 holds it. */
typealias c0_2 = androidx.compose.animation.core.Transition<Any?>
