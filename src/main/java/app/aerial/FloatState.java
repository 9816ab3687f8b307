package app.aerial;

import androidx.compose.runtime.SnapshotMutableFloatStateImpl;

/**
 * The snapshot float state ParcelableFactory (Compose's parcel creator for saved states, merged
 * library code) reads back from a parcel: a real MutableFloatState holding the read value.
 */
public class FloatState extends SnapshotMutableFloatStateImpl {
    public FloatState(float value) {
        super(value);
    }
}
