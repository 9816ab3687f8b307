/*
 * Parcelable creator for three primitive state boxes, chosen by kind. Kind 0 reads a float into a
 * FloatState, 1 reads an int into a mutable int state, and any other kind reads a long into a
 * LongState. newArray follows the same mapping, and the parcel must have been written with the
 * matching primitive.
 */
package app.aerial;
import androidx.compose.runtime.MutableIntState;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelableFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = this.kind;
        if (i == 0) {
            return new FloatState(parcel.readFloat());
        }
        if (i != 1) {
            return new LongState(parcel.readLong());
        }
        return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(parcel.readInt());
    }

    @Override
    public final Object[] newArray(int i) {
        int kind = this.kind;
        if (kind == 0) {
            return new FloatState[i];
        }
        if (kind != 1) {
            return new LongState[i];
        }
        return new MutableIntState[i];
    }
}
