/*
 * Static lists of package names for known TV video and streaming apps and for system settings and
 * home apps. Alongside them sits a comparator built by P2.c_2.h from four v0.w_2 values.
 */
package app.launcher;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class TvAppLists {
    public static final java.util.Comparator defaultStyles;
    public static final List<String> settingsPackages;
    public static final List<String> videoPackages;

    static {
        // listOf gives read-only lists that keep the order written here.
        videoPackages = CollectionsKt.listOf("com.ktcp.video", "com.gitvdemo.video", "com.cibn.tv", "com.hunantv.license", "com.xiaodianshi.tv.yst", "com.netflix.ninja", "com.google.android.youtube.tv", "com.apple.atve.androidtv.appletv", "com.disney.disneyplus", "com.amazon.amazonvideo.livingroom", "com.hbo.hbonow", "com.spotify.tv.android", "com.mitv.mivideoplayer", "com.quark.yun.tv");
        settingsPackages = CollectionsKt.listOf("com.xiaomi.mitv.settings", "com.android.tv.settings", "com.xiaomi.mitv.tvmanager", "com.mitv.tvhome", "com.google.android.tvlauncher", "com.google.android.apps.tv.launcherx");
        defaultStyles = P2.c_2.h(new v0.w_2(25), new v0.w_2(26), new v0.w_2(27), new v0.w_2(28));
    }

    /** The name other callers use for defaultStyles. */
    public static final java.util.Comparator defaultOrder = defaultStyles;
}
