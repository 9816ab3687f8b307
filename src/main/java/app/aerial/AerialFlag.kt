package app.aerial

/**
 * The remembered (updated) state holding the should-dispose test of an exit step (SuspendStep's
 * last kind): a Compose MutableState whose value is called with the transition's current and
 * target states.
 */
typealias AerialFlag = androidx.compose.runtime.MutableState<(Any?, Any?) -> Any?>
