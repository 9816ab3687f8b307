package K

import androidx.compose.runtime.snapshots.StateRecord

/**
 * A snapshot state record (Compose's StateRecord) under the R8 spellings its subclasses write:
 * a(value) = assign, b(id) = create(id). The record made for a snapshot id is b(id).
 */
abstract class y_2(id: Long) : StateRecord(id) {

    abstract fun a(value: y_2)

    abstract fun b(id: Long): y_2

    override fun assign(value: StateRecord) = a(value as y_2)

    override fun create(snapshotId: Long): StateRecord = b(snapshotId)

    override fun create(): StateRecord =
        b(androidx.compose.runtime.snapshots.Snapshot.current.snapshotId)
}
