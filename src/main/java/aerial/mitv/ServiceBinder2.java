/*
 * Turns a service binding into a CompletableDeferred result: the IBinder on connect, or null on a
 * null binding or a disconnect. Only the first complete call takes effect, so a disconnect after a
 * connect does not change the awaited value.
 */
package aerial.mitv;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableDeferred;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceBinder2 implements ServiceConnection {
    public final CompletableDeferred listener;

    public ServiceBinder2(CompletableDeferred completableDeferred) {
        this.listener = completableDeferred;
    }

    @Override
    public final void onNullBinding(ComponentName name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.listener.complete(null);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(service, "service");
        this.listener.complete(service);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.listener.complete(null);
    }
}
