package C3

/**
 * The collector of AerialSuspendLambda kind 7 (R8 name): SuspendStep's last kind, which sets the
 * produced state to the should-dispose test once the exit has finished.
 */
typealias j_2 = app.flow.SuspendStep
