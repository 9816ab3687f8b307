package app.orchard.tv.guard;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.tv.GuardSyncAdapter;

/**
 * Hands the sync framework the guard's sync adapter. A periodic sync brings the process up now and
 * then, so the adapter can revive the Home Guard when the framework dropped it.
 */
public final class RevivalSyncService extends Service {
    /** Elapsed realtime of the last sync that only logged, to log at most once a minute. */
    public static volatile long lastSyncMillis = -4611686018427387904L;
    private static final Object lock = new Object();
    private static GuardSyncAdapter adapter;

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (lock) {
            if (adapter == null) {
                adapter = new GuardSyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return adapter.getSyncAdapterBinder();
    }
}
