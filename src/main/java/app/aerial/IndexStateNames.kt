package app.aerial

/*
 * The int state DeferredAction kind 2 steps by each emitted increment, under the callers' name.
 * The instance is the real MutableIntState (its getValue/setValue spellings: app/flow/FlowSpellings.kt).
 */

/** MutableIntState */
typealias IndexState = androidx.compose.runtime.MutableIntState
