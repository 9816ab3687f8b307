package n

/** R8 names of Compose foundation's mutation guard (AerialSuspendLambda kind 11). */
typealias M_2 = androidx.compose.foundation.MutatorMutex

typealias J_2 = androidx.compose.foundation.MutatePriority
