/*
 * Turns launcher activities into AppEntry tiles with drawn art, and holds the shared tile lists
 * that the home screens and the phone page read. loadEntry is the core. It derives a version stamp
 * for a package and reuses art from the in-memory entryCache or the on-disk TileCache when the
 * stamp and canvas width match. Otherwise it loads the label, picks an art source, draws the art
 * with ArtRenderer, stores the result in memory and hands it off for saving. It also records each
 * package's category style in packageTypes, which shouldShowTile later reads.
 */
package app.launcher;

import androidx.compose.runtime.MutableIntState;

import T.M_2;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import app.orchard.tv.R;

import z3.C_2;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.jvm.functions.Function2;

public final class AppTiles {

    /**
     * Volatile, so a function assigned on one thread is seen by readers on others; the phone page
     * reaches these through sourcePinEditor and folderRenamer.
     */
    public static volatile Function2 shortcutCache;
    public static volatile Function0 state;
    public static volatile Function2 folderCache;

    /**
     * Vendor launcher activities that loadLauncherComponents looks up; any that are not installed
     * are skipped there.
     */
    public static final List<ComponentName> launcherComponents = a3.n_2.S(new ComponentName[]{
            new ComponentName("com.xiaomi.mitv.mediaexplorer", "com.xiaomi.mitv.mediaexplorer.NewScraperMainEntryActivity"),
            new ComponentName("com.xiaomi.smarthome.tv", "com.xiaomi.smarthome.tv.ui.MainActivity"),
            new ComponentName("com.sony.dtv.searchapp", "com.ktcp.aiagent.xwability.activity.VoipHomeActivity"),
            new ComponentName("com.gitv.dvb.live", "com.gitv.dvb.live.activity.PlayActivity"),
            new ComponentName("com.xiaomi.mitv.appstore", "com.xiaomi.mitv.appstore.MainActivity"),
            new ComponentName("com.baofengtv.tvplayer", "com.baofengtv.tvplayer.MainActivity"),
            new ComponentName("com.bftv.fui.biu", "com.bftv.fui.biu.views.activity.FRowActivity")
    });

    public static final Map settingsByComponent;

    static {
        // Maps a single vendor component to the drawable resource of the settings glyph.
        settingsByComponent = a3.A_2.U(new Pair(new ComponentName("com.sony.dtv.searchapp", "com.ktcp.aiagent.xwability.activity.VoipHomeActivity"), Integer.valueOf(R.drawable.tile_glyph_settings)));
    }

    /**
     * Category styles for known vendor system packages. loadEntry consults this only for system
     * apps without a forced banner, and a match here wins over the caller's fallbackLabels.
     */
    public static final Object settingsByPackage = a3.A_2.V(
            new Pair("com.xiaomi.mitv.settings", CategoryStyle.Settings),
            new Pair("com.mitv.gallery", CategoryStyle.Photos),
            new Pair("com.xiaomi.mitv.calendar", CategoryStyle.Calendar),
            new Pair("com.xiaomi.tweather", CategoryStyle.Weather),
            new Pair("com.xiaomi.mitv.smartshare", CategoryStyle.Cast),
            new Pair("com.xiaomi.mitv.tvmanager", CategoryStyle.Security),
            new Pair("com.xiaomi.mitv.appstore", CategoryStyle.Store),
            new Pair("com.xiaomi.mitv.mediaexplorer", CategoryStyle.Media),
            new Pair("com.tcl.settings", CategoryStyle.Settings),
            new Pair("com.tcl.tvsmartalbum", CategoryStyle.Photos),
            new Pair("com.tcl.common.weather", CategoryStyle.Weather),
            new Pair("com.tcl.MultiScreenInteraction_TV", CategoryStyle.Cast),
            new Pair("com.tcl.guard", CategoryStyle.Security),
            new Pair("com.tcl.appmarket2", CategoryStyle.Store),
            new Pair("com.tcl.ui_mediaCenter", CategoryStyle.Media),
            new Pair("com.tcl.browser", CategoryStyle.Browser));

    /**
     * Pairs standard Android intent categories with the tile style for that kind of app.
     */
    public static final List<Pair<String, CategoryStyle>> categoryEntries = a3.n_2.S(new Pair[]{
            new Pair("android.intent.category.APP_GALLERY", CategoryStyle.Photos),
            new Pair("android.intent.category.APP_CALENDAR", CategoryStyle.Calendar),
            new Pair("android.intent.category.APP_BROWSER", CategoryStyle.Browser),
            new Pair("android.intent.category.APP_MARKET", CategoryStyle.Store),
            new Pair("android.intent.category.APPSTORE_LAUNCHER", CategoryStyle.Store)});

    /**
     * Per-package MemoryEntry cache. It is a plain HashMap, so every access synchronizes on the
     * map itself. An entry counts only while its stamp and canvas width still match.
     */
    public static final HashMap entryCache = new HashMap();

    /**
     * Packages that got a category style in their latest loadEntry call; the concurrent map lets
     * it be read and written without the entryCache lock.
     */
    public static final ConcurrentHashMap packageTypes = new ConcurrentHashMap();

    /**
     * Volatile references that are read through the getters below, which cast them to List on each
     * read; a value that is not a List would make those getters throw ClassCastException.
     */
    public static volatile Object pinnedFolders = a3.w_2.i;
    public static volatile Object pinnedShortcuts = a3.w_2.i;
    public static volatile Object hiddenFolders = a3.w_2.i;
    public static volatile Object hiddenShortcuts = a3.w_2.i;
    public static volatile Object missingArt = a3.x_2.i;
    public static volatile Object fallbackArt = a3.w_2.i;
    public static volatile List loadedFolders = a3.w_2.i;
    public static volatile Object loadedShortcuts = a3.w_2.i;

    public static volatile long[] updateTimes = {0, 0, 0};

    public static final List skyworthPackages = a3.n_2.S(new String[]{"com.skyworth.officehomepage", "com.tianci.movieplatform"});

    /**
     * Builds the tile for one launcher activity. hasBanner forces the Home style, and
     * fallbackLabels supplies styles for system packages missing from settingsByPackage.
     * fromCacheOnly lets a memory miss return a cheap placeholder from disk instead of drawing the
     * art. Non-system apps are marked removable, and the entry never carries a source, folder or
     * shortcut.
     */
    public static final AppEntry loadEntry(PackageManager pm, ActivityInfo ai, boolean leanback,
                                           HashMap fallbackLabels, boolean hasBanner,
                                           boolean fromCacheOnly) {
        String pkg = ai.packageName;

        Object sysInfo;
        // A package that cannot be found gets 0 as its update time rather than failing the whole
        // load.
        try {
            PackageInfo pi = pm.getPackageInfo(pkg, 0);
            sysInfo = Long.valueOf(pi.lastUpdateTime);
        } catch (Throwable x) {
            sysInfo = P.f_2.t(x);
        }
        long installUpdate = Long.valueOf(sysInfo instanceof Failure ? 0L : ((Number) sysInfo).longValue());

        MutableIntState version = IconCache.version;
        p3.j_2.b(pkg);
        // The stamp adds up every input that changes the art: the install time, the custom icon
        // time, the library icon version, plus 1 when there is a banner. For example, an update
        // time of 5000, an icon time of 200, version 3 and a banner give 5204. Replacing the
        // custom icon changes this sum, so the lookup misses both caches.
        long iconFolderUpdate = installUpdate + IconCache.lastModified(pkg) +
                IconCache2.getVersion(pkg);

        long stamp = iconFolderUpdate + (hasBanner ? 1L : 0L);

        // Bit 1 is ApplicationInfo.FLAG_SYSTEM. Only system apps can get a vendor category style,
        // and only non-system apps are marked removable.
        boolean system = (ai.applicationInfo.flags & 1) != 0;

        // A banner forces Home. For system apps, settingsByPackage wins, then fallbackLabels, but
        // a fallback style is dropped when the app's LabelStyle asks for its own icon, badge or
        // icon style. Non-system apps get no style.
        CategoryStyle category;
        if (hasBanner) {
            category = CategoryStyle.Home;
        } else if (system) {
            category = (CategoryStyle) ((Map) settingsByPackage).get(pkg);
            if (category == null) {
                category = (CategoryStyle) fallbackLabels.get(pkg);
                if (category != null) {
                    LabelStyle app = ExtraInfoLoader.findAppInfo(pm, pkg);
                    if (app != null && (app.showIcon || app.showBadge || app.iconStyle != null)) {
                        category = null;
                    }
                }
            }
        } else {
            category = null;
        }
        // Removing the package when the style is null keeps packageTypes from holding a category
        // the package no longer qualifies for, which would change what shouldShowTile returns.
        if (category != null) {
            packageTypes.put(pkg, category);
        } else {
            packageTypes.remove(pkg);
        }

        HashMap hashMap = entryCache;
        MemoryEntry cached;
        synchronized (hashMap) {
            cached = (MemoryEntry) hashMap.get(pkg);
        }
        if (cached != null) {
            // A cached entry is stale when either the stamp or the renderer's canvas width
            // differs, because art drawn for another width cannot be reused.
            if (cached.stamp != stamp || cached.canvasWidth != ArtRenderer.canvasWidth) {
                cached = null;
            }
        }

        // In cache-only mode on a memory miss, only the stamp key, label and colour are read from
        // the package's disk file, and a solid placeholder is returned. The full draw is left for
        // a later call, and the placeholder is not put in entryCache.
        if (cached == null && fromCacheOnly) {
            String stampKey = TileCache.versionKey(stamp);
            p3.j_2.e(stampKey, "key");

            // Quick placeholder: label and colour saved on disk for this stamp
            Pair diskResult = null;
            if (TileCache.dir != null) {
                File file = TileCache.fileFor(pkg);
                if (!file.exists()) {
                    file = null;
                }
                if (file != null) {
                    Object opened;
                    try {
                        FileInputStream fis = new FileInputStream(file);
                        DataInputStream inn = new DataInputStream(new BufferedInputStream(fis, 512));
                        try {
                            // The file's first string must equal the current stamp key; a mismatch
                            // means the saved label and colour belong to older art, so they are
                            // ignored.
                            if (p3.j_2.a(inn.readUTF(), stampKey)) {
                                String label = inn.readUTF();
                                long colorValue = M_2.c(inn.readInt());
                                Color color = T.u_2.box(colorValue);
                                opened = new Pair(label, color);
                            } else {
                                opened = null;
                            }
                        } catch (Throwable th) {
                            k.z_2.k(inn, th);
                            throw th;
                        }
                        inn.close();
                    } catch (Throwable th) {
                        // Any read error, including a truncated file, yields no placeholder, and
                        // control falls through to the full disk read.
                        opened = P.f_2.t(th);
                    }
                    diskResult = (Pair) (opened instanceof Failure ? null : opened);
                }
            }

            if (diskResult != null) {
                String label = (String) diskResult.getFirst();
                long color = T.u_2.value(diskResult.getSecond());

                ComponentName launch = new ComponentName(pkg, ai.name);
                // A 16 by 9 bitmap, filled with the saved colour at full alpha, serves as both
                // images of the placeholder tile.
                Bitmap dummyBitmap = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
                int argb = M_2.t(T.u_2.b(1.0f, color));
                dummyBitmap.eraseColor(argb);
                ImageBitmap dummyArt = AndroidImageBitmap_androidKt.asImageBitmap(dummyBitmap);

                AerialTile tile = new AerialTile(dummyArt, null, S.c_2.e, color, dummyArt, true);

                return new AppEntry(pkg, label, launch, leanback, !system, tile,
                        null, null, null, 448);
            }
        }

        // Full disk read: a tile saved under the current stamp key is loaded and promoted into
        // entryCache, so the next call hits memory.
        if (cached == null) {
            Object parsed;
            try {
                parsed = TileCache.readTile(pkg, TileCache.versionKey(stamp));
            } catch (Throwable th) {
                parsed = P.f_2.t(th);
            }
            Pair disk = (Pair) (parsed instanceof Failure ? null : parsed);
            if (disk != null) {
                MemoryEntry memoryEntry = new MemoryEntry(stamp, ArtRenderer.canvasWidth,
                        (String) disk.getFirst(), (AerialTile) disk.getSecond());
                synchronized (hashMap) {
                    hashMap.put(pkg, memoryEntry);
                }
                cached = memoryEntry;
            } else {
                cached = null;
            }
        }

        AerialTile art;
        String label;
        if (cached != null) {
            String diskLabel = cached.label;
            AerialTile diskArt = cached.tile;
            label = diskLabel;
            art = diskArt;
        } else {
            // A label that fails to load, or comes out empty, falls back to the package name.
            Object labelR;
            try {
                CharSequence cs = ai.loadLabel(pm);
                labelR = x3.h_2.J0(cs.toString()).toString();
            } catch (Throwable th) {
                labelR = P.f_2.t(th);
            }
            CharSequence labelChars = (CharSequence) (labelR instanceof Failure ? "" : labelR);
            String actualLabel = labelChars.length() == 0 ? pkg : labelChars.toString();

            Drawable banner = findBannerDrawable(pm, ai, leanback);

            // Follows the same rules as the category above, with one difference: a fallbackLabels
            // style is kept only when the activity has no usable banner, so a real banner wins
            // over a generic glyph.
            CategoryStyle artSpec;
            if (hasBanner) {
                artSpec = CategoryStyle.Home;
            } else if (system) {
                artSpec = (CategoryStyle) ((Map) settingsByPackage).get(pkg);
                if (artSpec == null) {
                    artSpec = (CategoryStyle) fallbackLabels.get(pkg);
                    if (artSpec != null && banner == null) {
                        LabelStyle app = ExtraInfoLoader.findAppInfo(pm, pkg);
                        if (app != null && (app.showIcon || app.showBadge || app.iconStyle != null)) {
                            artSpec = null;
                        }
                    } else {
                        artSpec = null;
                    }
                }
            } else {
                artSpec = null;
            }

            // Art sources are tried in order. First comes a custom icon saved for the package.
            // Next is a library icon file, sought only when there is no custom icon, the package
            // uses remote icons, and either there is no style or the package is of Library origin.
            // Then comes the style's gradient glyph, and last buildIconArt.
            Bitmap apiBmp = IconCache.loadIcon(pkg);
            Bitmap libBmp;
            if (apiBmp == null && (artSpec == null || IconCache2.getUsageType(pkg) == AppOrigin.Library)) {
                File file;
                if (IconCache2.usesRemoteIcons(pkg)) {
                    file = IconCache2.findIconFile(pkg, null);
                } else {
                    file = null;
                }
                if (file != null) {
                    libBmp = BitmapFactory.decodeFile(file.getPath());
                } else {
                    libBmp = null;
                }
            } else {
                libBmp = null;
            }

            LabelStyle resolved = ExtraInfoLoader.findAppInfo(pm, pkg);

            Object drawR;
            try {
                if (apiBmp != null) {
                    drawR = ArtRenderer.artFromBanner(new BitmapDrawable(Resources.getSystem(), apiBmp));
                } else if (libBmp != null) {
                    drawR = ArtRenderer.artFromBanner(new BitmapDrawable(Resources.getSystem(), libBmp));
                } else if (artSpec != null) {
                    drawR = ArtRenderer.artFromGlyph(artSpec.gradientStart, artSpec.gradientEnd, artSpec.icon);
                } else {
                    drawR = buildIconArt(pm, ai, banner, resolved);
                }
            } catch (Throwable th) {
                drawR = P.f_2.t(th);
            }

            // Each failed draw falls back one step, first to the activity's own icon and then to
            // the system's default activity icon, logging the cause under the AerialTiles tag.
            Throwable err = Z2.k_2.a(drawR);
            if (err != null) {
                try {
                    Log.w("AerialTiles", "could not draw the tile of " + pkg + "; using its icon", err);
                    ArtRenderer ip = ArtRenderer.INSTANCE;
                    Drawable icon = ai.loadIcon(pm);
                    p3.j_2.d(icon, "loadIcon(...)");
                    drawR = ip.artFromDrawable(icon, null);
                } catch (Throwable th) {
                    drawR = P.f_2.t(th);
                }
            }

            Throwable iconErr = Z2.k_2.a(drawR);
            if (iconErr != null) {
                try {
                    Log.w("AerialTiles", "could not draw the icon of " + pkg + " either; using the default one", iconErr);
                    ArtRenderer ip = ArtRenderer.INSTANCE;
                    Drawable defaultIcon = pm.getDefaultActivityIcon();
                    p3.j_2.d(defaultIcon, "getDefaultActivityIcon(...)");
                    drawR = ip.artFromDrawable(defaultIcon, null);
                } catch (Throwable th) {
                    drawR = P.f_2.t(th);
                }
            }

            P.f_2.b0(drawR);
            AerialTile drawn = (AerialTile) drawR;

            // Memory is updated before the save is handed off, so a call arriving in the meantime
            // hits memory rather than redrawing.
            synchronized (hashMap) {
                hashMap.put(pkg, new MemoryEntry(stamp, ArtRenderer.canvasWidth, actualLabel, drawn));
            }

            // The save is handed off only when a cache directory is set, and it uses the same
            // stamp key that the readers above compare against. Errors while handing it off are
            // swallowed, because the tile is already in memory.
            try {
                String stampKey2 = TileCache.versionKey(stamp);
                p3.j_2.e(stampKey2, "key");
                if (TileCache.dir != null) {
                    C_2.q(TileCache.scope, null,
                            new v.c_2(pkg, stampKey2, actualLabel, drawn, null, 1), 3);
                }
            } catch (Throwable th) {
                P.f_2.t(th);
            }

            label = actualLabel;
            art = drawn;
        }

        return new AppEntry(pkg, label, new ComponentName(pkg, ai.name), leanback,
                !system, art, null, null, null, 448);
    }

    /**
     * If the LabelStyle has an icon style, the art is that glyph, offset by the style's start and
     * top margins (0 when unset). Otherwise a banner is used, unless the style marks the app
     * visible. Otherwise the high-density icon resource is drawn with the style applied, or
     * loadIcon's result when that resource is missing.
     */
    public static AerialTile buildIconArt(PackageManager pm, ActivityInfo ai, Drawable bannerDrawable, LabelStyle appInfo) {
        if ((appInfo != null ? appInfo.iconStyle : null) != null) {
            int offsetX = appInfo != null && appInfo.marginStart != null ? appInfo.marginStart : 0;
            int offsetY = appInfo != null && appInfo.marginTop != null ? appInfo.marginTop : 0;
            return ArtRenderer.artFromGlyph(offsetX, offsetY, appInfo.iconStyle);
        }

        if (bannerDrawable != null && (appInfo == null || !appInfo.visible)) {
            return ArtRenderer.artFromBanner(bannerDrawable);
        }

        Drawable drawable = loadDrawableResource(pm, ai, ai.getIconResource());
        Drawable actualDrawable = drawable != null ? drawable : ai.loadIcon(pm);
        p3.j_2.b(actualDrawable);
        return ArtRenderer.INSTANCE.artFromDrawable(actualDrawable, appInfo);
    }

    /**
     * Loads the drawable at density 640, the xxxhdpi bucket, to get the sharpest source art; a
     * resource id of 0 or any failure, such as a missing package, returns null.
     */
    public static Drawable loadDrawableResource(PackageManager pm, ActivityInfo ai, int resId) {
        Drawable drawable = null;
        if (resId != 0) {
            Object success;
            try {
                ApplicationInfo appInfo = ai.applicationInfo;
                Resources res = pm.getResourcesForApplication(appInfo);
                success = res.getDrawableForDensity(resId, 640, null);
            } catch (Throwable th) {
                success = P.f_2.t(th);
            }
            if (success instanceof Failure) {
                success = null;
            }
            drawable = (Drawable) success;
        }
        return drawable;
    }

    /**
     * Banners are looked up only for leanback activities, trying the banner resource at high
     * density first and then loadBanner. For example, a 320×180 banner passes because 180*4/3 is
     * 240, while a 200×180 one is dropped.
     */
    public static Drawable findBannerDrawable(PackageManager pm, ActivityInfo ai, boolean leanback) {
        Drawable drawable;
        if (!leanback) {
            drawable = null;
        } else {
            Drawable fromResource = loadDrawableResource(pm, ai, ai.getBannerResource());

            if (fromResource != null) {
                drawable = fromResource;
            } else {
                Object success;
                try {
                    Drawable loaded = ai.loadBanner(pm);
                    success = loaded;
                } catch (Throwable th) {
                    success = P.f_2.t(th);
                }
                if (success instanceof Failure) {
                    success = null;
                }
                drawable = (Drawable) success;
            }
        }

        // Only wide banners (at least 4:3) are used
        if (drawable == null || drawable.getIntrinsicWidth() < (drawable.getIntrinsicHeight() * 4 / 3)) {
            drawable = null;
        }
        return drawable;
    }

    /**
     * Returns the field's current reference, so a later reassignment does not change a list
     * already handed out.
     */
    public static List getHiddenFolders() {
        return (List) hiddenFolders;
    }

    public static List getPinnedFolders() {
        return (List) pinnedFolders;
    }

    public static Function2 getFolderCache() {
        return folderCache;
    }

    public static List getPinnedShortcuts() {
        return (List) pinnedShortcuts;
    }

    public static Function2 getShortcutCache() {
        return shortcutCache;
    }

    public static List getLoadedShortcuts() {
        return (List) loadedShortcuts;
    }

    /**
     * True only when the package uses remote icons and either got no category style in its latest
     * loadEntry call or is of Library origin.
     */
    public static boolean shouldShowTile(String pkg) {
        p3.j_2.e(pkg, "pkg");
        return IconCache2.usesRemoteIcons(pkg) &&
                (!packageTypes.containsKey(pkg) || IconCache2.getUsageType(pkg) == AppOrigin.Library);
    }

    /**
     * The tiles of the vendor launcher components (launcherComponents) that are installed, drawn
     * as loadEntry draws them for the home; the tile contact sheet (TileSheetBuilder) shows them.
     */
    public static List<AppEntry> loadLauncherComponents(android.content.Context context) {
        PackageManager pm = context.getPackageManager();
        java.util.ArrayList<AppEntry> entries = new java.util.ArrayList<>();
        // Components that are not installed throw NameNotFoundException and are skipped. Each one
        // found is loaded as a non-leanback activity with no banner, no fallback styles and a full
        // draw, so its art comes from custom, library or icon sources, or from settingsByPackage
        // for system apps.
        for (ComponentName component : launcherComponents) {
            ActivityInfo ai;
            try {
                ai = pm.getActivityInfo(component, 0);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            entries.add(loadEntry(pm, ai, false, new HashMap(), false, false));
        }
        return entries;
    }

    /*
     * The phone page's names (PhoneWebHandler) for what the home model publishes here
     * (AppsViewModel.updateLists, AppListLoader): the pinned input tiles, every loaded app, the
     * selectable sources, the folder tiles, the source-pin and folder-rename functions, and whether
     * a key shows its library icon.
     */
    public static List sourceTiles() {
        // Each alias returns whatever its field holds at the moment of the call, with no copying
        // or filtering.
        return getPinnedFolders();
    }

    public static List appTiles() {
        return getLoadedShortcuts();
    }

    public static List tvSources() {
        return getPinnedShortcuts();
    }

    public static List folderTiles() {
        return loadedFolders;
    }

    public static Function2 sourcePinEditor() {
        return getShortcutCache();
    }

    public static Function2 folderRenamer() {
        return getFolderCache();
    }

    public static boolean usesLibraryIcon(String key) {
        return shouldShowTile(key);
    }

    /* The phone page's names (PhoneWebHandler) for how a tile's art is built from the package manager. */
    public static AerialTile artOf(PackageManager pm, ActivityInfo ai, Drawable bannerDrawable, LabelStyle appInfo) {
        // These are pure aliases with no extra logic; changes to how art or banners are chosen
        // belong in buildIconArt and findBannerDrawable.
        return buildIconArt(pm, ai, bannerDrawable, appInfo);
    }

    public static Drawable bannerOf(PackageManager pm, ActivityInfo ai, boolean leanback) {
        return findBannerDrawable(pm, ai, leanback);
    }
}
