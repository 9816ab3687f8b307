package K;

import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.jvm.functions.Function1;

/** R8 name of Compose's snapshot functions (SnapshotKt / Snapshot.Companion): the members the callers use. */
public final class r_2 {
    private r_2() {
    }

    /** The snapshot current on this thread, or null. */
    public static Snapshot e() {
        return Snapshot.Companion.getCurrentThreadSnapshot();
    }

    /** makeCurrentNonObservable(previous): the start of withoutReadObservation. */
    public static Snapshot h(Snapshot previous) {
        return Snapshot.Companion.makeCurrentNonObservable(previous);
    }

    /** restoreNonObservable(previous, nonObservable, observer): the end of withoutReadObservation. */
    public static void l(Snapshot previous, Snapshot nonObservable, Function1 observer) {
        Snapshot.Companion.restoreNonObservable(previous, nonObservable, observer);
    }

    /** The global snapshot lock (SnapshotKt's lock): records are copied while it is held. */
    public static final Object a = androidx.compose.runtime.snapshots.SnapshotKt.getLock();
}
