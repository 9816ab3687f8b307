package app.tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.SystemClock;

import app.orchard.tv.guard.BootReceiver;

import aerial.mitv.AerialLog;
import kotlin.jvm.functions.Function0;

public final class BootHandleTask implements o3.a_2 {
    public final Context context;
    public final String action;
    public final BroadcastReceiver.PendingResult pendingResult;
    public final long startTime;

    public BootHandleTask(BootReceiver bootReceiver, Context context, String action,
            BroadcastReceiver.PendingResult pendingResult, long startTime) {
        this.context = context;
        this.action = action;
        this.pendingResult = pendingResult;
        this.startTime = startTime;
    }

    @Override
    public final Object b() {
        Context context = this.context;
        String action = this.action;
        BroadcastReceiver.PendingResult pendingResult = this.pendingResult;
        long startTime = this.startTime;
        try {
            BootReceiver.handleAction(context, action);
        } finally {
            pendingResult.finish();
            AerialLog.log(x3.h_2.E0(action, '.', action) + " handled in " + (SystemClock.elapsedRealtime() - startTime) + "");
        }
        return Z2.o_2.a;
    }
}
