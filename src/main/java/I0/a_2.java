/*
 * Static pass-throughs to ContextCompat for Java callers: one looks up a system service by its
 * class, the other registers a broadcast receiver with export flags.
 */
package I0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/** androidx.core ContextCompat members under their R8 names. */
public final class a_2 {
    private a_2() {
    }

    /** ContextCompat.getSystemService. */
    public static <T> T s(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }

    /** ContextCompat.registerReceiver; flags 2 = RECEIVER_EXPORTED, 4 = RECEIVER_NOT_EXPORTED. */
    public static Intent w(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // ContextCompat rejects flags that set neither or both export options; the returned Intent
        // is the current sticky broadcast matching the filter, or null.
        return ContextCompat.registerReceiver(context, receiver, filter, flags);
    }
}
