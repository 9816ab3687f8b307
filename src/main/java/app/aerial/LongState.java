package app.aerial;

import androidx.compose.runtime.SnapshotMutableLongStateImpl;

/**
 * The snapshot long state ParcelableFactory (Compose's parcel creator for saved states, merged
 * library code) reads back from a parcel: a real MutableLongState holding the read value.
 */
public class LongState extends SnapshotMutableLongStateImpl {
    public LongState(long value) {
        super(value);
    }
}
