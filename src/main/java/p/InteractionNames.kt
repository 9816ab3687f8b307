package p

/** R8 names of Compose foundation's interactions (AerialSuspendLambda kind 9: emit, then dispose the fallback). */
typealias g_2 = androidx.compose.foundation.interaction.MutableInteractionSource

typealias f_2 = androidx.compose.foundation.interaction.Interaction
