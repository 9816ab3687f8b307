/*
 * Maps package names to fixed LabelStyle records and returns the record for a requested package.
 * Most mapped packages get their record directly. Four system packages are gated on whether one
 * other package is installed. That package is looked up through PackageManager once and the answer
 * is cached in a static volatile flag. Packages missing from the map get null, and all state is
 * static and built by the class initializer.
 */
package app.launcher;

import collections.MapUtils;
import collections.SetUtils;

import results.ResultKt;
import kotlin.Result.Failure;
import kotlin.Pair;
import ui.IconKind;
import internal.Intrinsics;

import android.content.pm.PackageManager;

import java.util.Map;
import java.util.Set;

/**
 * Provides extra information for apps, such as color and icon type.
 */
public abstract class ExtraInfoLoader {
    /**
     * Package names whose map entries are withheld unless the probed package is installed; it has
     * no effect on names that are not also map keys.
     */
    public static final Set allowedPackages;
    public static final Object appInfoMap;
    /**
     * Null until the first gated lookup, then holds the probe result; nothing in this class clears
     * it, so later installs or removals are not noticed.
     */
    public static volatile Boolean jamdeoPresent;

    static {
        allowedPackages = SetUtils.setOf(new String[] { "com.android.tv.settings", "com.android.deskclock", "com.android.camera2", "com.android.calendar" });
        // Each key appears once, and the four gated system packages are the last four entries; the
        // LabelStyle arguments are used exactly as written.
        appInfoMap = MapUtils.mapOf(new Pair[] {
                new Pair("com.mitv.tvhome", new LabelStyle(-11760129, -14723616, null, 113)),
                new Pair("com.duokan.videodaily", new LabelStyle(-46261, -3141604, null, 121)),
                new Pair("cn.wps.moffice_i18n_TV", new LabelStyle(-42436, -2613730, null, 113)),
                new Pair("com.dangbeimarket", new LabelStyle(null, null, null, 110)),
                new Pair("com.wtj.cn.alipantv", new LabelStyle(null, null, null, 126)),
                new Pair("com.tcl.tshop", new LabelStyle(null, null, null, 111)),
                new Pair("com.quark.yun.tv", new LabelStyle(-9798657, -12633120, null, 113)),
                new Pair("com.exampledev.mytv", new LabelStyle(-14702450, -15836075, IconKind.Antenna, 57)),
                new Pair("com.baidu.netdisk.tv", new LabelStyle(null, null, null, 126)),
                new Pair("com.dangbei.dbmusic", new LabelStyle(null, null, null, 126)),
                new Pair("com.dangbei.tvlauncher", new LabelStyle(null, null, null, 126)),
                new Pair("com.tencent.karaoketv", new LabelStyle(null, null, null, 126)),
                new Pair("cn.jmake.karaoke.box.open", new LabelStyle(null, null, null, 126)),
                new Pair("com.xunlei.downloadprovider.hd", new LabelStyle(null, null, null, 126)),
                new Pair("com.ucmobile.yun.tv", new LabelStyle(null, null, null, 111)),
                new Pair("com.zmg.ott", new LabelStyle(-12604929, -15251488, null, 113)),
                new Pair("com.sohuott.tv.vod", new LabelStyle(null, null, null, 111)),
                new Pair("com.hispeech.ai.area", new LabelStyle(-13081926, -14406247, IconKind.Mic, 57)),
                new Pair("com.jamdeo.tv.vod", new LabelStyle(null, null, null, 94)),
                new Pair("com.android.wechathci", new LabelStyle(null, null, null, 94)),
                new Pair("com.jamdeo.calendar", new LabelStyle(null, null, null, 94)),
                new Pair("com.hisense.multiscreen.screenhelper", new LabelStyle(null, null, null, 94)),
                new Pair("com.hisense.singlelisten", new LabelStyle(null, null, null, 94)),
                new Pair("com.hisense.hitv.hicloud.account", new LabelStyle(null, null, null, 94)),
                new Pair("com.hisense.tv.weather", new LabelStyle(null, null, null, 94)),
                new Pair("com.jamdeo.tv.mediacenter", new LabelStyle(null, null, null, 94)),
                new Pair("com.hisense.vidaaassistant", new LabelStyle(null, null, null, 94)),
                new Pair("com.jamdeo.screensaver", new LabelStyle(null, null, null, 94)),
                new Pair("com.hisense.aiot", new LabelStyle(null, null, null, 94)),
                new Pair("com.android.tv.settings", new LabelStyle(null, null, null, 94)),
                new Pair("com.android.deskclock", new LabelStyle(null, null, null, 94)),
                new Pair("com.android.camera2", new LabelStyle(null, null, null, 94)),
                new Pair("com.android.calendar", new LabelStyle(null, null, null, 94))
        });
    }

    /**
     * Example: "com.android.camera2" with no cached flag is found in the map and in the gated set,
     * so the package is probed; if that lookup throws, false is cached and null returned, and
     * later calls skip the probe.
     */
    public static LabelStyle findAppInfo(PackageManager packageManager, String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "pkg");
        // The map is held as Object, so it is cast before the lookup.
        LabelStyle value = (LabelStyle) ((Map) appInfoMap).get(packageName);

        if (value == null) {
            return null;
        }

        // Ungated entries return here, before packageManager is used at all.
        if (!allowedPackages.contains(packageName)) {
            return value;
        }

        // these system apps only get extra info when com.jamdeo.tv.vod is installed
        Boolean present = jamdeoPresent;

        // Only the first gated lookup reaches the probe; two threads arriving together may both
        // probe, and the last write to the flag wins.
        if (present == null) {
            Object packageInfo;
            try {
                packageInfo = packageManager.getPackageInfo("com.jamdeo.tv.vod", 0);
            } catch (Throwable e) {
                packageInfo = ResultKt.createFailure(e);
            }

            // A PackageInfo returned by the lookup is not a Failure, so success gives true; a
            // throwable, such as Android's NameNotFoundException for an uninstalled package, is
            // stored through createFailure and checked here as a Failure.
            present = !(packageInfo instanceof Failure);
            jamdeoPresent = present;
        }

        if (!present.booleanValue()) {
            return null;
        }

        return value;
    }
}
