/*
 * Writes a client's identity into a Parcel when invoked as a Kotlin function: the integer id, then
 * the package name of the stored context, then the binder token. It always returns Unit.
 */
package aerial.mitv;

import android.content.Context;
import android.os.Binder;
import android.os.Parcel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClientInfoWriter implements Function1 {
    public final int clientId;
    public final Context appContext;
    public final Binder token;

    public ClientInfoWriter(int clientId, Context appContext, Binder token) {
        this.clientId = clientId;
        this.appContext = appContext;
        this.token = token;
    }

    /**
     * The write order is fixed as int, string, strong binder, and whatever reads this parcel must
     * read the fields in the same order.
     */
    @Override
    public final Object invoke(Object writer) {
        Parcel parcel = (Parcel) writer;
        parcel.writeInt(this.clientId);
        parcel.writeString(this.appContext.getPackageName());
        parcel.writeStrongBinder(this.token);
        return Unit.INSTANCE;
    }
}
