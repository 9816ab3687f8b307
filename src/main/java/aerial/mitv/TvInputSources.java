package aerial.mitv;

import app.core.AppHelper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.media.tv.TvContract;
import android.media.tv.TvInputInfo;
import android.media.tv.TvInputManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * The TV's inputs, volume, network and settings screens, across vendors.
 */
public final class TvInputSources {
    /** Volume steps per key press (the stock TV step). */
    public static int volumeStepCount = 1;
    /** Mute state kept by the app below API 23, where AudioManager cannot tell. */
    public static boolean muted;
    public static int marker;
    public static int mode;

    private TvInputSources() {
    }

    /**
     * Steps the music stream one press in the given direction (+1 up, -1 down); show asks for the
     * system volume panel. Nothing happens while disabled.
     */
    public static void adjustVolume(Context context, int direction, boolean show, boolean enabled) {
        if (!enabled || direction == 0) {
            return;
        }
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (manager == null) {
            return;
        }
        int flags = show ? AudioManager.FLAG_SHOW_UI : 0;
        for (int i = 0; i < Math.max(1, volumeStepCount); i++) {
            manager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    direction > 0 ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, flags);
        }
    }

    /** The music stream's level, range and mute state; external when the volume is fixed (HDMI/ARC). */
    public static VolumeStatus queryVolume(Context context) {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (manager == null) {
            return new VolumeStatus();
        }
        boolean isMuted = Build.VERSION.SDK_INT >= 23 ? manager.isStreamMute(AudioManager.STREAM_MUSIC) : muted;
        return new VolumeStatus(manager.getStreamVolume(AudioManager.STREAM_MUSIC),
                manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), isMuted,
                Build.VERSION.SDK_INT >= 21 && manager.isVolumeFixed());
    }

    public static VolumeStatus getVolumeState(Context context) {
        return queryVolume(context);
    }

    /** The active network: Wi-Fi (with SSID and signal 0..1), Ethernet, or offline; vpn when one runs. */
    public static NetworkStatus getNetworkStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return new NetworkStatus(NetworkKind.Offline, null, 0f, false);
        }
        Network network = manager.getActiveNetwork();
        NetworkCapabilities caps = network != null ? manager.getNetworkCapabilities(network) : null;
        if (caps == null) {
            return new NetworkStatus(NetworkKind.Offline, null, 0f, false);
        }
        boolean vpn = caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            String name = null;
            float level = 1f;
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi != null ? wifi.getConnectionInfo() : null;
            if (info != null) {
                String ssid = info.getSSID();
                if (ssid != null && !ssid.equals(WifiManager.UNKNOWN_SSID)) {
                    name = ssid.replace("\"", "");
                }
                level = WifiManager.calculateSignalLevel(info.getRssi(), 5) / 4f;
            }
            return new NetworkStatus(NetworkKind.Wifi, name, level, vpn);
        }
        return new NetworkStatus(NetworkKind.Ethernet, null, 1f, vpn);
    }

    /** Every input to show: the vendor's own list where there is one, else the TV input framework's. */
    public static ArrayList<TvSource> listAllInputs(Context context) {
        ArrayList<TvSource> list = new ArrayList<>();
        try {
            List konka = KonkaSources.listInputSources(context);
            if (konka != null && !konka.isEmpty()) {
                list.addAll(konka);
                return list;
            }
        } catch (Throwable th) {
            // not a Konka TV
        }
        TvInputManager manager = (TvInputManager) context.getSystemService(Context.TV_INPUT_SERVICE);
        if (manager == null) {
            return list;
        }
        List<TvInputInfo> inputs;
        try {
            inputs = manager.getTvInputList();
        } catch (Throwable th) {
            return list;
        }
        for (TvInputInfo info : inputs) {
            if (info.getParentId() != null) {
                continue;
            }
            String id = info.getId();
            CharSequence label = info.loadLabel(context);
            InputSource kind = kindOf(info.getType());
            boolean connected = manager.getInputState(id) == TvInputManager.INPUT_STATE_CONNECTED;
            Intent intent = info.isPassthroughInput()
                    ? new Intent(Intent.ACTION_VIEW, TvContract.buildChannelUriForPassthroughInput(id))
                    : new Intent(Intent.ACTION_VIEW, TvContract.buildChannelsUriForInput(id));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            list.add(new TvSource(id, label != null ? label.toString() : id, kind, connected, null, intent,
                    info.getType(), null, info.isHidden(context)));
        }
        return list;
    }

    private static InputSource kindOf(int type) {
        switch (type) {
            case TvInputInfo.TYPE_HDMI:
                return InputSource.Hdmi;
            case TvInputInfo.TYPE_DISPLAY_PORT:
                return InputSource.DisplayPort;
            case TvInputInfo.TYPE_TUNER:
                return InputSource.Tuner;
            case TvInputInfo.TYPE_COMPOSITE:
            case TvInputInfo.TYPE_SVIDEO:
            case TvInputInfo.TYPE_SCART:
            case TvInputInfo.TYPE_COMPONENT:
            case TvInputInfo.TYPE_VGA:
            case TvInputInfo.TYPE_DVI:
                return InputSource.Av;
            default:
                return InputSource.Other;
        }
    }

    /** The firmware's order number of HDMI n (Xiaomi), from its system property; null if unset. */
    public static String queryHdmiOrder(int n) {
        return AppHelper.getSystemProperty("hdmi" + n + "_order");
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    /** A package that answers the system settings intent (the TV's settings app). */
    public static boolean isSettingsPackage(Context context, String packageName) {
        if (packageName == null) {
            return false;
        }
        for (ResolveInfo info : settingsActivities(context)) {
            if (packageName.equals(info.activityInfo.packageName)) {
                return true;
            }
        }
        return false;
    }

    private static List<ResolveInfo> settingsActivities(Context context) {
        try {
            return context.getPackageManager().queryIntentActivities(new Intent("android.settings.SETTINGS"),
                    PackageManager.MATCH_DEFAULT_ONLY);
        } catch (Throwable th) {
            return new ArrayList<>();
        }
    }

    /** The intent when an activity answers it, else null. */
    public static Intent resolveAllowed(Context context, Intent intent) {
        try {
            return context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null
                    ? intent : null;
        } catch (Throwable th) {
            return null;
        }
    }

    /** The first intent an activity answers (with NEW_TASK), else the last one given. */
    public static Intent resolveFirstAvailable(Context context, Intent... intents) {
        for (Intent intent : intents) {
            if (intent != null && resolveAllowed(context, intent) != null) {
                return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        return intents[intents.length - 1].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static Intent buildSettingsFallbackIntent(Context context) {
        return new Intent("android.settings.SETTINGS");
    }

    /** Every settings screen on the device, one intent each, the one resolveSettingsIntent opens left out. */
    public static List<Intent> queryGlobalSettings(Context context) {
        List<Intent> list = new ArrayList<>();
        for (ResolveInfo info : settingsActivities(context)) {
            list.add(new Intent("android.settings.SETTINGS")
                    .setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        if (!list.isEmpty()) {
            list.remove(0);
        }
        return list;
    }

    /** The settings screen to open: the first that answers the system settings intent. */
    public static Intent resolveSettingsIntent(Context context) {
        List<ResolveInfo> list = settingsActivities(context);
        Intent intent = new Intent("android.settings.SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!list.isEmpty()) {
            intent.setComponent(new ComponentName(list.get(0).activityInfo.packageName, list.get(0).activityInfo.name));
        }
        return intent;
    }

    /** Opens the TV's own input picker; false when none answers. */
    public static boolean tryLaunchSourcePicker(Context context) {
        Intent intent = new Intent(TvInputManager.ACTION_SETUP_INPUTS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (resolveAllowed(context, intent) == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    /** Who answers Home, and whether it is the app itself. */
    public static String getHomeState(Context context) {
        try {
            ResolveInfo info = context.getPackageManager().resolveActivity(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), PackageManager.MATCH_DEFAULT_ONLY);
            if (info == null || info.activityInfo == null) {
                return "no default Home";
            }
            if ("android".equals(info.activityInfo.packageName)) {
                return "chooser";
            }
            return context.getPackageName().equals(info.activityInfo.packageName) ? "Aerial is Home" : "another Home";
        } catch (Throwable th) {
            return "unknown";
        }
    }

    /**
     * The projector's lens service instance (XGIMI), which XgimiProbe needs before it binds the
     * vendor service; null where there is none. No caller names the vendor class that hands it out,
     * so it is not looked up here and the answer is always null (the probe then skips).
     */
    public static Object getLensInstance() {
        return null;
    }

    /**
     * How Home stands: Default when Aerial answers Home itself, Guarded when another launcher
     * does but the Home Guard brings Aerial back, NotDefault otherwise.
     */
    public static StandbyPolicy mode(Context context) {
        try {
            ResolveInfo info = context.getPackageManager().resolveActivity(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), PackageManager.MATCH_DEFAULT_ONLY);
            if (info != null && info.activityInfo != null && context.getPackageName().equals(info.activityInfo.packageName)) {
                return StandbyPolicy.Default;
            }
        } catch (Throwable th) {
            // unknown: judged by the guard alone
        }
        return app.tv.MirrorView.isGuardActive(context) ? StandbyPolicy.Guarded : StandbyPolicy.NotDefault;
    }

    /*
     * Vendor members the settings screens call. The app names no Fengmi, Skyworth half-screen, TCL
     * (Tianci) picture or DLP lumens component or API, so those answer "none here": the callers
     * then move on to their generic intents and steps.
     */

    /** The Skyworth half-screen settings service; none is named, so null. */
    public static final ComponentName skyworthHalfScreenService = null;
    /** The TCL (Tianci) picture settings activity; none is named, so a component without names,
     * which no activity answers (null would leave the caller's MAIN intent open to any activity). */
    public static final ComponentName tianciPictureSetting = new ComponentName("", "");

    /** Whether the Fengmi TV system is installed; its package is not named, so false. */
    public static boolean isTvFengmiInstalled(Context context) {
        return false;
    }

    /** Whether the Skyworth half-screen settings service answers; none is named, so false. */
    public static boolean hasHalfScreenService(Context context) {
        return skyworthHalfScreenService != null && context.getPackageManager()
                .resolveService(new Intent().setComponent(skyworthHalfScreenService), 0) != null;
    }

    /** The FengOS launcher's own intent; none is named, so null (its Wi-Fi candidate is skipped). */
    public static Intent buildFengosIntent(Context context) {
        return null;
    }

    /** The projector's DLP brightness in lumens; no vendor API is named, so null (not adjustable). */
    public static Float getDlpLumens() {
        return null;
    }

    /** Sets the DLP brightness; no vendor API is named, so it is refused (false). */
    public static boolean setDlpLumens(int level) {
        return false;
    }

    /** The XGIMI settings screen the link opens (with NEW_TASK), or null when nothing answers it. */
    public static Intent buildXgimiServiceIntent(Context context, String uri) {
        return resolveAllowed(context, new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * The network settings screens for the current link, each only when an activity answers it:
     * on Ethernet the network overview, on Wi-Fi the Wi-Fi list and then the overview. The settings
     * screen of resolveSettingsIntent comes last, so the list is never empty.
     */
    public static List<Intent> buildNetworkIntents(Context context, boolean ethernet) {
        List<Intent> list = new ArrayList<>();
        String[] actions = ethernet
                ? new String[]{"android.settings.WIRELESS_SETTINGS"}
                : new String[]{"android.settings.WIFI_SETTINGS", "android.settings.WIRELESS_SETTINGS"};
        for (String action : actions) {
            Intent intent = resolveAllowed(context, new Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            if (intent != null) {
                list.add(intent);
            }
        }
        list.add(resolveSettingsIntent(context));
        return list;
    }

    /** How Home stands now, read back after a mode change: the same answer as mode(context). */
    public static StandbyPolicy readMode(Context context) {
        return mode(context);
    }

    /**
     * Applies the Home mode chosen in the settings (SettingsDispatcher kind 1, which then reads the
     * state back with readMode). No code in the app builds that kind and nothing tells how a mode
     * number is applied, so nothing is changed here.
     */
    public static void applyMode(Context context, int mode, boolean show, boolean force) {
    }
}
