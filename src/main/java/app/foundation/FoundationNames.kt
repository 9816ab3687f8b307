package app.foundation

/*
 * The Kotlin callers' names of the real Compose foundation mutation types (the instances are
 * the real ones).
 */

/** MutatePriority (Default, UserInput, PreventUserInput). */
typealias Priority = androidx.compose.foundation.MutatePriority

/** MutatorMutex: mutate(priority) { ... }. */
typealias MutationGuard = androidx.compose.foundation.MutatorMutex
