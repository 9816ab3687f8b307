package m0

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The global snapshot manager's state (Compose UI's GlobalSnapshotManager) as AerialSuspendLambda
 * kind 8 reads it: b = "an apply signal is already sent", cleared before each apply.
 */
object n0 {
    @JvmField
    val b = AtomicBoolean(false)
}
