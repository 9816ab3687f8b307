package K

import androidx.compose.runtime.snapshots.Snapshot

/**
 * R8 name of Compose's global snapshot functions (SnapshotKt) as AerialSuspendLambda kind 8 reads
 * them: c = the snapshot lock, j.h = the global snapshot, a() = advance the global snapshot
 * (Snapshot.sendApplyNotifications, which applies and notifies pending global changes).
 */
object n_2 {
    @JvmField
    val c: Any = r_2.a

    @JvmField
    val j = GlobalSnapshotRef()

    @JvmStatic
    fun a() = Snapshot.sendApplyNotifications()

    /** The current global snapshot (h): Snapshot.current outside any thread snapshot. */
    class GlobalSnapshotRef {
        val h: Snapshot?
            get() = Snapshot.global { Snapshot.current }
    }
}
