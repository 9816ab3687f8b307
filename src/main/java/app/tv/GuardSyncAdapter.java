/*
 * A sync adapter used to check on the guard. When the guard is enabled it prepares it. If the
 * service is not bound, it either revives a guard that is running or logs once per minute that the
 * guard isn't bound. In both cases it posts a follow-up ActionRunnable to the main thread 5000 ms
 * later.
 */
package app.tv;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import app.orchard.tv.guard.HomeGuardService;
import app.orchard.tv.guard.RevivalSyncService;

import p3.Intrinsics;

import java.util.List;

public final class GuardSyncAdapter extends AbstractThreadedSyncAdapter {
    @Override // android.content.AbstractThreadedSyncAdapter
    public final void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient contentProviderClient, SyncResult syncResult) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(extras, "extras");
        Intrinsics.checkNotNullParameter(authority, "authority");
        Intrinsics.checkNotNullParameter(contentProviderClient, "provider");
        Intrinsics.checkNotNullParameter(syncResult, "result");
        AdbState adb = AdbState.INSTANCE;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        if (AdbState.isGuardEnabled(context)) {
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            // Preparation runs on every sync while the guard is enabled, before any binding check.
            AdbState.prepareGuard(context2);
            Context context3 = getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
            boolean guardRunning = adb.isGuardRunning(context3);
            List list = HomeGuardService.retryDelays;
            // Nothing more happens when the service is already bound.
            if (!HomeGuardUtilKt.isServiceBound()) {
                long now = SystemClock.elapsedRealtime();
                if (guardRunning) {
                    Log.i("AerialGuard", "revived by the sync framework");
                    Context context4 = getContext();
                    Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                    // Revival is not throttled. Only the not-running branch below uses
                    // lastSyncMillis.
                    AdbState.revive(context4);
                } else {
                    // Throttles to once per 60000 ms of elapsed realtime. A last sync at 100000
                    // and a current time of 130000 gives a gap of 30000, so the method returns
                    // without posting the delayed runnable.
                    if (now - RevivalSyncService.lastSyncMillis < 60000) {
                        return;
                    }
                    RevivalSyncService.lastSyncMillis = now;
                    Log.i("AerialGuard", "sync framework: Home Guard enabled but not bound");
                }
                // Reached from both branches unless the throttle returned first.
                new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(27, this), 5000);
            }
        }
    }

    public GuardSyncAdapter(Context context, boolean z) {
        // The boolean is the framework's autoInitialize flag, passed through unchanged.
        super(context, z);
    }
}
