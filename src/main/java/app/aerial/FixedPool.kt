@file:JvmName("FixedPoolReads")

package app.aerial

import app.restriction.AppSettings

/**
 * Snapshot reads by kind, the blocks ActivityLifecycleTask hands to snapshotFlow: 12 reads the
 * CEC switch setting, so the Whaley CEC listener (DeferredAction 7) starts when it is turned on
 * and stops when it is turned off.
 */
fun FixedPool(kind: Int): () -> Any? = when (kind) {
    12 -> { { AppSettings.getCecSwitch() } }
    else -> throw IllegalArgumentException("FixedPool kind $kind")
}
