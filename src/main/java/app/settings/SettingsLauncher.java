/*
 * Runs one of two zero-argument actions, chosen by index, against the shared AppsViewModel. Index
 * 0 opens input selection: it sets sortOrder to a Route to AppScreen.Inputs unless the device's
 * own source picker could be launched, in which case it sets Idle. Any other index resets
 * sortOrder to Idle and then walks a chain of ways to open picture or display settings, returning
 * at the first that succeeds. Each launch is wrapped so that a thrown exception becomes a Failure
 * value and the chain moves on to the next way.
 */
package app.settings;

import kotlin.Result.Failure;
import kotlin.Unit;
import aerial.mitv.EasySettingLauncher;
import aerial.mitv.TvInputSources;
import app.home.AppScreen;
import app.home.AppsViewModel;
import app.home.Idle;
import app.home.Route;
import o3.Function0;
import p3.Intrinsics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.Iterator;
import java.util.List;

public final class SettingsLauncher implements Function0 {
    public final int index;
    public final AppsViewModel holder;
    public final Context context;

    public SettingsLauncher(AppsViewModel holder, Context context, int index) {
        this.index = index;
        this.holder = holder;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        Idle idle = Idle.INSTANCE;
        Context context = this.context;
        AppsViewModel viewModel = this.holder;
        switch (i) {
            case 0: {
                // Short-circuit order: the system picker is tried only when the view model has no
                // sources, and either known sources or a failed picker launch lead to the in-app
                // Inputs route.
                app.home.OverlayState target = !viewModel.getSources().isEmpty() || !TvInputSources.tryLaunchSourcePicker(context)
                        ? new Route(AppScreen.Inputs, null, 6) : idle;
                viewModel.sortOrder.setValue(target);
                return unit;
            }
            default: {
                viewModel.sortOrder.setValue(idle);
                int stepCount = TvInputSources.volumeStepCount;
                Intrinsics.e(context, "context");
                Intent launchIntent = EasySettingLauncher.buildLaunchIntent(context, "StatusBar_to_videoset");
                // First choice is the easy-setting intent; a null intent or a false start falls
                // through to the broadcast.
                if (launchIntent == null || !EasySettingLauncher.startEasySetting(context, launchIntent)) {
                    Intent backlightIntent = new Intent("com.xiaomi.mitv.settings.BACKLIGHT_POPUP")
                            .setComponent(new ComponentName("com.xiaomi.mitv.settings", "com.xiaomi.mitv.settings.SettingsBroadcastReceiver"));
                    Intrinsics.d(backlightIntent, "setComponent(...)");
                    List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(backlightIntent, 0);
                    Intrinsics.d(receivers, "queryBroadcastReceivers(...)");
                    // The backlight popup is only broadcast when an exported receiver handles it.
                    if (!receivers.isEmpty()) {
                        boolean hasExported = false;
                        Iterator<ResolveInfo> it = receivers.iterator();
                        while (it.hasNext()) {
                            // The scan stops at the first exported receiver found.
                            if (it.next().activityInfo.exported) {
                                hasExported = true;
                                break;
                            }
                        }
                        if (hasExported) {
                            Object broadcastResult;
                            try {
                                context.sendBroadcast(backlightIntent);
                                broadcastResult = unit;
                            } catch (Throwable th3) {
                                broadcastResult = P.f_2.t(th3);
                            }
                            // A broadcast that did not throw counts as success, since there is no
                            // reply to check.
                            if (!(broadcastResult instanceof Failure)) {
                                return unit;
                            }
                        }
                    }
                    // When this settings package is installed, its picture activity is tried first
                    // and then its window service.
                    if (TvInputSources.isPackageInstalled(context, "com.tcl.settings")) {
                        Object result;
                        try {
                            Intent settingsIntent = new Intent("android.settings.DISPLAY_SETTINGS")
                                    .setComponent(new ComponentName("com.tcl.settings", "com.tcl.settings.PictureActivity"))
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intrinsics.d(settingsIntent, "addFlags(...)");
                            context.startActivity(settingsIntent);
                            result = unit;
                        } catch (Throwable th) {
                            result = P.f_2.t(th);
                        }
                        if (!(result instanceof Failure)) {
                            return unit;
                        }
                        Object serviceResult;
                        try {
                            Intent serviceIntent = new Intent("com.tcl.settings.SHOW_WINDOW")
                                    .setPackage("com.tcl.settings")
                                    .putExtra("Type", "Settings")
                                    .putExtra("flag", "1");
                            Intrinsics.d(serviceIntent, "putExtra(...)");
                            serviceResult = context.startService(serviceIntent);
                        } catch (Throwable th2) {
                            serviceResult = P.f_2.t(th2);
                        }
                        // startService returns null when no matching service is found, so both a
                        // Failure and a null result fall through to the next method.
                        Object serviceCheck = (serviceResult instanceof Failure) ? null : serviceResult;
                        if (serviceCheck != null) {
                            return unit;
                        }
                    }
                    // The half-screen service is asked for picture settings through the Key extra,
                    // and the same null-or-failure rule decides whether to go on.
                    if (TvInputSources.hasHalfScreenService(context)) {
                        Object result;
                        try {
                            result = context.startService(new Intent()
                                    .setComponent(TvInputSources.skyworthHalfScreenService)
                                    .putExtra("Key", "android.settings.PICTURE_SETTINGS"));
                        } catch (Throwable t) {
                            result = P.f_2.t(t);
                        }
                        if ((result instanceof Failure ? null : result) != null) {
                            return unit;
                        }
                    }
                    // Opens the first picture-settings screen that resolves on this device.
                    try {
                        // Candidates are listed in priority order with buildSettingsFallbackIntent
                        // last; any exception from the lookup or startActivity is caught, and the
                        // action still returns Unit.
                        Intent tcl = new Intent("android.intent.action.MAIN").setComponent(TvInputSources.tianciPictureSetting);
                        Intrinsics.d(tcl, "setComponent(...)");
                        Intent generic = new Intent("android.settings.IMAGE_SETTINGS");
                        Intent tpTv = new Intent("android.intent.action.MAIN")
                                .setComponent(new ComponentName("com.stv.globalsetting", "com.stv.globalsetting.activity.SettingActivity"));
                        Intrinsics.d(tpTv, "setComponent(...)");
                        Intent skyworth = new Intent("android.settings.DISPLAY_SETTINGS");
                        Intent pptv = new Intent("com.pptv.intent.action.PICTUREAUDIO_ACTIVITY")
                                .setComponent(new ComponentName("com.pptv.setting", "com.pptv.setting.media.PictureAudioSettingActivity"));
                        Intrinsics.d(pptv, "setComponent(...)");
                        context.startActivity(TvInputSources.resolveFirstAvailable(context, tcl, generic, tpTv, skyworth, pptv, TvInputSources.buildSettingsFallbackIntent(context)));
                    } catch (Throwable t2) {
                        P.f_2.t(t2);
                    }
                }
                return unit;
            }
        }
    }
}
