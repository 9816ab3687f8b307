/*
 * Runs settings-launch actions chosen by a variant number. Variants 0, 1 and 2 only call the view
 * model's requireUnlock, passing a new loader with variant 3, 4 or 5 as the action to run. Those
 * follow-up variants store fallback intents in IntentBuffer.pendingIntents with a fresh uptime
 * stamp and hand one intent to the callback. They then set the view model's destination to a Route
 * for the Bluetooth, Settings or Network category. Both IntentBuffer fields are static, so every
 * loader writes the same buffer.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import aerial.mitv.EasySettingLauncher;
import aerial.mitv.IntentBuffer;
import aerial.mitv.NetworkKind;
import aerial.mitv.NetworkStatus;
import aerial.mitv.TvInputSources;
import app.arrays.ListBuilders;
import app.collections.CollectionUtils;
import app.collections.IterablesKt;
import app.home.AppsViewModel;
import app.home.Route;
import app.home.SettingsCategory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceListLoader implements Function0 {
    /**
     * Selects the branch in invoke: 0 to 2 defer through requireUnlock, 3 is the Bluetooth path, 4
     * the general settings path, and any other value the network path.
     */
    public final int variant;
    public final Context context;
    public final Function1 callback;
    public final AppsViewModel viewModel;

    public DeviceListLoader(Context context, Function1 callback, AppsViewModel appsViewModel, int variant) {
        this.variant = variant;
        this.context = context;
        this.callback = callback;
        this.viewModel = appsViewModel;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Function1 callback = this.callback;
        AppsViewModel appsViewModel = this.viewModel;
        Context context = this.context;
        switch (variant) {
            case 0:
                // The real work is wrapped in a new loader carrying the same context, callback and
                // view model, and handed to requireUnlock rather than run here.
                appsViewModel.requireUnlock(new DeviceListLoader(context, callback, appsViewModel, 3));
                return unit;
            case 1:
                appsViewModel.requireUnlock(new DeviceListLoader(context, callback, appsViewModel, 4));
                return unit;
            case 2:
                // Uses the three-argument constructor, which fixes variant 5 and so reaches the
                // default network branch.
                appsViewModel.requireUnlock(new DeviceListLoader(context, appsViewModel, callback));
                return unit;
            case 3: {
                Intrinsics.checkNotNullParameter(context, "context");
                // The system Bluetooth settings intent is always the first candidate. The
                // slice-based accessories page is added only when its content provider resolves
                // and is exported.
                ArrayList candidates = ListBuilders.mutableListOf(new Intent[]{new Intent("android.settings.BLUETOOTH_SETTINGS")});
                ProviderInfo resolveContentProvider = context.getPackageManager().resolveContentProvider("com.android.tv.settings.accessories.sliceprovider", 0);
                if (resolveContentProvider != null && resolveContentProvider.exported) {
                    candidates.add(new Intent("android.settings.SLICE_SETTINGS").putExtra("slice_uri", "content://com.android.tv.settings.accessories.sliceprovider/general"));
                }
                // Keep only exported activities the caller is allowed to start
                ArrayList arrayList = new ArrayList();
                int size = candidates.size();
                int index = 0;
                while (index < size) {
                    Object item = candidates.get(index);
                    index++;
                    Intent intent = (Intent) item;
                    ResolveInfo resolveActivity = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    ActivityInfo activityInfo = resolveActivity == null ? null : resolveActivity.activityInfo;
                    if (activityInfo != null && activityInfo.exported) {
                        String str = activityInfo.permission;
                        // An activity guarded by a permission is kept only if the check returns 0
                        // (granted); an activity with no permission passes straight through.
                        if (str != null && context.checkCallingOrSelfPermission(str) != 0) {
                            continue;
                        }
                        arrayList.add(item);
                    }
                }
                ArrayList arrayList2 = new ArrayList(IterablesKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    // Every surviving intent gets FLAG_ACTIVITY_NEW_TASK, so it can be started
                    // from a context that is not an activity.
                    arrayList2.add(((Intent) it.next()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                // Appends the intent from TvInputSources.resolveSettingsIntent after the filtered
                // list, so it is always the last fallback.
                ArrayList intents = CollectionUtils.plus(arrayList2, TvInputSources.resolveSettingsIntent(context));
                List previous = IntentBuffer.pendingIntents;
                // The first intent is launched and the rest are buffered. For example, if both
                // candidates pass, the callback gets the Bluetooth intent and the buffer holds
                // [slice, settings]. If none pass, the callback gets the settings intent and the
                // buffer is empty.
                IntentBuffer.pendingIntents = CollectionUtils.drop(1, intents);
                // uptimeMillis is monotonic, so the stamp is not affected by wall-clock changes.
                IntentBuffer.lastPollMillis = SystemClock.uptimeMillis();
                callback.invoke(CollectionUtils.first(intents));
                // The destination is set only after the callback has been given its intent; the
                // other branches keep the same order.
                Route route = new Route(null, SettingsCategory.Bluetooth, 3);
                appsViewModel.destination.setValue(route);
                return unit;
            }
            case 4: {
                List previous = IntentBuffer.pendingIntents;
                // Unlike the other branches, the buffer holds the whole query result rather than
                // the tail of the launch list, and the launched intent comes separately from
                // resolveSettingsIntent.
                IntentBuffer.pendingIntents = TvInputSources.queryGlobalSettings(context);
                IntentBuffer.lastPollMillis = SystemClock.uptimeMillis();
                callback.invoke(TvInputSources.resolveSettingsIntent(context));
                Route route = new Route(null, SettingsCategory.Settings, 3);
                appsViewModel.destination.setValue(route);
                return unit;
            }
            default: {
                int mode = TvInputSources.mode;
                NetworkKind networkKind = appsViewModel.gridState.getValue().kind;
                NetworkKind networkKind2 = NetworkKind.Ethernet;
                // True only when the grid state's network kind is exactly Ethernet; it is passed
                // to buildNetworkIntents.
                boolean isEthernet = networkKind == networkKind2;
                Intrinsics.checkNotNullParameter(context, "context");
                // listOfNotNull drops builders that returned null, and the Wi-Fi settings entry is
                // resolved only when buildFengosIntent returns non-null. These come before the
                // buildNetworkIntents results, so the first non-null one is launched and the rest
                // are buffered.
                ArrayList intents = CollectionUtils.concat(ListBuilders.listOfNotNull(new Intent[]{TvInputSources.buildFengosIntent(context) == null ? null
                        : TvInputSources.resolveAllowed(context, new Intent("android.settings.WIFI_SETTINGS")),
                        EasySettingLauncher.buildLaunchIntent(context, "StatusBar_to_netset"),
                        TvInputSources.buildXgimiServiceIntent(context, "Settings://com.xgimi.settings.net/wifi_misckey")}), TvInputSources.buildNetworkIntents(context, isEthernet));
                List previous = IntentBuffer.pendingIntents;
                IntentBuffer.pendingIntents = CollectionUtils.drop(1, intents);
                IntentBuffer.lastPollMillis = SystemClock.uptimeMillis();
                callback.invoke(CollectionUtils.first(intents));
                Route route = new Route(null, SettingsCategory.Network, 3);
                appsViewModel.destination.setValue(route);
                return unit;
            }
        }
    }

    /**
     * Fixes variant 5, which matches no case and runs the default network branch.
     */
    public DeviceListLoader(Context context, AppsViewModel appsViewModel, Function1 callback) {
        this.variant = 5;
        this.context = context;
        this.viewModel = appsViewModel;
        this.callback = callback;
    }

    /**
     * Same as the primary constructor, with the first two parameters in the other order.
     */
    public DeviceListLoader(AppsViewModel appsViewModel, Context context, Function1 callback, int variant) {
        this.variant = variant;
        this.viewModel = appsViewModel;
        this.context = context;
        this.callback = callback;
    }
}
