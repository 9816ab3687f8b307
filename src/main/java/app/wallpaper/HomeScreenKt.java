package app.wallpaper;

import actions.HomePointerHandler;
import actions.OpenAppCallback;
import actions.StateSetter;
import actions.ViewModelCallback;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ServiceInfo;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import apps.AppOptions;
import app.home.AppsViewModel;
import app.home.FocusArea;
import apps.FolderOpen;
import apps.HiddenApps;
import app.home.Idle;
import apps.KidsFocus;
import apps.PanelFocus;
import apps.PanelMode;
import apps.PanelSection;
import apps.SettingsFocus;
import apps.SettingsPage;
import apps.WidgetsFocus;

import backdrop.AerialPlaylist;
import backdrop.AerialVideo;
import backdrop.BackdropKind;
import backdrop.BackdropManager;

import effects.FocusRequestEffect;
import effects.ViewModelReference;
import effects.ViewModelSyncEffect;

import app.launcher.AppEntry;
import entries.Artwork;
import entries.FolderRef;

import j$.time.LocalDateTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import motion.AnimatableReader;
import motion.BackdropCapture;
import motion.TileOffsetBlock;

import panel.ControlPanelKt;

import platform.ClockStatus;
import platform.DeviceSupport;
import platform.SlideOffset;
import platform.UpdateStatus;

import app.restriction.AppSettings;
import app.restriction.KidsRestrictions;
import settings.RestrictionState;

import settingsui.SettingsPanelKt;

import theme.Motion;
import theme.ThemeLocals;

/**
 * Layout constants and the composables for the launcher home screen: the shelf, backdrop, clock,
 * status pill and the overlays driven by the current focus area.
 */
public abstract class HomeScreenKt {
    public static final float PanelMargin = 30;
    public static final float PanelPadding = 30;
    public static final float SmallSize = 50;
    public static final float MediumSize = 80;
    public static final float LargeSize = 152;
    public static final float IconSize = 28;
    public static final float IconPadding = 28;
    public static final float ButtonSize = 56;
    public static final float HeaderHeight = 72;

    /**
     * Builds the home screen's per-screen state, including shelf position, ambient and aerial
     * playback, focus requesters and key and back handling, then hands everything to the shelf
     * layout. Most values are stored once and rebuilt only when one of the inputs listed next to
     * them changes.
     */
    public static final void HomeScreen(AppsViewModel vm, o3.e_2 onLaunch, o3.c_2 onOpen, o3.c_2 onAppInfo,
            o3.c_2 onUninstall, o3.a_2 onStartScreensaver, A.v_2 composer, int changed) {
        Integer zero = 0;
        composer.Z(1897415763);
        int dirty1 = changed | (composer.h(vm) ? 4 : 2) | (composer.h(onLaunch) ? 32 : 16)
                | (composer.h(onOpen) ? 256 : 128) | (composer.h(onAppInfo) ? 2048 : 1024)
                | (composer.h(onUninstall) ? 16384 : 8192);
        int dirty = (composer.h(onStartScreensaver) ? 131072 : 65536) | dirty1;
        // The body is skipped only when the masked flags equal 74898 (0x12492). That needs bit 0
        // clear and, for each of the six parameters, the lower of its two values: 2, 16, 128,
        // 1024, 8192 or 65536. Any parameter taking its higher value (4, 32, 256, 2048, 16384,
        // 131072), or bit 0 set, forces the full body to run.
        if (composer.Q(dirty & 1, (0x12493 & dirty) != 74898)) {
            List filtered = vm.getVisibleApps();
            FocusArea focus = vm.getFocus();
            String rowApp = (String) vm.rowApp.getValue();
            boolean reducedMotion = (Boolean) composer.j(ThemeLocals.LocalReducedMotion);
            G0.c_2 density = (G0.c_2) composer.j(m0.e0_2.h);
            A.l0_2 currentTime = HomeChromeKt.rememberCurrentTime(composer);
            Object scopeValue = composer.N();
            A.h0_2 empty = A.o_2.a;
            if (scopeValue == empty) {
                scopeValue = A.b_2.m(composer);
                composer.i0(scopeValue);
            }
            z3.A_2 scope = (z3.A_2) scopeValue;
            Object requestersValue = composer.N();
            if (requestersValue == empty) {
                requestersValue = new HashMap<>();
                composer.i0(requestersValue);
            }
            HashMap focusRequesters = (HashMap) requestersValue;
            Object pillRequesterValue = composer.N();
            R.t_2 pillFocusRequester = (R.t_2) (pillRequesterValue == empty ? A.k_2.v(composer) : pillRequesterValue);
            Context ctx = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            // True when a launcher override or any of the known vendor system components is present
            Object vendorOverlayValue = composer.N();
            // This is worked out once, and the stored result is then reused on every later pass.
            // It has no keys, so a vendor package installed or removed while this screen is alive
            // is not picked up. A launcher override settles it as true at once. After that, each
            // lookup whose result is not the Z2.j_2 form ends the chain with true, and a Z2.j_2
            // result moves on to the next package.
            if (vendorOverlayValue == empty) {
                boolean vendorOverlay;
                if (DeviceSupport.getLauncherOverride(ctx) == null) {
                    Object serviceInfo;
                    try {
                        serviceInfo = ctx.getPackageManager()
                                .getServiceInfo(new ComponentName("com.coocaa.os.ccosservice",
                                "com.coocaa.os.controlcenter.quicksettings.service.FeatureService"), 0);
                    } catch (Throwable e) {
                        serviceInfo = P.f_2.t(e);
                    }
                    if (serviceInfo instanceof Z2.j_2) {
                        int sdkLevel = DeviceSupport.apiLevel;
                        Object systemPackage;
                        try {
                            systemPackage = ctx.getPackageManager().getPackageInfo("com.tianci.system", 0);
                        } catch (Throwable e) {
                            systemPackage = P.f_2.t(e);
                        }
                        if (systemPackage instanceof Z2.j_2) {
                            int sdkLevelForSource = DeviceSupport.apiLevel;
                            Object sourcePackage;
                            try {
                                sourcePackage = ctx.getPackageManager().getPackageInfo("com.tcl.sourcemananger", 0);
                            } catch (Throwable e) {
                                sourcePackage = P.f_2.t(e);
                            }
                            if (sourcePackage instanceof Z2.j_2) {
                                int sdkLevelForSuspension = DeviceSupport.apiLevel;
                                Object dismissEnabled;
                                try {
                                    ServiceInfo dismissService = ctx.getPackageManager()
                                            .getServiceInfo(new ComponentName("com.tcl.suspension",
                                            "com.tcl.suspension.DismissService"), 0);
                                    // This is the last step in the chain. The flag is true only
                                    // when both the service and its owning application are
                                    // enabled. A lookup that throws falls back to false, so a
                                    // device with none of the checked components ends up with
                                    // hasVendorOverlay false.
                                    dismissEnabled = dismissService.enabled && dismissService.applicationInfo.enabled;
                                } catch (Throwable e) {
                                    dismissEnabled = P.f_2.t(e);
                                }
                                Boolean fallback = Boolean.FALSE;
                                vendorOverlay = (Boolean) (dismissEnabled instanceof Z2.j_2 ? fallback : dismissEnabled);
                            } else {
                                vendorOverlay = true;
                            }
                        } else {
                            vendorOverlay = true;
                        }
                    } else {
                        vendorOverlay = true;
                    }
                } else {
                    vendorOverlay = true;
                }
                vendorOverlayValue = vendorOverlay;
                composer.i0(vendorOverlayValue);
            }
            boolean hasVendorOverlay = (Boolean) vendorOverlayValue;
            Object homeAppKeyValue = composer.N();
            if (homeAppKeyValue == empty) {
                homeAppKeyValue = A.b_2.t(null);
                composer.i0(homeAppKeyValue);
            }
            A.l0_2 homeAppKey = (A.l0_2) homeAppKeyValue;
            Object focusTargetValue = composer.N();
            if (focusTargetValue == empty) {
                focusTargetValue = A.b_2.t(null);
                composer.i0(focusTargetValue);
            }
            A.l0_2 shelfFocusTarget = (A.l0_2) focusTargetValue;
            Object focusedIndexValue = composer.N();
            if (focusedIndexValue == empty) {
                focusedIndexValue = A.b_2.t(zero);
                composer.i0(focusedIndexValue);
            }
            A.l0_2 shelfFocusedIndex = (A.l0_2) focusedIndexValue;
            Object menuOpenValue = composer.N();
            if (menuOpenValue == empty) {
                menuOpenValue = A.b_2.t(Boolean.FALSE);
                composer.i0(menuOpenValue);
            }
            A.l0_2 shelfMenuOpen = (A.l0_2) menuOpenValue;
            Object scrollPageValue = composer.N();
            if (scrollPageValue == empty) {
                scrollPageValue = A.b_2.t(zero);
                composer.i0(scrollPageValue);
            }
            A.l0_2 shelfScrollPage = (A.l0_2) scrollPageValue;
            // This is a linear search for the position of homeAppKey in the visible list, using
            // the p3.j_2.a comparison. It leaves index at -1 when the list is empty, when no key
            // matches, or when homeAppKey holds null and no entry compares equal to it.
            Iterator iterator = filtered.iterator();
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (p3.j_2.a(((AppEntry) iterator.next()).key, (String) homeAppKey.getValue())) {
                    break;
                }
                index++;
            }
            AppSettings settings = AppSettings.INSTANCE;
            int columns = AppSettings.iconsPerRow();
            // This is the row that holds the home app. For example, with 5 columns index 12 gives
            // row 2. The row is forced to 0 while the shelf menu is open, and also when the home
            // app was not found (index -1). This keeps a negative index from giving row 0 by
            // accident through integer division.
            int currentRow = !((Boolean) shelfMenuOpen.getValue()).booleanValue() && index >= 0 ? index / columns : 0;
            RestrictionState restriction;
            // The restriction state exists only while kids restrictions are enabled. A non-null
            // value blocks isIdle, and with it tile interaction, pill interaction and drag
            // scrolling.
            if (KidsRestrictions.isEnabled()) {
                restriction = KidsRestrictions.currentState();
            } else {
                restriction = null;
            }
            Idle idle = Idle.INSTANCE;
            // Idle here means Idle focus with no kids restriction active. Idle focus alone is not
            // enough.
            boolean isIdle = p3.j_2.a(focus, idle) && restriction == null;
            Object progressValue = composer.N();
            if (progressValue == empty) {
                progressValue = l.d_2.a(0.0F);
                composer.i0(progressValue);
            }
            l.c_2 ambientProgress = (l.c_2) progressValue;
            Object filmStateValue = composer.N();
            if (filmStateValue == empty) {
                filmStateValue = new FilmState();
                composer.i0(filmStateValue);
            }
            FilmState filmState = (FilmState) filmStateValue;
            boolean filmStateChanged = composer.h(filmState);
            Object filmDisposable = composer.N();
            if (filmStateChanged || filmDisposable == empty) {
                filmDisposable = new A.I0_2(9, filmState);
                composer.i0(filmDisposable);
            }
            A.b_2.d(filmState, (o3.c_2) filmDisposable, composer);
            Object liveStateValue = composer.N();
            if (liveStateValue == empty) {
                liveStateValue = new LiveWallpaperState();
                composer.i0(liveStateValue);
            }
            LiveWallpaperState liveWallpaperState = (LiveWallpaperState) liveStateValue;
            boolean liveStateChanged = composer.h(liveWallpaperState);
            Object liveDisposable = composer.N();
            if (liveStateChanged || liveDisposable == empty) {
                liveDisposable = new A.I0_2(10, liveWallpaperState);
                composer.i0(liveDisposable);
            }
            A.b_2.d(liveWallpaperState, (o3.c_2) liveDisposable, composer);
            boolean idleModeChanged = composer.g(vm.isIdleMode());
            Object dismissedValue = composer.N();
            // Keying this on the idle-mode flag resets the dismissed flag to false on every switch
            // into or out of idle. A dismissal therefore lasts only for the current idle period.
            if (idleModeChanged || dismissedValue == empty) {
                dismissedValue = A.b_2.t(Boolean.FALSE);
                composer.i0(dismissedValue);
            }
            A.l0_2 ambientDismissed = (A.l0_2) dismissedValue;
            boolean idleModeChangedForAmbient = composer.g(vm.isIdleMode());
            Object ambientValue = composer.N();
            // This value is recomputed only when the idle-mode flag flips, because that flag is
            // the only key. Changes to ambientProgress, currentRow, focus or rowApp in between do
            // not update it. They count only at the moment idle mode is entered or left.
            if (idleModeChangedForAmbient || ambientValue == empty) {
                ambientValue = vm.isIdleMode() && AmbientKt.isAmbientSupported(ctx)
                        && (((Number) ambientProgress.d()).floatValue() > 0.5F
                        || currentRow == 0 && p3.j_2.a(focus, idle) && rowApp == null);
                composer.i0(ambientValue);
            }
            Boolean ambientVisibleKey = (Boolean) ambientValue;
            boolean ambientVisible = ambientVisibleKey;
            boolean showAmbient = ambientVisible && !(Boolean) ambientDismissed.getValue();
            boolean revealChanged = composer.g(ambientVisible) | composer.h(ambientProgress) | composer.f(ambientDismissed);
            Object revealEffect = composer.N();
            if (revealChanged || revealEffect == empty) {
                revealEffect = new AmbientRevealEffect(ambientVisible, ambientProgress, ambientDismissed, null, 0);
                composer.i0(revealEffect);
            }
            A.b_2.f(composer, ambientVisibleKey, (o3.e_2) revealEffect);
            A.o1_2 filmStopped = l.e_2.b(filmState.isStopped() ? 1.0F : 0.0F,
                    l.d_2.l(filmState.isStopped() ? 250 : 900, 2, Motion.emphasized), "film-stopped", composer, 3072);
            boolean idleModeChangedForPlaylist = composer.g(vm.isIdleMode());
            Object playlistValue = composer.N();
            if (idleModeChangedForPlaylist || playlistValue == empty) {
                AerialPlaylist playlist;
                // Like the ambient flag, this is fixed when idle mode flips. A playlist is built
                // only at that moment, and only if the shelf sits on row 0 with Idle focus, no row
                // app and backdrop artwork present. Otherwise the playlist is null until the next
                // flip.
                if (vm.isIdleMode() && currentRow == 0 && p3.j_2.a(focus, idle) && rowApp == null) {
                    BackdropManager backdrop = BackdropManager.INSTANCE;
                    if (BackdropManager.getArtwork() != null) {
                        playlist = backdrop.aerialPlaylist();
                    } else {
                        playlist = null;
                    }
                } else {
                    playlist = null;
                }
                composer.i0(playlist);
                playlistValue = playlist;
            }
            AerialPlaylist aerialPlaylist = (AerialPlaylist) playlistValue;
            boolean playlistChanged = composer.f(aerialPlaylist);
            Object artSourceValue = composer.N();
            // The art source follows the playlist one-to-one. A null playlist gives a null source,
            // and a new playlist instance gives a new source.
            if (playlistChanged || artSourceValue == empty) {
                AerialArtSource source;
                if (aerialPlaylist != null) {
                    source = new AerialArtSource(aerialPlaylist);
                } else {
                    source = null;
                }
                composer.i0(source);
                artSourceValue = source;
            }
            AerialArtSource aerialArtSource = (AerialArtSource) artSourceValue;
            Object frameValue = composer.N();
            if (frameValue == empty) {
                frameValue = A.b_2.t(null);
                composer.i0(frameValue);
            }
            A.l0_2 aerialFrame = (A.l0_2) frameValue;
            Object visibilityValue = composer.N();
            if (visibilityValue == empty) {
                visibilityValue = l.d_2.a(0.0F);
                composer.i0(visibilityValue);
            }
            l.c_2 filmVisibility = (l.c_2) visibilityValue;
            Object filmFadeValue = composer.N();
            if (filmFadeValue == empty) {
                filmFadeValue = l.d_2.a(0.0F);
                composer.i0(filmFadeValue);
            }
            l.c_2 wallpaperFilmFade = (l.c_2) filmFadeValue;
            boolean frameEffectChanged = composer.f(aerialPlaylist) | composer.h(wallpaperFilmFade)
                    | composer.g(reducedMotion) | composer.h(filmVisibility) | composer.f(aerialArtSource);
            Object frameEffect = composer.N();
            if (frameEffectChanged || frameEffect == empty) {
                frameEffect = new AerialFrameEffect(aerialPlaylist, wallpaperFilmFade, aerialFrame, reducedMotion,
                        filmVisibility, aerialArtSource, null);
                composer.i0(frameEffect);
            }
            A.b_2.f(composer, aerialPlaylist, (o3.e_2) frameEffect);
            // Aerial video drives the emphasis effects whenever ambient is showing or an idle
            // playlist exists. Both emphasis effects below are keyed on this flag, so they restart
            // each time it flips.
            boolean useAerialVideo = showAmbient || aerialPlaylist != null;
            Object staticEmphasisValue = composer.N();
            if (staticEmphasisValue == empty) {
                staticEmphasisValue = l.d_2.a(0.0F);
                composer.i0(staticEmphasisValue);
            }
            l.c_2 staticEmphasis = (l.c_2) staticEmphasisValue;
            Boolean useAerialKey = useAerialVideo;
            boolean staticEffectChanged = composer.g(reducedMotion) | composer.h(staticEmphasis) | composer.g(useAerialVideo);
            Object staticEffect = composer.N();
            if (staticEffectChanged || staticEffect == empty) {
                staticEffect = new EmphasisEffect(reducedMotion, staticEmphasis, useAerialVideo, null, 0);
                composer.i0(staticEffect);
            }
            A.b_2.f(composer, useAerialKey, (o3.e_2) staticEffect);
            Object chromeEmphasisValue = composer.N();
            if (chromeEmphasisValue == empty) {
                chromeEmphasisValue = l.d_2.a(0.0F);
                composer.i0(chromeEmphasisValue);
            }
            l.c_2 chromeEmphasis = (l.c_2) chromeEmphasisValue;
            Boolean useAerialKeyForChrome = useAerialVideo;
            boolean chromeEffectChanged = composer.g(reducedMotion) | composer.h(chromeEmphasis) | composer.g(useAerialVideo);
            Object chromeEffect = composer.N();
            if (chromeEffectChanged || chromeEffect == empty) {
                chromeEffect = new EmphasisEffect(reducedMotion, chromeEmphasis, useAerialVideo, null, 1);
                composer.i0(chromeEffect);
            }
            A.b_2.f(composer, useAerialKeyForChrome, (o3.e_2) chromeEffect);
            Object shelfScrollValue = composer.N();
            if (shelfScrollValue == empty) {
                shelfScrollValue = l.d_2.a(0.0F);
                composer.i0(shelfScrollValue);
            }
            l.c_2 shelfScroll = (l.c_2) shelfScrollValue;
            Object shelfRaisedValue = composer.N();
            if (shelfRaisedValue == empty) {
                shelfRaisedValue = A.b_2.t(Boolean.FALSE);
                composer.i0(shelfRaisedValue);
            }
            A.l0_2 shelfRaised = (A.l0_2) shelfRaisedValue;
            A.l0_2 latestRowApp = A.b_2.z(rowApp, composer);
            Boolean resumeKey = vm.getResumeKey();
            // The sync effect restarts when resumeKey or focus changes. The instance it runs is
            // rebuilt when vm, focus, the visible list or the requester map changes, so it always
            // sees current values.
            boolean syncChanged = composer.h(vm) | composer.h(focus) | composer.h(filtered) | composer.h(focusRequesters);
            Object syncEffect = composer.N();
            if (syncChanged || syncEffect == empty) {
                syncEffect = new FocusSyncEffect(vm, focus, filtered, shelfFocusTarget, homeAppKey, shelfMenuOpen,
                        pillFocusRequester, shelfFocusedIndex, shelfScrollPage, focusRequesters, null);
                composer.i0(syncEffect);
            }
            A.b_2.h(resumeKey, focus, (o3.e_2) syncEffect, composer);
            Map folderContents = vm.getFolderContents();
            boolean folderSyncChanged = composer.h(focus) | composer.h(vm);
            Object folderSyncEffect = composer.N();
            if (folderSyncChanged || folderSyncEffect == empty) {
                folderSyncEffect = new ViewModelSyncEffect(focus, vm, null, 3);
                composer.i0(folderSyncEffect);
            }
            A.b_2.h(focus, folderContents, (o3.e_2) folderSyncEffect, composer);
            boolean restoreChanged = composer.h(filtered) | composer.h(focus) | composer.h(focusRequesters) | composer.f(rowApp);
            Object restoreEffect = composer.N();
            if (restoreChanged || restoreEffect == empty) {
                restoreEffect = new ShelfRestoreEffect(filtered, focus, rowApp, homeAppKey, shelfScrollPage,
                        focusRequesters, null);
                composer.i0(restoreEffect);
            }
            A.b_2.f(composer, filtered, (o3.e_2) restoreEffect);
            boolean rowAppChanged = composer.f(rowApp) | composer.h(focusRequesters);
            Object rowAppEffect = composer.N();
            if (rowAppChanged || rowAppEffect == empty) {
                rowAppEffect = new FocusRequestEffect(rowApp, focusRequesters, null, 5);
                composer.i0(rowAppEffect);
            }
            A.b_2.f(composer, rowApp, (o3.e_2) rowAppEffect);
            Boolean windowFocusedKey = (Boolean) ((m0.r0_2) (m0.O0_2) composer.j(m0.e0_2.t)).a.getValue();
            boolean windowFocused = windowFocusedKey;
            Boolean editMode = (Boolean) vm.editMode.getValue();
            Boolean resumeKeyForState = vm.getResumeKey();
            boolean stateChanged = composer.g(windowFocused) | composer.h(vm) | composer.h(filtered) | composer.h(focusRequesters);
            Object stateEffect = composer.N();
            if (stateChanged || stateEffect == empty) {
                stateEffect = new HomeStateEffect(windowFocused, vm, shelfRaised, filtered, focusRequesters, null);
                composer.i0(stateEffect);
            }
            // The state effect restarts when window focus, edit mode or the resume key changes.
            // Its instance captures the current window-focus value and list.
            A.b_2.g(windowFocusedKey, editMode, resumeKeyForState, (o3.e_2) stateEffect, composer);
            boolean idleAtTop = p3.j_2.a(focus, idle) && rowApp == null;
            // The mask 0x70000 isolates the onStartScreensaver field of dirty, and 131072 is its
            // "changed" value. So the back handler is also rebuilt when only the screensaver
            // callback changes, even if every shelf input is the same.
            boolean backChanged = composer.h(shelfScroll) | composer.d(currentRow) | composer.h(filtered)
                    | composer.h(focusRequesters) | composer.d(index) | composer.d(columns)
                    | (dirty & 0x70000) == 131072;
            Object backHandler = composer.N();
            if (backChanged || backHandler == empty) {
                ShelfBackHandler handler = new ShelfBackHandler(shelfScroll, currentRow, index, columns,
                        onStartScreensaver, shelfRaised, filtered, focusRequesters);
                composer.i0(handler);
                backHandler = handler;
            }
            // The back handler is active only at the top level: Idle focus with no app being
            // moved. In folders, panels and sheets it is off.
            P.f_2.a(idleAtTop, (o3.a_2) backHandler, composer, 0);
            boolean keyChanged = composer.f(rowApp) | composer.h(vm) | composer.d(columns) | composer.h(restriction)
                    | composer.h(focus) | composer.d(index) | composer.h(ctx) | (dirty & 0x380) == 256;
            Object keyHandler = composer.N();
            if (keyChanged || keyHandler == empty) {
                HomeKeyHandler handler = new HomeKeyHandler(rowApp, vm, columns, restriction, focus, index,
                        hasVendorOverlay, ctx, shelfRaised, shelfMenuOpen, onOpen);
                composer.i0(handler);
                keyHandler = handler;
            }
            o3.c_2 onKeyEvent = (o3.c_2) keyHandler;
            j1.g_2.e(androidx.compose.ui.input.key.a_2.b(androidx.compose.foundation.layout.a_2.c, onKeyEvent), null,
                    I.k_2.e(-1484388951,
                    new HomeContent(filtered, columns, currentRow, density, reducedMotion, shelfScroll, focus, index,
                    scope, vm, rowApp, showAmbient, ambientProgress, ctx, filmState, liveWallpaperState, isIdle,
                    latestRowApp, onOpen, onLaunch, onAppInfo, onUninstall, restriction, onStartScreensaver,
                    aerialArtSource, shelfRaised, filmStopped, staticEmphasis, filmVisibility, wallpaperFilmFade,
                    aerialFrame, chromeEmphasis, useAerialVideo, currentTime, focusRequesters, homeAppKey,
                    shelfScrollPage, shelfMenuOpen, shelfFocusTarget, shelfFocusedIndex, pillFocusRequester), composer),
                    composer, 3072);
        } else {
            composer.T();
        }
        A.H0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            // The restart block captures the original changed flags, not the computed dirty value,
            // so a re-run recomputes them from the same callbacks.
            scopeUpdate.d = new HomeScreenRestart(vm, onLaunch, onOpen, onAppInfo, onUninstall, onStartScreensaver, changed);
        }
    }

    /**
     * The upper bound is floored at 0, so an empty list still gets a valid range. When no entry
     * comes back for the bounded index, nothing is focused.
     */
    public static final void requestFocusAt(List apps, HashMap focusRequesters, int index) {
        int lastIndex = apps.size() - 1;
        AppEntry entry = (AppEntry) a3.p_2.s0(j1.g_2.C(index, 0, lastIndex < 0 ? 0 : lastIndex), apps);
        if (entry == null) {
            return;
        }
        // Any exception from the focus request is swallowed, so a failed request never propagates
        // to the caller.
        try {
            R.t_2.b(focusRequesterFor(focusRequesters, entry.key));
        } catch (Throwable e) {
            P.f_2.t(e);
        }
    }

    public static final LocalDateTime getCurrentTime(A.o1_2 state) {
        return (LocalDateTime) state.getValue();
    }

    /**
     * Lays out the backdrop, shelf tiles, clock, status pill and every overlay inside the given
     * box. The layout object is rebuilt whenever the box size, the column count or any of the
     * shelf or clock settings changes.
     */
    public static final void layoutShelf(List appList, int columns, int currentRow, G0.c_2 density,
            boolean reducedMotion, l.c_2 shelfScroll, FocusArea focus, int focusedIndex, z3.A_2 scope,
            AppsViewModel vm, String rowApp, boolean showAmbient, l.c_2 ambientProgress, Context ctx,
            FilmState filmState, LiveWallpaperState liveWallpaperState, boolean isIdle, A.l0_2 latestRowApp,
            o3.c_2 onOpen, o3.e_2 onLaunch, o3.c_2 onAppInfo, o3.c_2 onUninstall, RestrictionState restriction,
            o3.a_2 onStartScreensaver, AerialArtSource aerialArtSource, A.l0_2 shelfRaised, A.o1_2 filmStopped,
            l.c_2 staticEmphasis, l.c_2 filmVisibility, l.c_2 wallpaperFilmFade, A.l0_2 aerialFrame,
            l.c_2 chromeEmphasis, boolean useAerialVideo, A.o1_2 currentTime, HashMap focusRequesters,
            A.l0_2 homeAppKey, A.l0_2 shelfScrollPage, A.l0_2 shelfMenuOpen, A.l0_2 shelfFocusTarget,
            A.l0_2 shelfFocusedIndex, R.t_2 pillFocusRequester,
            androidx.compose.foundation.layout.c_2 boxScope, A.v_2 composer, int changed) {
        M.e_2 topEndAlignment = M.b_2.k;
        if ((changed & 6) == 0) {
            changed |= composer.f(boxScope) ? 4 : 2;
        }
        // The mask 0x13 covers bit 0 and the boxScope field, and 18 (0x12) is its "unchanged"
        // value. The body is skipped only when boxScope is unchanged and bit 0 is clear.
        if (composer.Q(changed & 1, (changed & 0x13) != 18)) {
            // This is a ceiling division giving the number of rows. For example, 11 apps in 5
            // columns gives (11 + 4) / 5 = 3 rows, and an empty list gives 0 rows.
            int rowCount = (appList.size() + columns - 1) / columns;
            AppSettings settings = AppSettings.INSTANCE;
            // With the scroll-shelf setting on, or with at most one row, the shelf counts as
            // compact. A compact shelf lifts from row 1 onward; a full shelf lifts only from row
            // 2.
            boolean compactShelf = (Boolean) AppSettings.scrollShelf.getValue() || rowCount <= 1;
            boolean shelfLifted = currentRow >= (compactShelf ? 1 : 2);
            boolean frameMode = AppSettings.isFrameEnabled() && (Boolean) AppSettings.showFrame.getValue();
            boolean keepAllVisible = (Boolean) AppSettings.keepAllVisible.getValue();
            A.v0_2 frameState = AppSettings.showFrame;
            boolean showFrame = (Boolean) frameState.getValue();
            A.v0_2 bigClockState = AppSettings.bigClock;
            boolean bigClock = (Boolean) bigClockState.getValue();
            boolean clockRight = AppSettings.clockOnRight();
            float maxWidth = boxScope.d();
            float maxHeight = boxScope.c();
            boolean layoutChanged = composer.c(maxWidth) | composer.c(maxHeight) | composer.d(columns)
                    | composer.g(compactShelf) | composer.g(frameMode) | composer.g(keepAllVisible)
                    | composer.g(showFrame) | composer.g(bigClock) | composer.g(clockRight);
            Object layoutValue = composer.N();
            A.h0_2 empty = A.o_2.a;
            if (layoutChanged || layoutValue == empty) {
                float width = boxScope.d();
                float height = boxScope.c();
                ShelfLayout created = new ShelfLayout(width, height, columns, compactShelf, frameMode, keepAllVisible,
                        showFrame, bigClock, clockRight);
                composer.i0(created);
                layoutValue = created;
            }
            ShelfLayout layout = (ShelfLayout) layoutValue;
            float headerHeight = layout.headerHeight();
            float gridTop = layout.gridTop;
            float gridLeft = layout.gridLeft;
            int visibleRows = layout.visibleRows;
            float headerPx = density.m(headerHeight);
            // Once lifted, the focused row is kept on the last visible line. For example, with
            // visibleRows 2 and currentRow 3, the target is the offset of row 2. When not lifted,
            // the target is the offset of row 0.
            float scrollTargetPx = density.m(layout.rowOffset(shelfLifted ? currentRow - (visibleRows - 1) : 0, rowCount));
            // The small lift applies only while the shelf is below row 0 but not yet lifted. For a
            // non-compact shelf that means exactly row 1; for a compact shelf it never applies,
            // because row 1 already lifts.
            float liftPx = currentRow > 0 && !shelfLifted ? density.m(layout.liftOffset()) : 0.0F;
            l.w_2 liftSpec;
            if (reducedMotion) {
                liftSpec = new l.L_2();
            } else {
                liftSpec = l.d_2.k(1.0F, 280.0F, null, 4);
            }
            A.o1_2 shelfLift = l.e_2.b(liftPx, liftSpec, "shelf-lift", composer, 3072);
            float maxScrollPx = density.m(layout.rowOffset(rowCount - 1, rowCount));
            // The offset of the last row can come out negative, for example with one row or none
            // (rowCount - 1 is then 0 or -1). Clamping at 0 keeps the scroll bounds valid.
            if (maxScrollPx < 0.0F) {
                maxScrollPx = 0.0F;
            }
            Float maxScrollKey = maxScrollPx;
            boolean boundsChanged = composer.h(shelfScroll) | composer.c(maxScrollPx);
            Object boundsEffect = composer.N();
            if (boundsChanged || boundsEffect == empty) {
                boundsEffect = new ScrollBoundsEffect(shelfScroll, maxScrollPx, null);
                composer.i0(boundsEffect);
            }
            A.b_2.f(composer, maxScrollKey, (o3.e_2) boundsEffect);
            boolean headerChanged = composer.c(headerPx);
            Object scrolledValue = composer.N();
            if (headerChanged || scrolledValue == empty) {
                scrolledValue = A.b_2.o(new HeaderScrolledCheck(shelfScroll, headerPx));
                composer.i0(scrolledValue);
            }
            A.o1_2 scrolledPastHeader = (A.o1_2) scrolledValue;
            l.t_2 decay = k.a0_2.a(composer);
            Float scrollTargetKey = scrollTargetPx;
            Boolean raised = (Boolean) shelfRaised.getValue();
            boolean raiseChanged = composer.g(reducedMotion) | composer.h(shelfScroll) | composer.c(scrollTargetPx);
            Object raiseEffect = composer.N();
            if (raiseChanged || raiseEffect == empty) {
                ShelfRaiseEffect effect = new ShelfRaiseEffect(reducedMotion, shelfScroll, scrollTargetPx, shelfRaised, null);
                composer.i0(effect);
                raiseEffect = effect;
            }
            A.b_2.h(scrollTargetKey, raised, (o3.e_2) raiseEffect, composer);
            boolean inFolder = focus instanceof FolderOpen;
            FolderOpen folderFocus;
            if (inFolder) {
                folderFocus = (FolderOpen) focus;
            } else {
                folderFocus = null;
            }
            String folderId;
            // An open folder's id comes first. Otherwise, an app-options sheet opened from inside
            // a folder supplies its folderId. folderId stays null when neither applies.
            if (folderFocus == null || (folderId = folderFocus.getFolderId()) == null) {
                AppOptions optionsFocus;
                if (focus instanceof AppOptions) {
                    optionsFocus = (AppOptions) focus;
                } else {
                    optionsFocus = null;
                }
                if (optionsFocus != null) {
                    folderId = optionsFocus.folderId;
                } else {
                    folderId = null;
                }
            }
            boolean hiddenAppsOpen = focus instanceof HiddenApps;
            // The backdrop frosts when either the hidden-apps sheet is open or any folder context
            // is active, including app options opened inside a folder.
            int frosted = !hiddenAppsOpen && folderId == null ? 0 : 1;
            boolean panelOpen = focus instanceof PanelFocus;
            Object capturedValue = composer.N();
            if (capturedValue == empty) {
                capturedValue = A.b_2.t(Boolean.FALSE);
                composer.i0(capturedValue);
            }
            A.l0_2 backdropCaptured = (A.l0_2) capturedValue;
            Object panelVisibleValue = composer.N();
            if (panelVisibleValue == empty) {
                panelVisibleValue = A.b_2.t(Boolean.FALSE);
                composer.i0(panelVisibleValue);
            }
            A.l0_2 panelVisible = (A.l0_2) panelVisibleValue;
            float frostTarget = frosted != 0 ? 1.0F : 0.0F;
            A.o1_2 frostAlpha = l.e_2.b(frostTarget, l.d_2.l(320, 2, Motion.standard()), "backdrop-frost", composer, 3120);
            float veilTarget = panelOpen ? 1.0F : 0.0F;
            A.o1_2 veilAlpha = l.e_2.b(veilTarget, l.d_2.l(320, 2, Motion.standard()), "backdrop-veil", composer, 3120);
            W.d_2 graphicsLayer = T.C_2.a(composer);
            Object bitmapValue = composer.N();
            if (bitmapValue == empty) {
                bitmapValue = A.b_2.t(null);
                composer.i0(bitmapValue);
            }
            A.l0_2 backdropBitmap = (A.l0_2) bitmapValue;
            Boolean panelKey = panelOpen;
            boolean captureChanged = composer.g(panelOpen) | composer.h(graphicsLayer);
            Object captureEffect = composer.N();
            if (captureChanged || captureEffect == empty) {
                captureEffect = new HomeStateEffect(panelOpen, backdropBitmap, graphicsLayer, null);
                composer.i0(captureEffect);
            }
            A.b_2.f(composer, panelKey, (o3.e_2) captureEffect);
            AppEntry entryAtFocus = (AppEntry) a3.p_2.s0(focusedIndex, appList);
            AppEntry focusedEntry = entryAtFocus == null ? (AppEntry) a3.p_2.r0(appList) : entryAtFocus;
            boolean scrollHandlerChanged = composer.h(scope) | composer.h(shelfScroll);
            Object scrollHandlerValue = composer.N();
            if (scrollHandlerChanged || scrollHandlerValue == empty) {
                scrollHandlerValue = new ShelfScrollHandler(scope, shelfRaised, shelfScroll, 4);
                composer.i0(scrollHandlerValue);
            }
            o.i_2 scrollableState = o.E_2.b((o3.c_2) scrollHandlerValue, composer);
            boolean homeVisible = vm.isHomeVisible();
            A.v0_2 hiddenApps = vm.hiddenApps;
            Idle idle = Idle.INSTANCE;
            // The wallpaper animates only on the top of a visible, undragged home screen. That
            // means Idle focus, not idle mode, header not scrolled past, shelf not lifted and no
            // app being moved. Any one of these turning false makes it inactive.
            boolean wallpaperActive = homeVisible && !vm.isDragging() && p3.j_2.a(focus, idle) && !vm.isIdleMode()
                    && !(Boolean) scrolledPastHeader.getValue() && !shelfLifted && rowApp == null;
            BackdropManager backdrop = BackdropManager.INSTANCE;
            String wallpaperUrl = BackdropManager.getWallpaperUrl();
            // The wallpaper dims under Idle focus, the panel, settings, and app options opened
            // outside a folder. App options inside a folder, and open folders, rely on the frost
            // layer instead.
            boolean dimWallpaper = p3.j_2.a(focus, idle) || panelOpen
                    || focus instanceof SettingsFocus || focus instanceof AppOptions && ((AppOptions) focus).folderId == null;
            // Exactly one background layer is composed. "aerial:live" gets the aerial layer, a
            // live-wallpaper source gets the live wallpaper, and anything else gets a static image
            // only when a wallpaper URL exists. The live-wallpaper branch is keyed by source id,
            // so changing the source replaces it instead of reusing its state.
            if (p3.j_2.a(BackdropManager.getSourceId(), "aerial:live")) {
                composer.Y(-568440973);
                // Video stays visible on the home screen outside idle mode, and also in idle mode
                // while ambient is showing. It keeps playing only in the ambient case.
                boolean showVideo = vm.isHomeVisible() && (!vm.isIdleMode() || showAmbient);
                boolean keepPlaying = showAmbient && vm.isHomeVisible();
                boolean awayFromIdle = !p3.j_2.a(focus, idle);
                // The fallback is shown only in idle mode without ambient, when the backdrop kind
                // is Aerial and the D0.b_2.h(ctx) check is false.
                boolean showFallback = vm.isIdleMode() && !showAmbient
                        && (BackdropManager.getKind() == BackdropKind.Aerial && !D0.b_2.h(ctx));
                boolean vmChanged = composer.h(vm);
                Object onFinished = composer.N();
                if (vmChanged || onFinished == empty) {
                    onFinished = new ViewModelCallback(vm, 11);
                    composer.i0(onFinished);
                }
                AerialLayerKt.AerialLayer(wallpaperActive, showVideo, ambientProgress, keepPlaying, dimWallpaper,
                        awayFromIdle, showFallback, (o3.a_2) onFinished, filmState, composer, 512);
                composer.r();
            } else if (BackdropManager.isLiveWallpaper()) {
                composer.Y(-475809031);
                composer.W(-568401841, BackdropManager.getSourceId());
                LiveWallpaperKt.LiveWallpaper(wallpaperActive, vm.isHomeVisible() && (!vm.isIdleMode() || showAmbient),
                        showAmbient && vm.isHomeVisible(), liveWallpaperState, dimWallpaper,
                        vm.liveWallpaper.isPlaying(), ambientProgress, !vm.isHomeVisible(), composer, 2097152);
                composer.p(false);
                composer.r();
            } else {
                if (wallpaperUrl != null) {
                    composer.Y(-568385531);
                    HomeOverlaysKt.WallpaperImage(wallpaperUrl, vm.showsWallpaper() && !vm.isIdleMode(),
                            ambientProgress, composer, 512);
                } else {
                    composer.Y(-475809031);
                }
                composer.r();
            }
            M.m_2 fillMax = androidx.compose.foundation.layout.a_2.b();
            // Drag scrolling works only when the screen is idle with no kids restriction and there
            // is more than one row to scroll.
            boolean scrollEnabled = isIdle && rowCount > 1;
            boolean dragChanged = composer.g(reducedMotion) | composer.h(shelfScroll) | composer.h(decay);
            Object dragHandler = composer.N();
            if (dragChanged || dragHandler == empty) {
                dragHandler = new ShelfDragHandler(reducedMotion, shelfScroll, decay, null);
                composer.i0(dragHandler);
            }
            M.m_2 scrollableModifier = o.E_2.a(fillMax, scrollableState, scrollEnabled, (o3.f_2) dragHandler);
            boolean pointerChanged = composer.f(latestRowApp) | composer.h(vm);
            Object pointerValue = composer.N();
            if (pointerChanged || pointerValue == empty) {
                pointerValue = new HomePointerHandler(vm, latestRowApp, 1);
                composer.i0(pointerValue);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) pointerValue;
            M.m_2 pointerModifier = f0.z_2.a(scrollableModifier, Z2.o_2.a, handler);
            boolean frostChanged = composer.f(frostAlpha);
            Object frostLayer = composer.N();
            if (frostChanged || frostLayer == empty) {
                frostLayer = new A.K0_2(frostAlpha, 6, backdropBitmap);
                composer.i0(frostLayer);
            }
            M.m_2 frostModifier = androidx.compose.ui.graphics.a_2.a(pointerModifier, (o3.c_2) frostLayer);
            boolean drawChanged = composer.g(panelOpen) | composer.h(graphicsLayer);
            Object drawBlock = composer.N();
            if (drawChanged || drawBlock == empty) {
                drawBlock = new BackdropCapture(panelOpen, graphicsLayer, backdropCaptured);
                composer.i0(drawBlock);
            }
            M.m_2 backdropModifier = androidx.compose.ui.draw.a_2.c(frostModifier, (o3.c_2) drawBlock);
            M.e_2 topStartAlignment = M.b_2.i;
            j0.B_2 boxPolicy = r.l_2.d(topStartAlignment);
            int compositeKey = A.k_2.u(A.b_2.p(composer));
            A.B0_2 localMap = composer.y();
            M.m_2 materialized = a.a_2.I(composer, backdropModifier);
            l0.w_2 nodeFactory = l0.e_2.a();
            if (!A.k_2.K(composer.x())) {
                A.b_2.r();
                throw null;
            }
            composer.b0();
            if (composer.B()) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            A.b_2.A(composer, boxPolicy, l0.e_2.c());
            A.b_2.A(composer, localMap, l0.e_2.e());
            l0.d_2 setCompositeKey = l0.e_2.b();
            if (composer.B() || !p3.j_2.a(composer.N(), compositeKey)) {
                A.k_2.H(compositeKey, composer, compositeKey, setCompositeKey);
            }
            A.b_2.A(composer, materialized, l0.e_2.d());
            // Bounds of the frame drawn around the visible rows, in pixels
            S.c_2 frameRect;
            if (!appList.isEmpty() && (Boolean) frameState.getValue()) {
                // A single visible row adds no gap below it. From two rows up, one row gap is
                // added to the bottom edge.
                float rowGap = visibleRows > 1 ? layout.rowGap() : 0;
                float insetX = HomeChromeKt.FrameInsetX;
                float frameLeft = density.m(gridLeft - insetX);
                float insetY = HomeChromeKt.FrameInsetY;
                float frameTop = density.m(gridTop - insetY);
                float stride = layout.columnStride();
                // The right edge sits after the last column: gridLeft + stride × (columns - 1) +
                // tileWidth, plus the horizontal inset. For example, gridLeft 40, stride 120, 5
                // columns and tileWidth 100 give 40 + 480 + 100 = 620 before the inset.
                float frameRight = density.m(layout.tileWidth + (stride * (columns - 1) + gridLeft) + insetX);
                float bottomBase = layout.tileHeight + gridTop + insetY;
                float frameBottom = density.m(layout.rowsHeight() + bottomBase + rowGap);
                frameRect = new S.c_2(frameLeft, frameTop, frameRight, frameBottom);
            } else {
                frameRect = null;
            }
            String sourceId = BackdropManager.getSourceId();
            boolean progressChanged = composer.h(ambientProgress);
            Object resetEffect = composer.N();
            if (progressChanged || resetEffect == empty) {
                resetEffect = new AmbientResetEffect(ambientProgress, null, 0);
                composer.i0(resetEffect);
            }
            // The ambient progress reset effect restarts each time the backdrop source id changes.
            A.b_2.f(composer, sourceId, (o3.e_2) resetEffect);
            boolean artworkChanged = composer.f(BackdropManager.getArtwork());
            Object artworkUrlValue = composer.N();
            if (artworkChanged || artworkUrlValue == empty) {
                Z2.h_2 artworkSource = BackdropManager.getArtworkSource();
                String sourceUrl;
                if (artworkSource != null) {
                    sourceUrl = (String) artworkSource.i;
                } else {
                    sourceUrl = null;
                }
                composer.i0(sourceUrl);
                artworkUrlValue = sourceUrl;
            }
            String artworkUrl = (String) artworkUrlValue;
            String aerialUrl;
            // For the "aerial:live" source, the URL comes from the film's current video. If there
            // is no current video, or the video has no URL, it falls back to the artwork URL.
            // Every other source gives null, which also keys the preload effect.
            if (p3.j_2.a(BackdropManager.getSourceId(), "aerial:live")) {
                AerialVideo currentVideo = filmState.getCurrentVideo();
                if (currentVideo != null) {
                    aerialUrl = currentVideo.getUrl();
                    if (aerialUrl == null) {
                        aerialUrl = artworkUrl;
                    }
                } else {
                    aerialUrl = artworkUrl;
                }
            } else {
                aerialUrl = null;
            }
            boolean aerialUrlChanged = composer.f(aerialUrl);
            Object preloadEffect = composer.N();
            if (aerialUrlChanged || preloadEffect == empty) {
                preloadEffect = new AerialPreloadEffect(aerialUrl, null, 0);
                composer.i0(preloadEffect);
            }
            A.b_2.f(composer, aerialUrl, (o3.e_2) preloadEffect);
            Z2.h_2 cachedFrame = (Z2.h_2) BackdropManager.aerialFrameCache.getValue();
            T.h_2 aerialStill;
            if (cachedFrame != null) {
                // The cached frame is used only when its i field matches the current aerial URL. A
                // frame cached for another video is ignored, so the backdrop never shows a still
                // from the wrong clip.
                if (!p3.j_2.a(cachedFrame.i, aerialUrl)) {
                    cachedFrame = null;
                }
                if (cachedFrame != null) {
                    aerialStill = (T.h_2) cachedFrame.a();
                } else {
                    aerialStill = null;
                }
            } else {
                aerialStill = null;
            }
            T.h_2 backdropImage = BackdropManager.getArtwork();
            // Without backdrop artwork, the focused shelf entry's own artwork stands in. The
            // result is null when there is no such entry or it has no artwork.
            if (backdropImage == null) {
                if (focusedEntry != null) {
                    Artwork artwork = focusedEntry.getArtwork();
                    if (artwork != null) {
                        backdropImage = artwork.getImage();
                    } else {
                        backdropImage = null;
                    }
                } else {
                    backdropImage = null;
                }
            }
            T.h_2 fallbackArtwork = BackdropManager.getFallbackArtwork();
            // The secondary image is passed only alongside real backdrop artwork. Without artwork
            // the fallback would be the only layer, so nothing is passed.
            T.h_2 secondaryImage = BackdropManager.getArtwork() != null ? fallbackArtwork : null;
            boolean scrollReaderChanged = composer.h(shelfScroll);
            Object scrollReader = composer.N();
            if (scrollReaderChanged || scrollReader == empty) {
                scrollReader = new AnimatableReader(shelfScroll, 4);
                composer.i0(scrollReader);
            }
            o3.a_2 readScroll = (o3.a_2) scrollReader;
            boolean progressReaderChanged = composer.h(ambientProgress);
            Object progressReader = composer.N();
            if (progressReaderChanged || progressReader == empty) {
                progressReader = new AnimatableReader(ambientProgress, 5);
                composer.i0(progressReader);
            }
            o3.a_2 readAmbientProgress = (o3.a_2) progressReader;
            boolean hasWallpaper = wallpaperUrl != null;
            boolean stoppedChanged = composer.f(filmStopped);
            Object stoppedReader = composer.N();
            if (stoppedChanged || stoppedReader == empty) {
                stoppedReader = new StateFloatGetter(filmStopped, 4);
                composer.i0(stoppedReader);
            }
            o3.a_2 readFilmStopped = (o3.a_2) stoppedReader;
            boolean staticReaderChanged = composer.h(staticEmphasis);
            Object staticReader = composer.N();
            if (staticReaderChanged || staticReader == empty) {
                staticReader = new AnimatableReader(staticEmphasis, 6);
                composer.i0(staticReader);
            }
            o3.a_2 readStaticEmphasis = (o3.a_2) staticReader;
            T.h_2 previousArtwork = (T.h_2) BackdropManager.previousArtwork.getValue();
            if (previousArtwork == null) {
                previousArtwork = BackdropManager.getFallbackArtwork();
            }
            // The previous artwork is kept only during a crossfade with current artwork present.
            // Otherwise there is nothing to blend from, and null is passed.
            if (!BackdropManager.isCrossfading(backdrop) || BackdropManager.getArtwork() == null) {
                previousArtwork = null;
            }
            T.h_2 frameImage = getAerialFrame(aerialFrame);
            boolean visibilityReaderChanged = composer.h(filmVisibility);
            Object visibilityReader = composer.N();
            if (visibilityReaderChanged || visibilityReader == empty) {
                visibilityReader = new AnimatableReader(filmVisibility, 7);
                composer.i0(visibilityReader);
            }
            o3.a_2 readFilmVisibility = (o3.a_2) visibilityReader;
            boolean filmFadeReaderChanged = composer.h(wallpaperFilmFade);
            Object filmFadeReader = composer.N();
            if (filmFadeReaderChanged || filmFadeReader == empty) {
                filmFadeReader = new AnimatableReader(wallpaperFilmFade, 8);
                composer.i0(filmFadeReader);
            }
            o3.a_2 readWallpaperFilmFade = (o3.a_2) filmFadeReader;
            boolean liftReaderChanged = composer.f(shelfLift);
            Object liftReader = composer.N();
            if (liftReaderChanged || liftReader == empty) {
                liftReader = new StateFloatGetter(shelfLift, 1);
                composer.i0(liftReader);
            }
            HomeChromeKt.Backdrop(backdropImage, secondaryImage, frameRect, readScroll, headerPx, readAmbientProgress,
                    hasWallpaper, readFilmStopped, readStaticEmphasis, previousArtwork, frameImage, readFilmVisibility,
                    readWallpaperFilmFade, (o3.a_2) liftReader, BackdropManager.getSourceId(),
                    p3.j_2.a(BackdropManager.getSourceId(), "aerial:live") && aerialStill == null, aerialStill, composer, 0);
            M.m_2 shelfFill = androidx.compose.foundation.layout.a_2.b();
            boolean offsetChanged = composer.h(shelfScroll);
            Object offsetBlock = composer.N();
            if (offsetChanged || offsetBlock == empty) {
                offsetBlock = new ShelfOffsetBlock(shelfScroll, 0);
                composer.i0(offsetBlock);
            }
            M.m_2 shelfModifier = androidx.compose.foundation.layout.a_2.g(shelfFill, (o3.c_2) offsetBlock);
            j0.B_2 shelfPolicy = r.l_2.d(topStartAlignment);
            int shelfKey = A.k_2.u(A.b_2.p(composer));
            A.B0_2 shelfLocals = composer.y();
            M.m_2 shelfMaterialized = a.a_2.I(composer, shelfModifier);
            l0.w_2 shelfFactory = l0.e_2.a();
            if (!A.k_2.K(composer.x())) {
                A.b_2.r();
                throw null;
            }
            composer.b0();
            if (composer.B()) {
                composer.k(shelfFactory);
            } else {
                composer.l0();
            }
            A.b_2.A(composer, shelfPolicy, l0.e_2.c());
            A.b_2.A(composer, shelfLocals, l0.e_2.e());
            l0.d_2 setShelfKey = l0.e_2.b();
            if (composer.B() || !p3.j_2.a(composer.N(), shelfKey)) {
                A.k_2.H(shelfKey, composer, shelfKey, setShelfKey);
            }
            A.b_2.A(composer, shelfMaterialized, l0.e_2.d());
            boolean clockOnRight = AppSettings.clockOnRight();
            boolean showBigClock = (Boolean) bigClockState.getValue();
            M.j_2 modifierCompanion = M.j_2.a;
            // The clock has three placements. A big clock is aligned start or end inside the shelf
            // box. A small clock on the left sits in the shelf box. A small clock on the right is
            // composed later inside the top-end status row instead.
            if (showBigClock) {
                composer.Y(-1873316024);
                LocalDateTime time = getCurrentTime(currentTime);
                M.m_2 clockTag = a.a_2.t(modifierCompanion, "clock");
                M.e_2 clockAlignment = clockOnRight ? topEndAlignment : topStartAlignment;
                M.m_2 clockModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.b_2.a.b(clockTag,
                        clockAlignment), gridLeft), 0.0F, layout.clockTopPadding(), 0.0F, 0.0F, 13);
                boolean fadeChanged = composer.h(shelfScroll) | composer.c(headerPx);
                Object fadeBlock = composer.N();
                if (fadeChanged || fadeBlock == empty) {
                    fadeBlock = new HeaderFadeBlock(shelfScroll, headerPx, 0);
                    composer.i0(fadeBlock);
                }
                M.m_2 fadedClock = androidx.compose.ui.graphics.a_2.a(clockModifier, (o3.c_2) fadeBlock);
                boolean idleMode = vm.isIdleMode();
                boolean chromeReaderChanged = composer.h(chromeEmphasis);
                Object chromeReader = composer.N();
                if (chromeReaderChanged || chromeReader == empty) {
                    chromeReader = new AnimatableReader(chromeEmphasis, 1);
                    composer.i0(chromeReader);
                }
                HomeChromeKt.BigClock(time, fadedClock, clockOnRight, (o3.a_2) chromeReader, idleMode, useAerialVideo,
                        composer, 0, 0);
                composer.r();
            } else {
                if (!clockOnRight) {
                    composer.Y(-1872222840);
                    LocalDateTime time = getCurrentTime(currentTime);
                    M.m_2 clockModifier = androidx.compose.foundation.layout.a_2.m(a.a_2.t(modifierCompanion, "clock"),
                            layout.gridLeft, 28, 0.0F, 0.0F, 12);
                    boolean fadeChanged = composer.h(shelfScroll) | composer.c(headerPx);
                    Object fadeBlock = composer.N();
                    if (fadeChanged || fadeBlock == empty) {
                        fadeBlock = new HeaderFadeBlock(shelfScroll, headerPx, 1);
                        composer.i0(fadeBlock);
                    }
                    M.m_2 fadedClock = androidx.compose.ui.graphics.a_2.a(clockModifier, (o3.c_2) fadeBlock);
                    boolean emphasisReaderChanged = composer.h(staticEmphasis);
                    Object emphasisReader = composer.N();
                    if (emphasisReaderChanged || emphasisReader == empty) {
                        emphasisReader = new AnimatableReader(staticEmphasis, 2);
                        composer.i0(emphasisReader);
                    }
                    HomeChromeKt.Clock(time, fadedClock, (o3.a_2) emphasisReader, vm.isIdleMode(), composer, 0);
                } else {
                    composer.Y(-1914655795);
                }
                composer.r();
            }
            // Tiles from this index on fade out with the header as the shelf scrolls
            int fadeFromIndex;
            // A full shelf fades from the third row (for example, index 12 with 6 columns). A
            // compact shelf fades from the second row (index 6). A compact shelf with
            // keep-all-visible fades nothing, since no index reaches Integer.MAX_VALUE.
            if (!compactShelf) {
                fadeFromIndex = columns * 2;
            } else if (!keepAllVisible) {
                fadeFromIndex = columns;
            } else {
                fadeFromIndex = Integer.MAX_VALUE;
            }
            composer.Y(-891640351);
            Iterator iterator = appList.iterator();
            int tileIndex = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = tileIndex + 1;
                if (tileIndex < 0) {
                    P.f_2.a0();
                    throw null;
                }
                AppEntry entry = (AppEntry) next;
                composer.W(-1855742974, entry.getKey());
                Z2.h_2 position = layout.tilePosition(tileIndex, !shelfLifted);
                float tileX = ((G0.f_2) position.i).i;
                float tileY = ((G0.f_2) position.j).i;
                int tileXPx = density.z(tileX);
                // Both tile coordinates are packed into one long: x in the high 32 bits, y in the
                // low 32. For example, x = 10 and y = 20 gives (10 << 32) | 20. The 0xffffffff
                // mask keeps a negative y from sign-extending over the x half.
                A.o1_2 tileOffset = l.e_2.c(density.z(tileY) & 0xffffffffL | (long) tileXPx << 32,
                        l.d_2.k(0.86F, 400.0F, null, 4), composer);
                boolean emphasisChanged = composer.h(staticEmphasis) | composer.d(tileIndex) | composer.d(columns);
                Object emphasisValue = composer.N();
                if (emphasisChanged || emphasisValue == empty) {
                    emphasisValue = new TileEmphasisGetter(staticEmphasis, tileIndex, columns);
                    composer.i0(emphasisValue);
                }
                o3.a_2 tileEmphasis = (o3.a_2) emphasisValue;
                float tileWidth = layout.tileWidth;
                float tileHeight = layout.tileHeight;
                R.t_2 requester = focusRequesterFor(focusRequesters, entry.getKey());
                boolean isMoving = p3.j_2.a(rowApp, entry.getKey());
                boolean alphaChanged = composer.f(tileEmphasis);
                Object alphaValue = composer.N();
                if (alphaChanged || alphaValue == empty) {
                    alphaValue = new TileAlphaGetter(tileEmphasis, 0);
                    composer.i0(alphaValue);
                }
                o3.a_2 tileAlpha = (o3.a_2) alphaValue;
                boolean focusedChanged = composer.h(entry) | composer.d(tileIndex);
                Object focusedValue = composer.N();
                if (focusedChanged || focusedValue == empty) {
                    focusedValue = new TileFocusedHandler(entry, tileIndex, homeAppKey, shelfScrollPage, shelfMenuOpen);
                    composer.i0(focusedValue);
                }
                o3.a_2 onTileFocused = (o3.a_2) focusedValue;
                boolean clickChanged = composer.f(rowApp) | composer.h(entry) | composer.f(onLaunch) | composer.d(tileIndex)
                        | composer.h(vm) | composer.h(appList) | composer.h(focusRequesters);
                Object clickValue = composer.N();
                if (clickChanged || clickValue == empty) {
                    clickValue = new TileClickHandler(rowApp, entry, onLaunch, tileIndex, vm, appList, shelfFocusTarget,
                            shelfFocusedIndex, focusRequesters);
                    composer.i0(clickValue);
                }
                o3.c_2 onTileClick = (o3.c_2) clickValue;
                boolean longClickChanged = composer.f(rowApp) | composer.h(vm) | composer.h(entry) | composer.d(tileIndex);
                Object longClickValue = composer.N();
                if (longClickChanged || longClickValue == empty) {
                    TileLongClickHandler longClick = new TileLongClickHandler(rowApp, vm, entry, tileIndex,
                            shelfFocusTarget, shelfFocusedIndex);
                    composer.i0(longClick);
                    longClickValue = longClick;
                }
                o3.c_2 onTileLongClick = (o3.c_2) longClickValue;
                M.m_2 tilesTag = a.a_2.t(modifierCompanion, "tiles");
                boolean offsetBlockChanged = composer.f(tileOffset) | composer.f(shelfLift);
                Object tileOffsetBlock = composer.N();
                if (offsetBlockChanged || tileOffsetBlock == empty) {
                    tileOffsetBlock = new A.K0_2(tileOffset, 5, shelfLift);
                    composer.i0(tileOffsetBlock);
                }
                M.m_2 placedTile = androidx.compose.foundation.layout.a_2.g(tilesTag, (o3.c_2) tileOffsetBlock);
                boolean alphaOffsetChanged = composer.f(tileEmphasis);
                Object alphaOffsetBlock = composer.N();
                if (alphaOffsetChanged || alphaOffsetBlock == empty) {
                    alphaOffsetBlock = new TileOffsetBlock(tileEmphasis, 2);
                    composer.i0(alphaOffsetBlock);
                }
                M.m_2 shiftedTile = androidx.compose.foundation.layout.a_2.g(placedTile, (o3.c_2) alphaOffsetBlock);
                M.m_2 fadeModifier;
                if (tileIndex >= fadeFromIndex) {
                    composer.Y(-1855626913);
                    boolean headerFadeChanged = composer.h(shelfScroll) | composer.c(headerPx);
                    Object headerFade = composer.N();
                    if (headerFadeChanged || headerFade == empty) {
                        headerFade = new HeaderFadeBlock(shelfScroll, headerPx, 2);
                        composer.i0(headerFade);
                    }
                    fadeModifier = androidx.compose.ui.graphics.a_2.a(modifierCompanion, (o3.c_2) headerFade);
                    composer.r();
                } else {
                    composer.Y(-1855615677);
                    composer.r();
                    fadeModifier = modifierCompanion;
                }
                M.m_2 tileModifier = shiftedTile.d(fadeModifier);
                // A tile ends its row when it sits in the last column. For example, with 5 columns
                // that is indices 4, 9 and 14. A tile also ends its row when it is the final entry
                // of the list, which covers a short last row.
                boolean rowEnd = tileIndex % columns == columns - 1 || tileIndex == P.f_2.E(appList);
                // Tiles count as inside the frame only when a frame is drawn, their index is below
                // visibleRows × columns, and frame mode is off. For example, with 2 visible rows
                // and 5 columns that is indices 0 to 9. The last argument to AppTile repeats that
                // index test without the frame-mode condition.
                boolean outsideFrame = frameRect == null || tileIndex >= visibleRows * columns || frameMode;
                AppTileKt.AppTile(entry, tileWidth, tileHeight, requester, isIdle, isMoving, tileAlpha, onTileFocused,
                        onTileClick, onTileLongClick, tileModifier, rowEnd, outsideFrame,
                        frameRect != null && tileIndex < visibleRows * columns, composer, 0, 0);
                composer.p(false);
                tileIndex = nextIndex;
            }
            composer.r();
            composer.q();
            composer.q();
            T.h_2 capturedBitmap = getBackdropBitmap(backdropBitmap);
            if (capturedBitmap == null) {
                composer.Y(-427561066);
                composer.r();
            } else {
                composer.Y(-427561065);
                M.m_2 canvasModifier = androidx.compose.foundation.layout.a_2.b();
                boolean bitmapChanged = composer.h(capturedBitmap);
                Object drawer = composer.N();
                if (bitmapChanged || drawer == empty) {
                    drawer = new BitmapDrawer(capturedBitmap, 1);
                    composer.i0(drawer);
                }
                j1.g_2.f(canvasModifier, (o3.c_2) drawer, composer, 6);
                composer.r();
            }
            BackdropManager backdropForVeil = BackdropManager.INSTANCE;
            T.h_2 veilImage = BackdropManager.getFallbackArtwork();
            // The veil uses the fallback artwork only while backdrop artwork is set, the same rule
            // as the secondary image above.
            if (BackdropManager.getArtwork() == null) {
                veilImage = null;
            }
            boolean frostReaderChanged = composer.f(frostAlpha);
            Object frostReader = composer.N();
            if (frostReaderChanged || frostReader == empty) {
                frostReader = new StateFloatGetter(frostAlpha, 2);
                composer.i0(frostReader);
            }
            o3.a_2 readFrost = (o3.a_2) frostReader;
            boolean veilReaderChanged = composer.f(veilAlpha);
            Object veilReader = composer.N();
            if (veilReaderChanged || veilReader == empty) {
                veilReader = new StateFloatGetter(veilAlpha, 3);
                composer.i0(veilReader);
            }
            HomeChromeKt.BackdropVeil(veilImage, readFrost, (o3.a_2) veilReader, composer, 0);
            M.m_2 topEndBox = boxScope.b(modifierCompanion, topEndAlignment);
            float clockEndPadding = 14;
            float edgePadding = 28;
            M.m_2 statusModifier = androidx.compose.foundation.layout.a_2.m(topEndBox, 0.0F, edgePadding,
                    gridLeft - clockEndPadding, 0.0F, 9);
            boolean focusChanged = composer.h(focus);
            Object statusLayer = composer.N();
            if (focusChanged || statusLayer == empty) {
                statusLayer = new A.I0_2(8, focus);
                composer.i0(statusLayer);
            }
            M.m_2 statusLayered = androidx.compose.ui.graphics.a_2.a(statusModifier, (o3.c_2) statusLayer);
            M.d_2 centerVertically = M.b_2.s;
            r.E_2 rowPolicy = r.D_2.a(r.f_2.a, centerVertically, composer, 48);
            int rowKey = A.k_2.u(A.b_2.p(composer));
            A.B0_2 rowLocals = composer.y();
            M.m_2 rowMaterialized = a.a_2.I(composer, statusLayered);
            l0.w_2 rowFactory = l0.e_2.a();
            if (!A.k_2.K(composer.x())) {
                A.b_2.r();
                throw null;
            }
            composer.b0();
            if (composer.B()) {
                composer.k(rowFactory);
            } else {
                composer.l0();
            }
            A.b_2.A(composer, rowPolicy, l0.e_2.c());
            A.b_2.A(composer, rowLocals, l0.e_2.e());
            l0.d_2 setRowKey = l0.e_2.b();
            if (composer.B() || !p3.j_2.a(composer.N(), rowKey)) {
                A.k_2.H(rowKey, composer, rowKey, setRowKey);
            }
            A.b_2.A(composer, rowMaterialized, l0.e_2.d());
            AppSettings settingsForClock = AppSettings.INSTANCE;
            // This is the right-hand counterpart of the small-clock branch above. Exactly one of
            // the two composes a small clock, and neither does when the big clock is on.
            if (!(Boolean) AppSettings.bigClock.getValue() && AppSettings.clockOnRight()) {
                composer.Y(1060932700);
                LocalDateTime time = getCurrentTime(currentTime);
                M.m_2 clockModifier = androidx.compose.foundation.layout.a_2.m(a.a_2.t(modifierCompanion, "clock"),
                        0.0F, 0.0F, clockEndPadding, 0.0F, 11);
                boolean fadeChanged = composer.h(shelfScroll) | composer.c(headerPx);
                Object fadeBlock = composer.N();
                if (fadeChanged || fadeBlock == empty) {
                    fadeBlock = new HeaderFadeBlock(shelfScroll, headerPx, 3);
                    composer.i0(fadeBlock);
                }
                M.m_2 fadedClock = androidx.compose.ui.graphics.a_2.a(clockModifier, (o3.c_2) fadeBlock);
                boolean emphasisReaderChanged = composer.h(staticEmphasis);
                Object emphasisReader = composer.N();
                if (emphasisReaderChanged || emphasisReader == empty) {
                    emphasisReader = new AnimatableReader(staticEmphasis, 3);
                    composer.i0(emphasisReader);
                }
                HomeChromeKt.Clock(time, fadedClock, (o3.a_2) emphasisReader, vm.isIdleMode(), composer, 0);
            } else {
                composer.Y(1011833877);
            }
            composer.r();
            LocalDateTime time = getCurrentTime(currentTime);
            ClockStatus clockStatus = (ClockStatus) vm.clockStatus.getValue();
            // From here on, while the shelf is raised, the pill uses whether the scroll has passed
            // the header, not the row-based lift. The tiles and the lift animation above have
            // already used the row-based value, so moving this reassignment earlier would change
            // them too.
            if ((Boolean) shelfRaised.getValue()) {
                shelfLifted = (Boolean) scrolledPastHeader.getValue();
            }
            // The pill takes input only in the same state as the back handler: idle, unrestricted
            // and with no app being moved.
            boolean pillInteractive = isIdle && rowApp == null;
            M.m_2 pillTag = a.a_2.t(modifierCompanion, "pill");
            boolean pillFocusChanged = composer.h(appList) | composer.d(columns) | composer.h(focusRequesters);
            Object pillFocusValue = composer.N();
            if (pillFocusChanged || pillFocusValue == empty) {
                pillFocusValue = new A.M_2(appList, columns, homeAppKey, focusRequesters);
                composer.i0(pillFocusValue);
            }
            M.m_2 pillFocusModifier = androidx.compose.ui.focus.a_2.a(pillTag, (o3.c_2) pillFocusValue);
            boolean pillLayerChanged = composer.h(staticEmphasis);
            Object pillLayer = composer.N();
            if (pillLayerChanged || pillLayer == empty) {
                pillLayer = new ShelfOffsetBlock(staticEmphasis, 1);
                composer.i0(pillLayer);
            }
            M.m_2 pillModifier = androidx.compose.ui.graphics.a_2.a(pillFocusModifier, (o3.c_2) pillLayer);
            boolean pillKeysChanged = composer.h(appList) | composer.h(focusRequesters);
            Object pillKeysValue = composer.N();
            if (pillKeysChanged || pillKeysValue == empty) {
                pillKeysValue = new PillKeyHandler(appList, homeAppKey, focusRequesters, shelfMenuOpen);
                composer.i0(pillKeysValue);
            }
            o3.c_2 pillKeys = (o3.c_2) pillKeysValue;
            boolean pillActionChanged = composer.h(vm);
            Object pillAction = composer.N();
            if (pillActionChanged || pillAction == empty) {
                pillAction = new A.L0_2(vm, 5, shelfMenuOpen);
                composer.i0(pillAction);
            }
            HomeChromeKt.StatusPill(time, clockStatus, shelfLifted, pillInteractive, pillFocusRequester, pillKeys,
                    (o3.a_2) pillAction, pillModifier, composer, 24576);
            composer.q();
            Object panelReadyValue = composer.N();
            if (panelReadyValue == empty) {
                panelReadyValue = A.b_2.t(Boolean.FALSE);
                composer.i0(panelReadyValue);
            }
            A.l0_2 panelReady = (A.l0_2) panelReadyValue;
            // The panel ready and visible flags are reset by an effect that restarts on each
            // resume-key change, not on vm changes.
            Boolean resumeKey = vm.getResumeKey();
            boolean panelResetChanged = composer.h(vm);
            Object panelResetEffect = composer.N();
            if (panelResetChanged || panelResetEffect == empty) {
                panelResetEffect = new PanelResetEffect(vm, panelReady, panelVisible, null);
                composer.i0(panelResetEffect);
            }
            A.b_2.f(composer, resumeKey, (o3.e_2) panelResetEffect);
            PanelFocus panelForSection;
            if (panelOpen) {
                panelForSection = (PanelFocus) focus;
            } else {
                panelForSection = null;
            }
            PanelSection section;
            // A panel focus without a section shows Main, and a closed panel passes Main as well.
            if (panelForSection == null || (section = panelForSection.getSection()) == null) {
                section = PanelSection.Main;
            }
            PanelFocus panelForMode;
            if (panelOpen) {
                panelForMode = (PanelFocus) focus;
            } else {
                panelForMode = null;
            }
            PanelMode mode;
            // The same rule applies to the mode: PanelMode.Default whenever the panel is closed or
            // has no mode.
            if (panelForMode == null || (mode = panelForMode.getMode()) == null) {
                mode = PanelMode.Default;
            }
            LocalDateTime panelTime = getCurrentTime(currentTime);
            boolean openCallbackChanged = composer.h(vm) | composer.f(onOpen);
            Object openCallback = composer.N();
            if (openCallbackChanged || openCallback == empty) {
                openCallback = new OpenAppCallback(vm, onOpen, 1);
                composer.i0(openCallback);
            }
            o3.c_2 onPanelOpen = (o3.c_2) openCallback;
            boolean closeCallbackChanged = composer.h(vm);
            Object closeCallback = composer.N();
            if (closeCallbackChanged || closeCallback == empty) {
                closeCallback = new ViewModelCallback(vm, 12);
                composer.i0(closeCallback);
            }
            o3.a_2 onPanelClose = (o3.a_2) closeCallback;
            boolean panelIsReady = isPanelReady(panelReady);
            boolean headerVisible = !(Boolean) scrolledPastHeader.getValue();
            PanelFocus panelForPin;
            if (panelOpen) {
                panelForPin = (PanelFocus) focus;
            } else {
                panelForPin = null;
            }
            // Pinned is false whenever the panel is closed.
            boolean pinned = panelForPin != null && panelForPin.isPinned();
            ControlPanelKt.ControlPanel(panelOpen, section, mode, vm, panelTime, onPanelOpen, onPanelClose, panelIsReady,
                    headerVisible, pinned, composer, 0);
            String folderLabel;
            if (folderId != null) {
                // The folder's title is the label of the first shelf entry whose folder id
                // matches. It is null when no entry on the shelf belongs to that folder.
                Iterator folderIterator = appList.iterator();
                Object match;
                FolderRef folder;
                do {
                    if (!folderIterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = folderIterator.next();
                    folder = ((AppEntry) match).folder;
                } while (!p3.j_2.a(folder != null ? folder.id : null, folderId));
                AppEntry folderEntry = (AppEntry) match;
                if (folderEntry != null) {
                    folderLabel = folderEntry.label;
                } else {
                    folderLabel = null;
                }
            } else {
                folderLabel = null;
            }
            List folderApps;
            if (folderId != null) {
                // Folder contents are looked up by id each pass. A missing id falls back to
                // a3.w_2.i, so FolderPopup never gets a null list.
                folderApps = (List) vm.getFolderContents().get(folderId);
            } else {
                folderApps = null;
            }
            if (folderApps == null) {
                folderApps = a3.w_2.i;
            }
            boolean folderShown = folderId != null;
            String movingInFolder;
            // A moving app is treated as moving inside the folder only while the view model also
            // reports a moving app. Plain row moves leave this null.
            if (rowApp != null && (String) vm.movingApp.getValue() != null) {
                movingInFolder = rowApp;
            } else {
                movingInFolder = null;
            }
            float folderTileWidth = layout.tileWidth;
            float folderTileHeight = layout.tileHeight;
            float folderTileGap = layout.tileGap();
            boolean folderRenameChanged = composer.h(vm) | composer.f(folderId);
            Object folderRename = composer.N();
            if (folderRenameChanged || folderRename == empty) {
                folderRename = new A.y_2(vm, 1, folderId);
                composer.i0(folderRename);
            }
            o3.e_2 onFolderRename = (o3.e_2) folderRename;
            boolean folderCloseChanged = composer.h(vm);
            Object folderClose = composer.N();
            if (folderCloseChanged || folderClose == empty) {
                folderClose = new ViewModelCallback(vm, 13);
                composer.i0(folderClose);
            }
            HomeOverlaysKt.FolderPopup(folderLabel, folderApps, folderShown, inFolder, movingInFolder, folderTileWidth,
                    folderTileHeight, folderTileGap, columns, onLaunch, onFolderRename, (o3.a_2) folderClose, composer, 0);
            AppOptions options;
            if (focus instanceof AppOptions) {
                options = (AppOptions) focus;
            } else {
                options = null;
            }
            AppEntry optionsEntry;
            if (options != null) {
                optionsEntry = vm.findApp(options.getAppKey());
            } else {
                optionsEntry = null;
            }
            S.c_2 optionsBounds;
            if (options != null) {
                optionsBounds = options.getBounds();
            } else {
                optionsBounds = null;
            }
            boolean optionsInFolder = (options != null ? options.folderId : null) != null;
            ArrayList shortcutTargets = vm.getShortcutTargets();
            boolean action0Changed = composer.h(vm) | composer.f(options);
            Object action0 = composer.N();
            if (action0Changed || action0 == empty) {
                action0 = new AppOptionsAction(vm, options, 0);
                composer.i0(action0);
            }
            o3.c_2 optionsAction0 = (o3.c_2) action0;
            boolean action1Changed = composer.h(vm) | composer.f(options);
            Object action1 = composer.N();
            if (action1Changed || action1 == empty) {
                action1 = new AppOptionsAction(vm, options, 1);
                composer.i0(action1);
            }
            o3.c_2 optionsAction1 = (o3.c_2) action1;
            boolean appInfoChanged = composer.h(vm) | composer.f(options) | composer.f(onAppInfo);
            Object appInfoAction = composer.N();
            if (appInfoChanged || appInfoAction == empty) {
                appInfoAction = new AppOptionsCallback(onAppInfo, vm, options, 0);
                composer.i0(appInfoAction);
            }
            o3.c_2 optionsAppInfo = (o3.c_2) appInfoAction;
            boolean uninstallChanged = composer.h(vm) | composer.f(options) | composer.f(onUninstall);
            Object uninstallAction = composer.N();
            if (uninstallChanged || uninstallAction == empty) {
                uninstallAction = new AppOptionsCallback(onUninstall, vm, options, 1);
                composer.i0(uninstallAction);
            }
            o3.c_2 optionsUninstall = (o3.c_2) uninstallAction;
            boolean action2Changed = composer.h(vm) | composer.f(options);
            Object action2 = composer.N();
            if (action2Changed || action2 == empty) {
                action2 = new AppOptionsAction(vm, options, 2);
                composer.i0(action2);
            }
            o3.c_2 optionsAction2 = (o3.c_2) action2;
            boolean action3Changed = composer.h(vm) | composer.f(options);
            Object action3 = composer.N();
            if (action3Changed || action3 == empty) {
                action3 = new AppOptionsAction(vm, options, 3);
                composer.i0(action3);
            }
            o3.c_2 optionsAction3 = (o3.c_2) action3;
            boolean action4Changed = composer.h(vm) | composer.f(options);
            Object action4 = composer.N();
            if (action4Changed || action4 == empty) {
                action4 = new AppOptionsAction(vm, options, 4);
                composer.i0(action4);
            }
            o3.c_2 optionsAction4 = (o3.c_2) action4;
            boolean pairAction0Changed = composer.h(vm) | composer.f(options);
            Object pairAction0 = composer.N();
            if (pairAction0Changed || pairAction0 == empty) {
                pairAction0 = new AppOptionsPairAction(vm, options, 0);
                composer.i0(pairAction0);
            }
            o3.e_2 optionsPairAction0 = (o3.e_2) pairAction0;
            boolean renameChanged = composer.h(vm) | composer.f(options);
            Object renameAction = composer.N();
            if (renameChanged || renameAction == empty) {
                renameAction = new AppOptionsRenameAction(vm, options, shelfFocusTarget, 1);
                composer.i0(renameAction);
            }
            o3.e_2 optionsRename = (o3.e_2) renameAction;
            boolean action5Changed = composer.h(vm) | composer.f(options);
            Object action5 = composer.N();
            if (action5Changed || action5 == empty) {
                action5 = new AppOptionsAction(vm, options, 5);
                composer.i0(action5);
            }
            o3.c_2 optionsAction5 = (o3.c_2) action5;
            boolean pairAction1Changed = composer.h(vm) | composer.f(options);
            Object pairAction1 = composer.N();
            if (pairAction1Changed || pairAction1 == empty) {
                pairAction1 = new AppOptionsPairAction(vm, options, 1);
                composer.i0(pairAction1);
            }
            o3.e_2 optionsPairAction1 = (o3.e_2) pairAction1;
            boolean action6Changed = composer.h(vm) | composer.f(options);
            Object action6 = composer.N();
            if (action6Changed || action6 == empty) {
                action6 = new AppOptionsAction(vm, options, 6);
                composer.i0(action6);
            }
            o3.c_2 optionsAction6 = (o3.c_2) action6;
            boolean dismissChanged = composer.h(vm) | composer.f(options);
            Object dismissAction = composer.N();
            if (dismissChanged || dismissAction == empty) {
                dismissAction = new A.L0_2(vm, 6, options);
                composer.i0(dismissAction);
            }
            AppSheetsKt.AppOptionsSheet(optionsEntry, optionsBounds, optionsInFolder, shortcutTargets, optionsAction0,
                    optionsAction1, optionsAppInfo, optionsUninstall, optionsAction2, optionsAction3, optionsAction4,
                    optionsPairAction0, optionsRename, optionsAction5, optionsPairAction1, optionsAction6,
                    (o3.a_2) dismissAction, composer, 0);
            boolean hintVisible = rowApp != null;
            k.O_2 fadeIn = k.J_2.a(l.d_2.l(200, 2, Motion.standard()), 2);
            l.g0_2 slideInSpec = l.d_2.l(260, 2, Motion.standard());
            Object slideInOffset = composer.N();
            if (slideInOffset == empty) {
                slideInOffset = new SlideOffset(20);
                composer.i0(slideInOffset);
            }
            k.O_2 enter = fadeIn.a(k.J_2.f(slideInSpec, (o3.c_2) slideInOffset));
            k.P_2 fadeOut = k.J_2.b(l.d_2.l(150, 2, Motion.standard()), 2);
            l.g0_2 slideOutSpec = l.d_2.l(150, 2, Motion.standard());
            Object slideOutOffset = composer.N();
            if (slideOutOffset == empty) {
                slideOutOffset = new SlideOffset(21);
                composer.i0(slideOutOffset);
            }
            k.P_2 exit = fadeOut.a(k.J_2.g(slideOutSpec, (o3.c_2) slideOutOffset));
            androidx.compose.animation.b_2.c(hintVisible,
                    androidx.compose.foundation.layout.a_2.m(boxScope.b(modifierCompanion, M.b_2.p), 0.0F, 0.0F, 0.0F,
                    edgePadding, 7), enter, exit, null, HomeOverlaysKt.HintContent, composer, 200064, 16);
            boolean widgetsOpen = focus instanceof WidgetsFocus;
            List widgets = (List) vm.widgets.getValue();
            boolean widgetsCloseChanged = composer.h(vm);
            Object widgetsClose = composer.N();
            if (widgetsCloseChanged || widgetsClose == empty) {
                widgetsClose = new ViewModelCallback(vm, 14);
                composer.i0(widgetsClose);
            }
            o3.a_2 onWidgetsClose = (o3.a_2) widgetsClose;
            boolean widgetsAddChanged = composer.h(vm);
            Object widgetsAdd = composer.N();
            if (widgetsAddChanged || widgetsAdd == empty) {
                widgetsAdd = new ViewModelCallback(vm, 15);
                composer.i0(widgetsAdd);
            }
            PanelsKt.WidgetsPanel(widgetsOpen, widgets, onWidgetsClose, (o3.a_2) widgetsAdd, composer, 0);
            // Only the presence of a restriction keys this effect. A change from one restriction
            // state to another restarts nothing, although a new instance is still built with the
            // new state.
            Boolean restricted = restriction != null;
            boolean restrictionChanged = composer.h(restriction) | composer.h(vm);
            Object restrictionEffect = composer.N();
            if (restrictionChanged || restrictionEffect == empty) {
                restrictionEffect = new ViewModelSyncEffect(restriction, vm, null, 2);
                composer.i0(restrictionEffect);
            }
            A.b_2.f(composer, restricted, (o3.e_2) restrictionEffect);
            boolean kidsOpen = focus instanceof KidsFocus;
            boolean kidsActionChanged = composer.h(vm);
            Object kidsAction = composer.N();
            if (kidsActionChanged || kidsAction == empty) {
                kidsAction = new HomeViewModelAction(vm, 0);
                composer.i0(kidsAction);
            }
            o3.c_2 onKidsAction = (o3.c_2) kidsAction;
            Object noOp = composer.N();
            if (noOp == empty) {
                noOp = new A.J_2(17);
                composer.i0(noOp);
            }
            PanelsKt.RestrictionPanel(restriction, kidsOpen, onKidsAction, (o3.a_2) noOp, composer, 3072);
            List hiddenList = (List) hiddenApps.getValue();
            boolean unhideChanged = composer.h(vm);
            Object unhideAction = composer.N();
            if (unhideChanged || unhideAction == empty) {
                unhideAction = new HomeViewModelAction(vm, 1);
                composer.i0(unhideAction);
            }
            o3.c_2 onUnhide = (o3.c_2) unhideAction;
            boolean hiddenCloseChanged = composer.h(vm);
            Object hiddenClose = composer.N();
            if (hiddenCloseChanged || hiddenClose == empty) {
                hiddenClose = new ViewModelCallback(vm, 16);
                composer.i0(hiddenClose);
            }
            AppSheetsKt.HiddenAppsSheet(hiddenAppsOpen, hiddenList, onUnhide, (o3.a_2) hiddenClose, composer, 0);
            boolean settingsOpen = focus instanceof SettingsFocus;
            SettingsFocus settingsFocus;
            if (settingsOpen) {
                settingsFocus = (SettingsFocus) focus;
            } else {
                settingsFocus = null;
            }
            SettingsPage settingsPage;
            // Settings opens on SettingsPage.Default when the focus carries no page or settings is
            // closed.
            if (settingsFocus == null || (settingsPage = settingsFocus.getPage()) == null) {
                settingsPage = SettingsPage.Default;
            }
            boolean panelShown = isPanelVisible(panelVisible);
            // The hidden count is read fresh each pass, so the settings panel reflects hides and
            // unhides made while it is open.
            int hiddenCount = ((List) hiddenApps.getValue()).size();
            boolean referenceChanged = composer.h(vm);
            Object referenceValue = composer.N();
            if (referenceChanged || referenceValue == empty) {
                referenceValue = new ViewModelReference(vm);
                composer.i0(referenceValue);
            }
            p3.h_2 vmReference = (p3.h_2) referenceValue;
            UpdateStatus updateStatus = (UpdateStatus) vm.updateStatus.getValue();
            boolean settings17Changed = composer.h(vm);
            Object settings17 = composer.N();
            if (settings17Changed || settings17 == empty) {
                settings17 = new ViewModelCallback(vm, 17);
                composer.i0(settings17);
            }
            o3.a_2 settingsCallback17 = (o3.a_2) settings17;
            boolean settings18Changed = composer.h(vm);
            Object settings18 = composer.N();
            if (settings18Changed || settings18 == empty) {
                settings18 = new ViewModelCallback(vm, 18);
                composer.i0(settings18);
            }
            o3.a_2 settingsCallback18 = (o3.a_2) settings18;
            boolean settingsAction2Changed = composer.h(vm);
            Object settingsAction2 = composer.N();
            if (settingsAction2Changed || settingsAction2 == empty) {
                settingsAction2 = new HomeViewModelAction(vm, 2);
                composer.i0(settingsAction2);
            }
            o3.c_2 settingsViewModelAction2 = (o3.c_2) settingsAction2;
            boolean scopedChanged = composer.h(vm) | composer.f(scope);
            Object scopedAction = composer.N();
            if (scopedChanged || scopedAction == empty) {
                scopedAction = new HomeScopedAction(vm, scope, 0);
                composer.i0(scopedAction);
            }
            o3.a_2 settingsScopedAction = (o3.a_2) scopedAction;
            boolean settingsAction3Changed = composer.h(vm);
            Object settingsAction3 = composer.N();
            if (settingsAction3Changed || settingsAction3 == empty) {
                settingsAction3 = new HomeViewModelAction(vm, 3);
                composer.i0(settingsAction3);
            }
            o3.c_2 settingsViewModelAction3 = (o3.c_2) settingsAction3;
            o3.a_2 vmReferenceAction = (o3.a_2) vmReference;
            boolean settings19Changed = composer.h(vm);
            Object settings19 = composer.N();
            if (settings19Changed || settings19 == empty) {
                settings19 = new ViewModelCallback(vm, 19);
                composer.i0(settings19);
            }
            o3.a_2 settingsCallback19 = (o3.a_2) settings19;
            Object capturedSetter = composer.N();
            if (capturedSetter == empty) {
                capturedSetter = new StateSetter(backdropCaptured, 7);
                composer.i0(capturedSetter);
            }
            SettingsPanelKt.SettingsPanel(settingsOpen, settingsPage, settingsCallback17, hiddenCount, settingsCallback18,
                    settingsViewModelAction2, settingsScopedAction, settingsViewModelAction3, vmReferenceAction,
                    updateStatus, settingsCallback19, (o3.c_2) capturedSetter, panelShown, composer, 0);
            KidsFocus kidsFocus;
            if (kidsOpen) {
                kidsFocus = (KidsFocus) focus;
            } else {
                kidsFocus = null;
            }
            boolean kidsShown = kidsFocus != null;
            KidsPrompt prompt = kidsFocus != null ? kidsFocus.getPrompt() : null;
            boolean kidsFocusChanged = composer.f(kidsFocus);
            Object kidsConfirm = composer.N();
            if (kidsFocusChanged || kidsConfirm == empty) {
                kidsConfirm = new A.J0_2(5, kidsFocus);
                composer.i0(kidsConfirm);
            }
            o3.a_2 onKidsConfirm = (o3.a_2) kidsConfirm;
            boolean kidsDismissChanged = composer.h(vm);
            Object kidsDismiss = composer.N();
            if (kidsDismissChanged || kidsDismiss == empty) {
                kidsDismiss = new ViewModelCallback(vm, 20);
                composer.i0(kidsDismiss);
            }
            KidsDialogKt.KidsDialog(kidsShown, prompt, onKidsConfirm, (o3.a_2) kidsDismiss, composer, 0);
            AppSheetsKt.NoticeBanner(vm.getNoticeText(),
                    androidx.compose.foundation.layout.a_2.m(boxScope.b(modifierCompanion, M.b_2.j), 0.0F, 24, 0.0F,
                    0.0F, 13), vm.getNoticeIcon(), composer, 0);
            // While ambient shows, art comes from the live wallpaper or the film, depending on the
            // source. Otherwise the aerial playlist source is used, which may be null.
            AmbientKt.AmbientOverlay(vm.isIdleMode(), appList, getCurrentTime(currentTime), vm.getAmbientStyle(),
                    showAmbient ? BackdropManager.isLiveWallpaper() ? new LiveWallpaperArtSource(liveWallpaperState)
                    : new FilmArtSource(filmState) : aerialArtSource != null ? aerialArtSource : null, composer, 0, 0);
            return;
        }
        composer.T();
    }

    public static final void closeAppOptions(AppsViewModel vm, AppOptions options) {
        String folderId;
        Object nextFocus;
        // An options sheet opened inside a folder returns to that folder. Any other case,
        // including null options, returns to Idle.
        if (options != null && (folderId = options.folderId) != null) {
            nextFocus = new FolderOpen(folderId);
        } else {
            nextFocus = Idle.INSTANCE;
        }
        vm.focusArea.setValue(nextFocus);
    }

    public static final boolean isPanelReady(A.l0_2 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isPanelVisible(A.l0_2 state) {
        return (Boolean) state.getValue();
    }

    public static final T.h_2 getBackdropBitmap(A.l0_2 state) {
        return (T.h_2) state.getValue();
    }

    public static final T.h_2 getAerialFrame(A.l0_2 state) {
        return (T.h_2) state.getValue();
    }

    /**
     * A requester is created lazily on first lookup and stored under the key. Every key used,
     * whether on the shelf or in the search in requestFocusAt, adds an entry. Nothing in this file
     * removes entries, so requesters persist for keys that drop off the shelf.
     */
    public static final R.t_2 focusRequesterFor(HashMap focusRequesters, String key) {
        Object requester = focusRequesters.get(key);
        if (requester == null) {
            requester = new R.t_2();
            focusRequesters.put(key, requester);
        }
        return (R.t_2) requester;
    }
}
