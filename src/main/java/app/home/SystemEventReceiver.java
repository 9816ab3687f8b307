/*
 * A broadcast receiver whose kind picks one of five reactions, each acting on the MainActivity.
 * Kinds 0 and 1 ask the view model to reloadChanges, and 0 first logs the action and how many apps
 * changed. Kind 2 handles the screen turning off and coming back. Kind 3 calls refresh. Any other
 * kind reads the volume state into displayOptions.
 */
package app.home;

import aerial.mitv.AerialLog;
import aerial.mitv.BootState;
import aerial.mitv.TvInputSources;
import aerial.mitv.VolumeStatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.orchard.tv.MainActivity;
import activity.MainActivityTask;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArrayDeque;

public final class SystemEventReceiver extends BroadcastReceiver {
    // Selects which of the broadcasts below this receiver handles.
    public final int kind;
    public final MainActivity activity;

    public SystemEventReceiver(int kind, MainActivity mainActivity) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                // The extra may be absent; a null array is logged as 0 apps.
                String[] stringArrayExtra = intent.getStringArrayExtra("android.intent.extra.changed_package_list");
                ArrayDeque logLines = AerialLog.logLines;
                String action = intent.getAction();
                AerialLog.log((action != null ? x3.h_2.E0(action, '.', action) : null) + ": " + (stringArrayExtra != null ? stringArrayExtra.length : 0) + " apps");
                boolean forceScreensaver = MainActivity.forceScreensaver;
                activity.getViewModel().reloadChanges();
                return;
            }
            case 1: {
                boolean forceScreensaver = MainActivity.forceScreensaver;
                activity.getViewModel().reloadChanges();
                return;
            }
            case 2:
                // Every action other than SCREEN_OFF is treated as the screen coming back.
                if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.SCREEN_OFF")) {
                    BootState.recordScreenOff(context);
                    // isRefreshing is changed only after setup, while the screen-off time is
                    // recorded either way.
                    if (activity.setupDone) {
                        activity.getViewModel().isRefreshing.setValue(Boolean.TRUE);
                    }
                } else {
                    if (activity.setupDone) {
                        activity.getViewModel().isRefreshing.setValue(Boolean.FALSE);
                    }
                    // Task 13 runs 1.5 s later, and it is posted even before setup is done.
                    activity.handler.postDelayed(new MainActivityTask(13, activity), 1500L);
                }
                return;
            case 3: {
                boolean forceScreensaver = MainActivity.forceScreensaver;
                activity.refresh(null);
                return;
            }
            default: {
                boolean forceScreensaver = MainActivity.forceScreensaver;
                AppsViewModel viewModel = activity.getViewModel();
                int stepCount = TvInputSources.volumeStepCount;
                // The volume is read fresh through the app context on each broadcast, not from the
                // intent's extras.
                VolumeStatus volumeState = TvInputSources.getVolumeState(viewModel.getAppContext());
                viewModel.displayOptions.setValue(volumeState);
                return;
            }
        }
    }
}
