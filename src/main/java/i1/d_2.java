package i1;

import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;

/** R8 name of AndroidX core's ContextCompat: the members the callers use. */
public final class d_2 {
    private d_2() {
    }

    /** ContextCompat.startForegroundService(context, intent). */
    public static void q(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
