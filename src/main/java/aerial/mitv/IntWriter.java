/*
 * Writes one fixed int into the Parcel it is given when invoked as a Kotlin function, and returns
 * Unit.
 */
package aerial.mitv;

import android.os.Parcel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntWriter implements Function1 {
    public final int value;

    public IntWriter(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object writer) {
        Parcel parcel = (Parcel) writer;
        parcel.writeInt(this.value);
        return Unit.INSTANCE;
    }
}
