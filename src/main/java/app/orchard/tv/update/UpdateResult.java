/*
 * Handles package installer status broadcasts. Broadcasts with a nonzero self flag belong to
 * self-compile sessions: success logs the odex size, pending user action opens the installer's
 * page, and other outcomes abandon the session and log. All others are update installs: sessions
 * already given up are ignored, success or user abort set a dismissal status, a dex metadata
 * refusal retries without it, other failures fall back to the installer, and confirmation requests
 * are scheduled or shown.
 */
package app.orchard.tv.update;

import aerial.mitv.AerialLog;
import core.ModeSettings;
import aerial.mitv.StandbyPolicy;

import updates.AerialUpdater;
import updates.DeferredTask;
import updates.DownloadDecision;
import updates.FailedState;
import updates.InstallDismissal;
import updates.SelfCompileHelper;

import util.Helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.io.File;

import kotlin.Result;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class UpdateResult extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Context applicationContext = context.getApplicationContext();
        // A missing status defaults to 1, so such a broadcast takes the failure path.
        int intExtra = intent.getIntExtra("android.content.pm.extra.STATUS", 1);
        int intExtra2 = intent.getIntExtra("app.orchard.tv.update.SELF", 0);
        boolean z = false;
        if (intExtra2 != 0) {
            if (intExtra2 == 2) {
                z = true;
            }
            int intExtra3 = intent.getIntExtra("android.content.pm.extra.SESSION_ID", -1);
            if (intExtra == 0) {
                Long odexSize = SelfCompileHelper.getOdexSize(applicationContext);
                AerialLog.log("self compile: installed, odex "
                        + String.valueOf(odexSize != null ? Long.valueOf(odexSize.longValue() / 1024) : null) + " KB");
                return;
            }
            // Pending user action: open the installer's page unless this is a kind-2 self session
            if (intExtra == -1 && !z) {
                Intent intent2 = (Intent) intent.getParcelableExtra("android.intent.extra.INTENT");
                if (intent2 != null) {
                    Object t;
                    try {
                        // new task; on top of home as well for the default standby policy
                        applicationContext.startActivity(intent2.addFlags(
                                ModeSettings.standbyPolicy(applicationContext) == StandbyPolicy.Default
                                        ? Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME : Intent.FLAG_ACTIVITY_NEW_TASK));
                        t = Unit.INSTANCE;
                    } catch (Throwable th) {
                        t = Helpers.failure(th);
                    }
                    // Returns only if the installer page started; if startActivity threw, or no
                    // intent came, the code goes on to abandon and log.
                    if (!(t instanceof Result.Failure)) {
                        return;
                    }
                }
            }
            // The session id defaults to -1, so only a supplied id is abandoned.
            if (intExtra == -1 && intExtra3 >= 0) {
                try {
                    applicationContext.getPackageManager().getPackageInstaller().abandonSession(intExtra3);
                } catch (Throwable th2) {
                    Helpers.failure(th2);
                }
            }
            String stringExtra = intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE");
            Log.w("AerialUpdates", "self compile: not installed (" + intExtra + ", " + stringExtra + ")");
            AerialLog.log("self compile: not installed (" + intExtra + ", " + stringExtra + ")");
            return;
        }
        int intExtra4 = intent.getIntExtra("android.content.pm.extra.SESSION_ID", -1);
        // A late answer for a given-up session only logs and cannot change the status.
        if (AerialUpdater.abandonedSessions.contains(intExtra4)) {
            Log.i("AerialUpdates", "session " + intExtra4 + " answered (" + intExtra + ") after it was given up");
            return;
        }
        AerialUpdater.cancelPendingCheck(intExtra4);
        if (intExtra != -1) {
            InstallDismissal installDismissal = InstallDismissal.INSTANCE;
            if (intExtra == 0) {
                AerialUpdater.setStatus(installDismissal);
                return;
            }
            if (intExtra != 3) {
                String stringExtra2 = intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE");
                File apkCacheFile = AerialUpdater.apkCacheFile(applicationContext);
                String str = stringExtra2 != null ? stringExtra2 : "";
                // The retry needs a session sent with dex metadata, a message containing
                // DEX_METADATA in any letter case, API 28 or later, and the cached APK still on
                // disk.
                if (intent.getBooleanExtra("app.orchard.tv.update.WITH_DM", false) && StringsKt.contains(str, "DEX_METADATA", true) && Build.VERSION.SDK_INT >= 28 && apkCacheFile.isFile()) {
                    Log.w("AerialUpdates", "install session refused the dex metadata (" + stringExtra2 + "); without it");
                    // If installApk returns true this broadcast is done; otherwise the installer
                    // fallback follows.
                    if (AerialUpdater.installApk(applicationContext, apkCacheFile, false)) {
                        return;
                    }
                }
                Log.w("AerialUpdates", "install session failed (" + intExtra + ", " + stringExtra2 + "); opening the installer");
                AerialLog.log("update: session failed (" + intExtra + ", " + stringExtra2 + "); installer");
                // A missing cached APK or a failed installer launch marks the update failed with a
                // Blocked decision.
                if (!apkCacheFile.isFile() || !AerialUpdater.openInstaller(applicationContext, applicationContext, apkCacheFile)) {
                    AerialUpdater.setStatus(new FailedState(DownloadDecision.Blocked));
                    return;
                }
                return;
            }
            // Status 3 is the user aborting; it gets the same dismissal status as success.
            Log.i("AerialUpdates", "update not confirmed");
            AerialUpdater.setStatus(installDismissal);
            return;
        }
        Intent intent3 = (Intent) intent.getParcelableExtra("android.intent.extra.INTENT");
        if (intent3 != null) {
            // While sessions are enabled, scheduleCheck receives the session, a 4000 ms delay, a
            // message about the page not appearing and a DeferredTask holding the confirmation
            // intent.
            if (!AerialUpdater.sessionsDisabled) {
                AerialUpdater.scheduleCheck(applicationContext, intExtra4, 4000L, "confirmation page of session " + intExtra4 + " did not come up", true, new DeferredTask(intExtra4, 0, applicationContext, intent3));
                return;
            }
            AerialUpdater.askUserConfirmation(applicationContext, intExtra4, intent3);
            return;
        }
        // A confirmation request with no page to show cannot go on, so the session is given up.
        AerialUpdater.giveUpSession(applicationContext, intExtra4, "session " + intExtra4 + " asks to confirm but has no page");
    }
}
