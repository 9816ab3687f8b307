/*
 * Receives the result of binding to a service. A connected binder is stored and the latch is
 * released, so a thread waiting on boundLatch can continue. If the binding dies or returns a null
 * binding, unbind runs: it clears the binder, still releases the latch and unbinds while ignoring
 * errors. Under the TianciService lock, and only if this object is the recorded connection, it
 * also resets that connection state so a later bind can be attempted.
 */
package aerial.mitv;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

import kotlin.ResultKt;

public final class ServiceBinder implements ServiceConnection {
    public final Context context;
    /**
     * volatile because binding callbacks write it while another thread may read it after the latch
     * opens.
     */
    public volatile IBinder binder;
    public final CountDownLatch boundLatch;

    public ServiceBinder(Context context) {
        this.context = context;
        this.boundLatch = new CountDownLatch(1);
    }

    public final void unbind() {
        this.binder = null;
        // Counting down here means a waiter is never left blocked. That waiter then sees a null
        // binder.
        this.boundLatch.countDown();
        try {
            this.context.unbindService(this);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        synchronized (TianciService.INSTANCE) {
            if (TianciService.serviceConnection == this) {
                TianciService.serviceConnection = null;
                TianciService.bindAttempted = false;
            }
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        this.binder = binder;
        this.boundLatch.countDown();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // A disconnect only clears the binder and keeps the binding registered, unlike unbind.
        this.binder = null;
    }

    @Override
    public final void onBindingDied(ComponentName name) {
        this.unbind();
    }

    @Override
    public final void onNullBinding(ComponentName name) {
        this.unbind();
    }
}
