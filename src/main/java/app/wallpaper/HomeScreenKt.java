/*
 * Builds the launcher's home screen with Jetpack Compose. HomeScreen reads the view model and
 * remembers the shelf, ambient, aerial and focus state it needs across recompositions. It starts
 * effects keyed on that state, installs back and key handlers, and passes about forty values to
 * HomeContent. layoutShelf takes the same set plus a box scope and draws, in order, the backdrop,
 * the clock and tile grid, the status row, and then the folder, options, widgets, restriction,
 * hidden-apps, settings and PIN overlays. The focusRequesters map and the shelf MutableStates are
 * created once in HomeScreen and shared by every effect and handler that receives them, so all of
 * them agree on which requester and focused key belong to an app.
 */
package app.wallpaper;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;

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
import app.home.OverlayState;
import apps.FolderOpen;
import apps.HiddenApps;
import app.home.Idle;
import app.home.Pin;
import app.home.Route;
import app.home.SettingsCategory;
import app.home.AppScreen;
import app.home.Wallpaper;
import app.home.FocusArea;
import apps.WidgetsFocus;

import backdrop.AerialPlaylist;
import app.wallpaper2.VideoSource;
import backdrop.BackdropKind;
import backdrop.BackdropManager;

import effects.FocusRequestEffect;
import app.aerial.data.MediaActionHandler;
import effects.ViewModelSyncEffect;

import app.launcher.AppEntry;
import app.launcher.AerialTile;
import app.launcher.Folder;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import motion.AnimatableReader;
import motion.BackdropCapture;
import motion.TileOffsetBlock;

import app.tv.settings.SettingsComposables;

import aerial.mitv.NetworkStatus;
import platform.DeviceSupport;
import aerial.mitv.TransformMapper;
import aerial.mitv.StandbyPolicy;

import app.restriction.AppSettings;
import app.restriction.KidsRestrictions;
import app.restriction.LockState;

import app.focus.HomeSettingsComposablesKt;

import theme.Motion;
import theme.ThemeLocals;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.FunctionReferenceImpl;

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
     * Composes the home screen from vm and five callbacks. onLaunch takes two arguments, onOpen,
     * onAppInfo and onUninstall take one, and onStartScreensaver takes none; onStartScreensaver
     * reaches only the back handler and HomeContent. `changed` carries the caller's per-argument
     * change bits, and the untouched value is handed to the restart object at the end.
     */
    public static final void HomeScreen(AppsViewModel vm, Function2 onLaunch, Function1 onOpen, Function1 onAppInfo,
            Function1 onUninstall, Function0 onStartScreensaver, Composer composer, int changed) {
        // Passed as the starting argument when the focused-index and scroll-page holders are first
        // built.
        Integer zero = 0;
        // Opens the restart group that endRestartGroup closes below. Both the execute branch and
        // the skip branch must reach that call so the group stays balanced.
        composer.startRestartGroup(1897415763);
        // Each argument gets its own three-bit slot: vm uses 4 or 2, onLaunch 32 or 16, onOpen 256
        // or 128, onAppInfo 2048 or 1024, and onUninstall 16384 or 8192. The larger value is used
        // when the composer reports a different instance. These are ORed onto the caller's bits,
        // so any bit the caller already set stays set.
        int dirty1 = changed | (composer.changedInstance(vm) ? 4 : 2) | (composer.changedInstance(onLaunch) ? 32 : 16)
                | (composer.changedInstance(onOpen) ? 256 : 128) | (composer.changedInstance(onAppInfo) ? 2048 : 1024)
                | (composer.changedInstance(onUninstall) ? 16384 : 8192);
        // onStartScreensaver takes the next slot: 131072 when its instance changed and 65536 when
        // not. The back-handler rebuild check further down looks for 131072 in this slot.
        int dirty = (composer.changedInstance(onStartScreensaver) ? 131072 : 65536) | dirty1;
        // The mask 0x12493 keeps bit 0 and the lowest bit of each slot (2, 16, 128, 1024, 8192,
        // 65536). It equals 74898 only when all six of those bits are set and bit 0 is clear. For
        // example, a new vm instance puts 4 in place of 2, the masked value no longer matches, and
        // the body runs.
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            // rowApp, when non-null, names the tile drawn as moving and shows the hint overlay
            // further down. Most idle and top-of-shelf checks below also require it to be null.
            List filtered = vm.getVisibleApps();
            OverlayState focus = vm.getFocus();
            String rowApp = vm.rowApp.getValue();
            // reducedMotion picks snap specs in layoutShelf and is a rebuild input for the aerial
            // frame and both emphasis effects, so toggling it replaces those effect objects.
            boolean reducedMotion = composer.consume(ThemeLocals.LocalReducedMotion);
            Density density = (Density) composer.consume(m0.e0_2.h);
            MutableState currentTime = HomeChromeKt.rememberCurrentTime(composer);
            // The CoroutineScope is built on the first composition only and reused afterwards. It
            // goes to the shelf scroll handler, a settings action and HomeContent, so work
            // launched by them shares this one scope.
            Object scopeValue = composer.rememberedValue();
            Object empty = A.o_2.a;
            if (scopeValue == empty) {
                scopeValue = A.b_2.m(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            // Map from app key to FocusRequester, created once and filled lazily by
            // focusRequesterFor. The same instance goes to the sync, restore, back, key, click and
            // pill handlers. Because of that, each of them resolves a key to the same requester
            // the tile for that key is bound to.
            Object requestersValue = composer.rememberedValue();
            if (requestersValue == empty) {
                requestersValue = new HashMap<>();
                composer.updateRememberedValue(requestersValue);
            }
            HashMap focusRequesters = (HashMap) requestersValue;
            Object pillRequesterValue = composer.rememberedValue();
            // Requester for the status pill. It is handed both to FocusSyncEffect and to
            // StatusPill, so the sync effect and the pill work on the same requester.
            FocusRequester pillFocusRequester = (FocusRequester) (pillRequesterValue == empty ? A.k_2.v(composer) : pillRequesterValue);
            Context ctx = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // True when a launcher override or any of the known vendor system components is present
            Object vendorOverlayValue = composer.rememberedValue();
            // Resolved only on the first composition and then cached, so the package-manager
            // lookups do not repeat on later passes. The checks stop at the first hit in a fixed
            // order: the launcher override, a service lookup, two package lookups, and finally a
            // service whose enabled flags are read.
            if (vendorOverlayValue == empty) {
                boolean vendorOverlay;
                if (DeviceSupport.getLauncherOverride(ctx) == null) {
                    Object serviceInfo;
                    // getServiceInfo throws PackageManager.NameNotFoundException when the
                    // component is absent. The catch keeps whatever P.f_2.t returns for the
                    // throwable, and the instanceof Failure branch that follows treats that as
                    // "not present" and moves to the next check.
                    try {
                        serviceInfo = ctx.getPackageManager()
                                .getServiceInfo(new ComponentName("com.coocaa.os.ccosservice",
                                "com.coocaa.os.controlcenter.quicksettings.service.FeatureService"), 0);
                    } catch (Throwable e) {
                        serviceInfo = P.f_2.t(e);
                    }
                    if (serviceInfo instanceof Failure) {
                        int sdkLevel = DeviceSupport.apiLevel;
                        Object systemPackage;
                        try {
                            // A package found here ends the search with true; a thrown lookup
                            // falls through to the next package check.
                            systemPackage = ctx.getPackageManager().getPackageInfo("com.tianci.system", 0);
                        } catch (Throwable e) {
                            systemPackage = P.f_2.t(e);
                        }
                        if (systemPackage instanceof Failure) {
                            int sdkLevelForSource = DeviceSupport.apiLevel;
                            Object sourcePackage;
                            try {
                                sourcePackage = ctx.getPackageManager().getPackageInfo("com.tcl.sourcemananger", 0);
                            } catch (Throwable e) {
                                sourcePackage = P.f_2.t(e);
                            }
                            if (sourcePackage instanceof Failure) {
                                int sdkLevelForSuspension = DeviceSupport.apiLevel;
                                Object dismissEnabled;
                                try {
                                    ServiceInfo dismissService = ctx.getPackageManager()
                                            .getServiceInfo(new ComponentName("com.tcl.suspension",
                                            "com.tcl.suspension.DismissService"), 0);
                                    // This last check counts only when both the service and its
                                    // owning application are enabled. A disabled one yields false,
                                    // while a missing one throws and ends up as the FALSE fallback
                                    // below.
                                    dismissEnabled = dismissService.enabled && dismissService.applicationInfo.enabled;
                                } catch (Throwable e) {
                                    dismissEnabled = P.f_2.t(e);
                                }
                                // Only this final step can produce false; every earlier hit sets
                                // true directly.
                                Boolean fallback = Boolean.FALSE;
                                vendorOverlay = (Boolean) (dismissEnabled instanceof Failure ? fallback : dismissEnabled);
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
                composer.updateRememberedValue(vendorOverlayValue);
            }
            // The cached flag goes to HomeKeyHandler. It is not one of that handler's rebuild
            // inputs, and it keeps its first-composition value for the life of this composition.
            boolean hasVendorOverlay = (Boolean) vendorOverlayValue;
            // Key of the app the shelf treats as focused. The index search below reads it, and
            // FocusSyncEffect, ShelfRestoreEffect, the tile focus callbacks and both pill handlers
            // receive the same holder.
            Object homeAppKeyValue = composer.rememberedValue();
            if (homeAppKeyValue == empty) {
                homeAppKeyValue = A.b_2.t(null);
                composer.updateRememberedValue(homeAppKeyValue);
            }
            MutableState homeAppKey = (MutableState) homeAppKeyValue;
            Object focusTargetValue = composer.rememberedValue();
            if (focusTargetValue == empty) {
                focusTargetValue = A.b_2.t(null);
                composer.updateRememberedValue(focusTargetValue);
            }
            // shelfFocusTarget and shelfFocusedIndex are shared by the focus sync effect, the tile
            // click and long-click handlers and, for the target, the options rename action.
            MutableState shelfFocusTarget = (MutableState) focusTargetValue;
            Object focusedIndexValue = composer.rememberedValue();
            if (focusedIndexValue == empty) {
                focusedIndexValue = A.b_2.t(zero);
                composer.updateRememberedValue(focusedIndexValue);
            }
            MutableState shelfFocusedIndex = (MutableState) focusedIndexValue;
            Object menuOpenValue = composer.rememberedValue();
            if (menuOpenValue == empty) {
                menuOpenValue = A.b_2.t(Boolean.FALSE);
                composer.updateRememberedValue(menuOpenValue);
            }
            // While shelfMenuOpen is true, currentRow below is forced to 0. The key handler, the
            // pill key handler and the pill action receive the same holder.
            MutableState shelfMenuOpen = (MutableState) menuOpenValue;
            Object scrollPageValue = composer.rememberedValue();
            if (scrollPageValue == empty) {
                scrollPageValue = A.b_2.t(zero);
                composer.updateRememberedValue(scrollPageValue);
            }
            // Shared by the sync effect, the restore effect and each tile's focus callback.
            MutableState shelfScrollPage = (MutableState) scrollPageValue;
            // Finds where homeAppKey sits in the visible list. The loop stops at the first entry
            // whose key passes the p3.j_2.a test against the stored key. It yields -1 when the
            // list runs out, which includes an empty list.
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
            // Row of the focused app by integer division. With 5 icons per row and index 7, the
            // row is 7 / 5 = 1. An index of -1 or an open menu gives 0, which the ambient and
            // playlist checks below treat as the top row.
            int currentRow = !((Boolean) shelfMenuOpen.getValue()).booleanValue() && index >= 0 ? index / columns : 0;
            LockState restriction;
            // A lockout is looked up only when kids restrictions are on. The lockout value itself
            // may still be null, and null counts as unrestricted everywhere below.
            if (KidsRestrictions.isEnabled()) {
                restriction = KidsRestrictions.getLockout();
            } else {
                restriction = null;
            }
            Idle idle = Idle.INSTANCE;
            // isIdle needs both the Idle focus and no lockout. Later it gates tile interaction,
            // shelf scrolling and the pill's interactivity.
            boolean isIdle = p3.j_2.a(focus, idle) && restriction == null;
            // ambientProgress is shared by the reveal and reset effects, the wallpaper renderers,
            // the backdrop reader and the ambient test below, where a value above 0.5 keeps
            // ambient mode on.
            Object progressValue = composer.rememberedValue();
            if (progressValue == empty) {
                progressValue = l.d_2.a(0.0F);
                composer.updateRememberedValue(progressValue);
            }
            Animatable ambientProgress = (Animatable) progressValue;
            // One holder for film playback, built once. The Function1 made from it is passed with
            // the same holder to A.b_2.d and rebuilt only when the holder instance changes. Since
            // the holder is itself remembered, that rebuild happens only on the first composition.
            Object filmStateValue = composer.rememberedValue();
            if (filmStateValue == empty) {
                filmStateValue = new PlayerHolder2();
                composer.updateRememberedValue(filmStateValue);
            }
            PlayerHolder2 filmState = (PlayerHolder2) filmStateValue;
            boolean filmStateChanged = composer.changedInstance(filmState);
            Object filmDisposable = composer.rememberedValue();
            if (filmStateChanged || filmDisposable == empty) {
                filmDisposable = new A.I0_2(9, filmState);
                composer.updateRememberedValue(filmDisposable);
            }
            A.b_2.d(filmState, (Function1) filmDisposable, composer);
            // Same arrangement as the film holder, for live-wallpaper playback. The two Function1
            // objects differ only by the 9 or 10 passed alongside their holder.
            Object liveStateValue = composer.rememberedValue();
            if (liveStateValue == empty) {
                liveStateValue = new PlayerHolder();
                composer.updateRememberedValue(liveStateValue);
            }
            PlayerHolder liveWallpaperState = (PlayerHolder) liveStateValue;
            boolean liveStateChanged = composer.changedInstance(liveWallpaperState);
            Object liveDisposable = composer.rememberedValue();
            if (liveStateChanged || liveDisposable == empty) {
                liveDisposable = new A.I0_2(10, liveWallpaperState);
                composer.updateRememberedValue(liveDisposable);
            }
            A.b_2.d(liveWallpaperState, (Function1) liveDisposable, composer);
            // A fresh dismissed holder, built from FALSE, replaces the old one whenever
            // isIdleMode() changes. A dismissal therefore lasts only until idle mode toggles.
            boolean idleModeChanged = composer.changed(vm.isIdleMode());
            Object dismissedValue = composer.rememberedValue();
            if (idleModeChanged || dismissedValue == empty) {
                dismissedValue = A.b_2.t(Boolean.FALSE);
                composer.updateRememberedValue(dismissedValue);
            }
            MutableState ambientDismissed = (MutableState) dismissedValue;
            // The ambient flag is also recomputed only when isIdleMode() changes, so changes in
            // progress, row, focus or rowApp between toggles do not update it. Example: entering
            // idle mode at row 0 with Idle focus and no rowApp sets it true if ambient is
            // supported. Moving down a row later leaves it true until idle mode flips again.
            boolean idleModeChangedForAmbient = composer.changed(vm.isIdleMode());
            Object ambientValue = composer.rememberedValue();
            if (idleModeChangedForAmbient || ambientValue == empty) {
                ambientValue = vm.isIdleMode() && AmbientKt.isAmbientSupported(ctx)
                        && (((Number) ambientProgress.getValue()).floatValue() > 0.5F
                        || currentRow == 0 && p3.j_2.a(focus, idle) && rowApp == null);
                composer.updateRememberedValue(ambientValue);
            }
            Boolean ambientVisibleKey = (Boolean) ambientValue;
            boolean ambientVisible = ambientVisibleKey;
            // Ambient content shows only while the cached flag is set and the user has not
            // dismissed it.
            boolean showAmbient = ambientVisible && !(Boolean) ambientDismissed.getValue();
            // The reveal effect object is rebuilt when the flag, the progress instance or the
            // dismissed holder changes. It is then passed to A.b_2.f with the boxed flag as its
            // key.
            boolean revealChanged = composer.changed(ambientVisible) | composer.changedInstance(ambientProgress) | composer.changed(ambientDismissed);
            Object revealEffect = composer.rememberedValue();
            if (revealChanged || revealEffect == empty) {
                revealEffect = new AmbientRevealEffect(ambientVisible, ambientProgress, ambientDismissed, null, 0);
                composer.updateRememberedValue(revealEffect);
            }
            A.b_2.f(composer, ambientVisibleKey, (o3.e_2) revealEffect);
            // filmStopped heads toward 1 while the film is stopped and toward 0 otherwise. The
            // spec gets 250 when stopping and 900 when resuming, so stopping takes the shorter
            // duration value.
            State filmStopped = l.e_2.b(filmState.isStopped() ? 1.0F : 0.0F,
                    l.d_2.l(filmState.isStopped() ? 250 : 900, 2, Motion.emphasized), "film-stopped", composer, 3072);
            // Like the ambient flag, the playlist is recomputed only when idle mode toggles. It is
            // non-null only in idle mode, at row 0, with Idle focus, no rowApp and backdrop
            // artwork present. Otherwise null leaves both the art source and useAerialVideo's
            // playlist half off.
            boolean idleModeChangedForPlaylist = composer.changed(vm.isIdleMode());
            Object playlistValue = composer.rememberedValue();
            if (idleModeChangedForPlaylist || playlistValue == empty) {
                AerialPlaylist playlist;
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
                composer.updateRememberedValue(playlist);
                playlistValue = playlist;
            }
            AerialPlaylist aerialPlaylist = (AerialPlaylist) playlistValue;
            // Wraps the playlist for the frame effect and the ambient overlay. A null playlist
            // gives a null source, and a new source object is made whenever the playlist changes.
            boolean playlistChanged = composer.changed(aerialPlaylist);
            Object artSourceValue = composer.rememberedValue();
            if (playlistChanged || artSourceValue == empty) {
                AerialArtSource source;
                if (aerialPlaylist != null) {
                    source = new AerialArtSource(aerialPlaylist);
                } else {
                    source = null;
                }
                composer.updateRememberedValue(source);
                artSourceValue = source;
            }
            AerialArtSource aerialArtSource = (AerialArtSource) artSourceValue;
            // aerialFrame holds the frame image handed to the frame effect. layoutShelf reads it
            // through getAerialFrame and passes it to Backdrop.
            Object frameValue = composer.rememberedValue();
            if (frameValue == empty) {
                frameValue = A.b_2.t(null);
                composer.updateRememberedValue(frameValue);
            }
            MutableState aerialFrame = (MutableState) frameValue;
            Object visibilityValue = composer.rememberedValue();
            if (visibilityValue == empty) {
                visibilityValue = l.d_2.a(0.0F);
                composer.updateRememberedValue(visibilityValue);
            }
            Animatable filmVisibility = (Animatable) visibilityValue;
            Object filmFadeValue = composer.rememberedValue();
            if (filmFadeValue == empty) {
                filmFadeValue = l.d_2.a(0.0F);
                composer.updateRememberedValue(filmFadeValue);
            }
            Animatable wallpaperFilmFade = (Animatable) filmFadeValue;
            // The frame effect object is rebuilt when the playlist, either animatable instance,
            // the reduced-motion flag or the art source changes. This way a new playlist always
            // reaches a fresh effect object.
            boolean frameEffectChanged = composer.changed(aerialPlaylist) | composer.changedInstance(wallpaperFilmFade)
                    | composer.changed(reducedMotion) | composer.changedInstance(filmVisibility) | composer.changed(aerialArtSource);
            Object frameEffect = composer.rememberedValue();
            if (frameEffectChanged || frameEffect == empty) {
                frameEffect = new AerialFrameEffect(aerialPlaylist, wallpaperFilmFade, aerialFrame, reducedMotion,
                        filmVisibility, aerialArtSource, null);
                composer.updateRememberedValue(frameEffect);
            }
            A.b_2.f(composer, aerialPlaylist, (o3.e_2) frameEffect);
            // Aerial imagery counts as in use either because ambient content shows or because a
            // playlist exists. Both emphasis effects, the big clock and HomeContent read this
            // flag.
            boolean useAerialVideo = showAmbient || aerialPlaylist != null;
            // Two emphasis animatables share one effect class, told apart by the final argument 0
            // or 1. staticEmphasis feeds the tile, pill, small-clock and backdrop readers;
            // chromeEmphasis feeds only the big clock.
            Object staticEmphasisValue = composer.rememberedValue();
            if (staticEmphasisValue == empty) {
                staticEmphasisValue = l.d_2.a(0.0F);
                composer.updateRememberedValue(staticEmphasisValue);
            }
            Animatable staticEmphasis = (Animatable) staticEmphasisValue;
            Boolean useAerialKey = useAerialVideo;
            boolean staticEffectChanged = composer.changed(reducedMotion) | composer.changedInstance(staticEmphasis) | composer.changed(useAerialVideo);
            Object staticEffect = composer.rememberedValue();
            if (staticEffectChanged || staticEffect == empty) {
                staticEffect = new EmphasisEffect(reducedMotion, staticEmphasis, useAerialVideo, null, 0);
                composer.updateRememberedValue(staticEffect);
            }
            A.b_2.f(composer, useAerialKey, (o3.e_2) staticEffect);
            Object chromeEmphasisValue = composer.rememberedValue();
            if (chromeEmphasisValue == empty) {
                chromeEmphasisValue = l.d_2.a(0.0F);
                composer.updateRememberedValue(chromeEmphasisValue);
            }
            Animatable chromeEmphasis = (Animatable) chromeEmphasisValue;
            Boolean useAerialKeyForChrome = useAerialVideo;
            boolean chromeEffectChanged = composer.changed(reducedMotion) | composer.changedInstance(chromeEmphasis) | composer.changed(useAerialVideo);
            Object chromeEffect = composer.rememberedValue();
            if (chromeEffectChanged || chromeEffect == empty) {
                chromeEffect = new EmphasisEffect(reducedMotion, chromeEmphasis, useAerialVideo, null, 1);
                composer.updateRememberedValue(chromeEffect);
            }
            A.b_2.f(composer, useAerialKeyForChrome, (o3.e_2) chromeEffect);
            // shelfScroll is the shelf's scroll position. The bounds, raise, drag and scroll
            // handlers and every header-fade and offset block read or receive this one animatable.
            Object shelfScrollValue = composer.rememberedValue();
            if (shelfScrollValue == empty) {
                shelfScrollValue = l.d_2.a(0.0F);
                composer.updateRememberedValue(shelfScrollValue);
            }
            Animatable shelfScroll = (Animatable) shelfScrollValue;
            // shelfRaised is shared by the state effect, the back and key handlers, the raise
            // effect and the scroll handler. When true, the status pill follows scrolledPastHeader
            // in layoutShelf.
            Object shelfRaisedValue = composer.rememberedValue();
            if (shelfRaisedValue == empty) {
                shelfRaisedValue = A.b_2.t(Boolean.FALSE);
                composer.updateRememberedValue(shelfRaisedValue);
            }
            MutableState shelfRaised = (MutableState) shelfRaisedValue;
            // latestRowApp goes to the pointer handler. That handler is rebuilt only when this
            // holder or vm changes, not each time rowApp itself does.
            MutableState latestRowApp = A.b_2.z(rowApp, composer);
            Boolean resumeKey = vm.getResumeKey();
            // FocusSyncEffect gets every shelf focus holder and the pill requester. It is rebuilt
            // when vm, focus, the list or the requester map changes, and is passed with the resume
            // key and focus as its two keys.
            boolean syncChanged = composer.changedInstance(vm) | composer.changedInstance(focus) | composer.changedInstance(filtered) | composer.changedInstance(focusRequesters);
            Object syncEffect = composer.rememberedValue();
            if (syncChanged || syncEffect == empty) {
                syncEffect = new FocusSyncEffect(vm, focus, filtered, shelfFocusTarget, homeAppKey, shelfMenuOpen,
                        pillFocusRequester, shelfFocusedIndex, shelfScrollPage, focusRequesters, null);
                composer.updateRememberedValue(syncEffect);
            }
            A.b_2.h(resumeKey, focus, (o3.e_2) syncEffect, composer);
            // Folder sync variant 3, rebuilt on a new focus or vm and keyed on focus plus the
            // current folder-contents map.
            Map folderContents = vm.getFolderContents();
            boolean folderSyncChanged = composer.changedInstance(focus) | composer.changedInstance(vm);
            Object folderSyncEffect = composer.rememberedValue();
            if (folderSyncChanged || folderSyncEffect == empty) {
                folderSyncEffect = new ViewModelSyncEffect(focus, vm, null, 3);
                composer.updateRememberedValue(folderSyncEffect);
            }
            A.b_2.h(focus, folderContents, (o3.e_2) folderSyncEffect, composer);
            // The restore effect gets the list, focus, rowApp, the focused-key and scroll-page
            // holders and the requester map. It is keyed on the visible list alone.
            boolean restoreChanged = composer.changedInstance(filtered) | composer.changedInstance(focus) | composer.changedInstance(focusRequesters) | composer.changed(rowApp);
            Object restoreEffect = composer.rememberedValue();
            if (restoreChanged || restoreEffect == empty) {
                restoreEffect = new ShelfRestoreEffect(filtered, focus, rowApp, homeAppKey, shelfScrollPage,
                        focusRequesters, null);
                composer.updateRememberedValue(restoreEffect);
            }
            A.b_2.f(composer, filtered, (o3.e_2) restoreEffect);
            // Variant 5 of the focus request effect, keyed on rowApp, so a change in the moving
            // app hands the new key and the requester map to a fresh effect.
            boolean rowAppChanged = composer.changed(rowApp) | composer.changedInstance(focusRequesters);
            Object rowAppEffect = composer.rememberedValue();
            if (rowAppChanged || rowAppEffect == empty) {
                rowAppEffect = new FocusRequestEffect(rowApp, focusRequesters, null, 5);
                composer.updateRememberedValue(rowAppEffect);
            }
            A.b_2.f(composer, rowApp, (o3.e_2) rowAppEffect);
            // Window focus, edit mode and the resume key are the three keys for this state effect.
            // It also receives shelfRaised, the list and the requester map.
            Boolean windowFocusedKey = ((androidx.compose.ui.platform.WindowInfo) composer.consume(m0.e0_2.t)).isWindowFocused();
            boolean windowFocused = windowFocusedKey;
            Boolean editMode = vm.editMode.getValue();
            Boolean resumeKeyForState = vm.getResumeKey();
            boolean stateChanged = composer.changed(windowFocused) | composer.changedInstance(vm) | composer.changedInstance(filtered) | composer.changedInstance(focusRequesters);
            Object stateEffect = composer.rememberedValue();
            if (stateChanged || stateEffect == empty) {
                stateEffect = new HomeStateEffect(windowFocused, vm, shelfRaised, filtered, focusRequesters, null);
                composer.updateRememberedValue(stateEffect);
            }
            A.b_2.g(windowFocusedKey, editMode, resumeKeyForState, (o3.e_2) stateEffect, composer);
            // idleAtTop is true only for Idle focus with no app being moved. It is passed
            // alongside the back handler.
            boolean idleAtTop = p3.j_2.a(focus, idle) && rowApp == null;
            boolean backChanged = composer.changedInstance(shelfScroll) | composer.changed(currentRow) | composer.changedInstance(filtered)
                    | composer.changedInstance(focusRequesters) | composer.changed(index) | composer.changed(columns)
                    | (dirty & 0x70000) == 131072;
            Object backHandler = composer.rememberedValue();
            if (backChanged || backHandler == empty) {
                // The handler captures the row, index and column count by value, so any change in
                // them has to rebuild it, which the check above covers.
                ShelfBackHandler handler = new ShelfBackHandler(shelfScroll, currentRow, index, columns,
                        onStartScreensaver, shelfRaised, filtered, focusRequesters);
                composer.updateRememberedValue(handler);
                backHandler = handler;
            }
            P.f_2.a(idleAtTop, (Function0) backHandler, composer, 0);
            // The final term tests onOpen's slot (bits 7 to 9) for 256, the value set when its
            // instance changed.
            boolean keyChanged = composer.changed(rowApp) | composer.changedInstance(vm) | composer.changed(columns) | composer.changedInstance(restriction)
                    | composer.changedInstance(focus) | composer.changed(index) | composer.changedInstance(ctx) | (dirty & 0x380) == 256;
            Object keyHandler = composer.rememberedValue();
            if (keyChanged || keyHandler == empty) {
                // Unlike the other inputs, hasVendorOverlay and the shelfRaised and shelfMenuOpen
                // holders are not rebuild inputs: the flag is fixed after the first composition,
                // and the holders are remembered instances.
                HomeKeyHandler handler = new HomeKeyHandler(rowApp, vm, columns, restriction, focus, index,
                        hasVendorOverlay, ctx, shelfRaised, shelfMenuOpen, onOpen);
                composer.updateRememberedValue(handler);
                keyHandler = handler;
            }
            Function1 onKeyEvent = (Function1) keyHandler;
            // The key handler is attached to the root, and HomeContent receives every value
            // computed above; it is where they reach the box content.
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
            // Nothing this method depends on changed, so the previous output is kept as is.
            composer.skipToGroupEnd();
        }
        // When the composer returns a scope, HomeScreenRestart is registered with the same
        // arguments and the caller's original `changed`, not the dirty flags.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new HomeScreenRestart(vm, onLaunch, onOpen, onAppInfo, onUninstall, onStartScreensaver, changed));
        }
    }

    /**
     * lastIndex is floored at 0, so an empty list gives the range 0..0 instead of 0..-1. When no
     * entry comes back, the call returns without touching the map. Any Throwable thrown while
     * requesting focus is caught and handed to P.f_2.t, so the caller never sees it.
     */
    public static final void requestFocusAt(List apps, HashMap focusRequesters, int index) {
        int lastIndex = apps.size() - 1;
        AppEntry entry = (AppEntry) a3.p_2.s0(j1.g_2.C(index, 0, lastIndex < 0 ? 0 : lastIndex), apps);
        if (entry == null) {
            return;
        }
        try {
            R.t_2.b(focusRequesterFor(focusRequesters, entry.key));
        } catch (Throwable e) {
            P.f_2.t(e);
        }
    }

    /**
     * Casts the time state's value; a state holding something other than LocalDateTime throws
     * ClassCastException here.
     */
    public static final LocalDateTime getCurrentTime(State state) {
        return (LocalDateTime) state.getValue();
    }

    /**
     * Lays out everything inside the home box for one pass. It derives row counts and a remembered
     * CalendarGridLayout from settings and box size, then picks one of three backdrop renderers by
     * source. Next it emits a full-size box holding the backdrop and an offset shelf box with the
     * clock and one Tile per app. The captured-bitmap canvas, veil, status row and overlay panels
     * follow. Only boxScope's change bits are added to `changed` here.
     */
    public static final void layoutShelf(List appList, int columns, int currentRow, Density density,
            boolean reducedMotion, Animatable shelfScroll, OverlayState focus, int focusedIndex, CoroutineScope scope,
            AppsViewModel vm, String rowApp, boolean showAmbient, Animatable ambientProgress, Context ctx,
            PlayerHolder2 filmState, PlayerHolder liveWallpaperState, boolean isIdle, MutableState latestRowApp,
            Function1 onOpen, Function2 onLaunch, Function1 onAppInfo, Function1 onUninstall, LockState restriction,
            Function0 onStartScreensaver, AerialArtSource aerialArtSource, MutableState shelfRaised, State filmStopped,
            Animatable staticEmphasis, Animatable filmVisibility, Animatable wallpaperFilmFade, MutableState aerialFrame,
            Animatable chromeEmphasis, boolean useAerialVideo, State currentTime, HashMap focusRequesters,
            MutableState homeAppKey, MutableState shelfScrollPage, MutableState shelfMenuOpen, MutableState shelfFocusTarget,
            MutableState shelfFocusedIndex, FocusRequester pillFocusRequester,
            HomeBoxScope boxScope, Composer composer, int changed) {
        // Used for a big clock on the right and for the status row at the top corner.
        Alignment topEndAlignment = M.b_2.k;
        // When the caller has not already filled boxScope's slot, it gets 4 for a changed scope or
        // 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= composer.changed(boxScope) ? 4 : 2;
        }
        // 0x13 keeps bits 0, 1 and 4; the pass is skipped only when bits 1 and 4 are set and bit 0
        // is clear, with shouldExecute deciding by bit 0 otherwise.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            // Ceiling division: 11 apps in 5 columns give (11 + 4) / 5 = 3 rows, 10 apps give 2,
            // and an empty list gives 0. columns must be positive, since 0 would throw
            // ArithmeticException.
            int rowCount = (appList.size() + columns - 1) / columns;
            AppSettings settings = AppSettings.INSTANCE;
            // The shelf is compact when the scroll-shelf setting is on or there is at most one
            // row.
            boolean compactShelf = (Boolean) AppSettings.scrollShelf.getValue() || rowCount <= 1;
            // A compact shelf lifts from row 1 on, a full one from row 2. Example: three rows, not
            // compact, focus on row 1 is not lifted and gets liftPx instead; row 2 is lifted.
            boolean shelfLifted = currentRow >= (compactShelf ? 1 : 2);
            // frameMode needs the frame feature and showFrame together. showFrame alone still
            // decides whether frameRect is built further down.
            boolean frameMode = AppSettings.isFrameEnabled() && (Boolean) AppSettings.showFrame.getValue();
            boolean keepAllVisible = (Boolean) AppSettings.keepAllVisible.getValue();
            MutableState frameState = AppSettings.showFrame;
            boolean showFrame = (Boolean) frameState.getValue();
            MutableState bigClockState = AppSettings.bigClock;
            boolean bigClock = (Boolean) bigClockState.getValue();
            boolean clockRight = AppSettings.clockOnRight();
            float maxWidth = boxScope.d();
            float maxHeight = boxScope.c();
            // The layout object is rebuilt when any of nine inputs changes: the two box-scope
            // values, the column count and six flags. Inside the branch the box-scope values are
            // read again for the constructor.
            boolean layoutChanged = composer.changed(maxWidth) | composer.changed(maxHeight) | composer.changed(columns)
                    | composer.changed(compactShelf) | composer.changed(frameMode) | composer.changed(keepAllVisible)
                    | composer.changed(showFrame) | composer.changed(bigClock) | composer.changed(clockRight);
            Object layoutValue = composer.rememberedValue();
            Object empty = A.o_2.a;
            if (layoutChanged || layoutValue == empty) {
                float width = boxScope.d();
                float height = boxScope.c();
                CalendarGridLayout created = new CalendarGridLayout(width, height, columns, compactShelf, frameMode, keepAllVisible,
                        showFrame, bigClock, clockRight);
                composer.updateRememberedValue(created);
                layoutValue = created;
            }
            CalendarGridLayout layout = (CalendarGridLayout) layoutValue;
            float headerHeight = layout.headerHeight();
            float gridTop = layout.gridTop;
            float gridLeft = layout.gridLeft;
            int visibleRows = layout.visibleRows;
            float headerPx = G0.c_2.m(density, headerHeight);
            // When lifted, the target is the offset of row currentRow - (visibleRows - 1);
            // otherwise it is row 0. Example: visibleRows 2 and currentRow 3 ask for rowOffset(2,
            // rowCount).
            float scrollTargetPx = G0.c_2.m(density, layout.rowOffset(shelfLifted ? currentRow - (visibleRows - 1) : 0, rowCount));
            // Only a non-zero row below the lift threshold gets the lift offset. In a full shelf
            // that is row 1; row 0 and lifted rows get 0.
            float liftPx = currentRow > 0 && !shelfLifted ? G0.c_2.m(density, layout.liftOffset()) : 0.0F;
            androidx.compose.animation.core.AnimationSpec liftSpec;
            // Reduced motion swaps the animated spec for SnapSpec, which jumps straight to the
            // target.
            if (reducedMotion) {
                liftSpec = new androidx.compose.animation.core.SnapSpec();
            } else {
                liftSpec = l.d_2.k(1.0F, 280.0F, null, 4);
            }
            State shelfLift = l.e_2.b(liftPx, liftSpec, "shelf-lift", composer, 3072);
            // The scroll limit is the offset of the last row, floored at 0. With no apps,
            // rowOffset gets -1 as its row, and a negative result is clamped like any other.
            float maxScrollPx = G0.c_2.m(density, layout.rowOffset(rowCount - 1, rowCount));
            if (maxScrollPx < 0.0F) {
                maxScrollPx = 0.0F;
            }
            Float maxScrollKey = maxScrollPx;
            boolean boundsChanged = composer.changedInstance(shelfScroll) | composer.changed(maxScrollPx);
            Object boundsEffect = composer.rememberedValue();
            if (boundsChanged || boundsEffect == empty) {
                boundsEffect = new ScrollBoundsEffect(shelfScroll, maxScrollPx, null);
                composer.updateRememberedValue(boundsEffect);
            }
            A.b_2.f(composer, maxScrollKey, (o3.e_2) boundsEffect);
            // The derived "scrolled past header" state reads shelfScroll against headerPx and is
            // rebuilt only when headerPx changes.
            boolean headerChanged = composer.changed(headerPx);
            Object scrolledValue = composer.rememberedValue();
            if (headerChanged || scrolledValue == empty) {
                scrolledValue = A.b_2.o(new HeaderScrolledCheck(shelfScroll, headerPx));
                composer.updateRememberedValue(scrolledValue);
            }
            State scrolledPastHeader = (State) scrolledValue;
            // The raise effect is keyed on the scroll target and the current raised flag, so
            // either a new target row or a raise change re-runs it. It is also rebuilt for reduced
            // motion or a new animatable.
            DecayAnimationSpec decay = k.a0_2.a(composer);
            Float scrollTargetKey = scrollTargetPx;
            Boolean raised = (Boolean) shelfRaised.getValue();
            boolean raiseChanged = composer.changed(reducedMotion) | composer.changedInstance(shelfScroll) | composer.changed(scrollTargetPx);
            Object raiseEffect = composer.rememberedValue();
            if (raiseChanged || raiseEffect == empty) {
                ShelfRaiseEffect effect = new ShelfRaiseEffect(reducedMotion, shelfScroll, scrollTargetPx, shelfRaised, null);
                composer.updateRememberedValue(effect);
                raiseEffect = effect;
            }
            A.b_2.h(scrollTargetKey, raised, (Function2) raiseEffect, composer);
            // folderId comes from an open folder first. When that is absent, it comes from an app
            // options menu opened inside a folder, and otherwise it is null. Example: options for
            // an app at top level give null, which also keeps the frost off.
            boolean inFolder = focus instanceof FolderOpen;
            FolderOpen folderFocus;
            if (inFolder) {
                folderFocus = (FolderOpen) focus;
            } else {
                folderFocus = null;
            }
            String folderId;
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
            // The frost target is on for the hidden-apps sheet and for any focus that yields a
            // folderId, including options opened from inside a folder.
            int frosted = !hiddenAppsOpen && folderId == null ? 0 : 1;
            boolean panelOpen = focus instanceof Route;
            // backdropCaptured is shared by the BackdropCapture draw block and the StateSetter
            // handed to the settings screen.
            Object capturedValue = composer.rememberedValue();
            if (capturedValue == empty) {
                capturedValue = A.b_2.t(Boolean.FALSE);
                composer.updateRememberedValue(capturedValue);
            }
            MutableState backdropCaptured = (MutableState) capturedValue;
            Object panelVisibleValue = composer.rememberedValue();
            if (panelVisibleValue == empty) {
                panelVisibleValue = A.b_2.t(Boolean.FALSE);
                composer.updateRememberedValue(panelVisibleValue);
            }
            MutableState panelVisible = (MutableState) panelVisibleValue;
            // Frost and veil each animate between 0 and 1 with the same 320 spec; the frost layer
            // block and BackdropVeil read them.
            float frostTarget = frosted != 0 ? 1.0F : 0.0F;
            State frostAlpha = l.e_2.b(frostTarget, l.d_2.l(320, 2, Motion.standard()), "backdrop-frost", composer, 3120);
            float veilTarget = panelOpen ? 1.0F : 0.0F;
            State veilAlpha = l.e_2.b(veilTarget, l.d_2.l(320, 2, Motion.standard()), "backdrop-veil", composer, 3120);
            androidx.compose.ui.graphics.layer.GraphicsLayer graphicsLayer = T.C_2.a(composer);
            Object bitmapValue = composer.rememberedValue();
            if (bitmapValue == empty) {
                bitmapValue = A.b_2.t(null);
                composer.updateRememberedValue(bitmapValue);
            }
            // backdropBitmap is shared by the capture effect, the frost layer block and the canvas
            // drawn after the shelf when it holds an image.
            MutableState backdropBitmap = (MutableState) bitmapValue;
            Boolean panelKey = panelOpen;
            // The capture effect is rebuilt for a change in panelOpen or a new graphics layer and
            // keyed on panelOpen, so opening or closing a settings panel hands it the current
            // state.
            boolean captureChanged = composer.changed(panelOpen) | composer.changedInstance(graphicsLayer);
            Object captureEffect = composer.rememberedValue();
            if (captureChanged || captureEffect == empty) {
                captureEffect = new HomeStateEffect(panelOpen, backdropBitmap, graphicsLayer, null);
                composer.updateRememberedValue(captureEffect);
            }
            A.b_2.f(composer, panelKey, (o3.e_2) captureEffect);
            // The focused index picks an entry; out of range, the entry comes from a3.p_2.r0 on
            // the list instead. It is used only for backdrop artwork fallback.
            AppEntry entryAtFocus = (AppEntry) a3.p_2.s0(focusedIndex, appList);
            AppEntry focusedEntry = entryAtFocus == null ? (AppEntry) a3.p_2.r0(appList) : entryAtFocus;
            boolean scrollHandlerChanged = composer.changedInstance(scope) | composer.changedInstance(shelfScroll);
            Object scrollHandlerValue = composer.rememberedValue();
            if (scrollHandlerChanged || scrollHandlerValue == empty) {
                // The scroll handler captures scope, shelfRaised and shelfScroll. The resulting
                // scrollable state is used only by the modifier built below.
                scrollHandlerValue = new ShelfScrollHandler(scope, shelfRaised, shelfScroll, 4);
                composer.updateRememberedValue(scrollHandlerValue);
            }
            androidx.compose.foundation.gestures.DraggableState scrollableState = o.E_2.b((Function1) scrollHandlerValue, composer);
            boolean homeVisible = vm.isHomeVisible();
            MutableState hiddenApps = vm.hiddenApps;
            Idle idle = Idle.INSTANCE;
            // The static wallpaper counts as active only on a visible, non-dragging home with Idle
            // focus, outside idle mode, not scrolled past the header, not lifted and with no
            // moving app.
            boolean wallpaperActive = homeVisible && !vm.isDragging() && p3.j_2.a(focus, idle) && !vm.isIdleMode()
                    && !(Boolean) scrolledPastHeader.getValue() && !shelfLifted && rowApp == null;
            BackdropManager backdrop = BackdropManager.INSTANCE;
            String wallpaperUrl = BackdropManager.getWallpaperUrl();
            // && binds tighter than ||, so app options dim the wallpaper only when they were not
            // opened from a folder.
            boolean dimWallpaper = p3.j_2.a(focus, idle) || panelOpen
                    || focus instanceof Wallpaper || focus instanceof AppOptions && ((AppOptions) focus).folderId == null;
            // Three backdrop renderers, tried in order: the live aerial source, another live
            // wallpaper, or a still image when a URL exists. Each branch opens and closes its own
            // replace group.
            if (p3.j_2.a(BackdropManager.getSourceId(), "aerial:live")) {
                composer.startReplaceGroup(-568440973);
                // Video shows on a visible home outside idle mode, or in idle mode while ambient
                // content is showing. The fallback is used in idle mode without ambient when the
                // kind is Aerial and D0.b_2.h(ctx) is false.
                boolean showVideo = vm.isHomeVisible() && (!vm.isIdleMode() || showAmbient);
                boolean keepPlaying = showAmbient && vm.isHomeVisible();
                boolean awayFromIdle = !p3.j_2.a(focus, idle);
                boolean showFallback = vm.isIdleMode() && !showAmbient
                        && (BackdropManager.getKind() == BackdropKind.Aerial && !D0.b_2.h(ctx));
                boolean vmChanged = composer.changedInstance(vm);
                Object onFinished = composer.rememberedValue();
                if (vmChanged || onFinished == empty) {
                    onFinished = new ViewModelCallback(vm, 11);
                    composer.updateRememberedValue(onFinished);
                }
                WallpaperKt.WallpaperContent(wallpaperActive, showVideo, ambientProgress, keepPlaying, dimWallpaper,
                        awayFromIdle, showFallback, (o3.a_2) onFinished, filmState, composer, 512);
                composer.endReplaceGroup();
            } else if (BackdropManager.isLiveWallpaper()) {
                composer.startReplaceGroup(-475809031);
                // Keying this group by source id gives each live source its own group identity, so
                // a change of source does not reuse the previous source's group.
                composer.startMovableGroup(-568401841, BackdropManager.getSourceId());
                VideoWallpaperHelper.drawWallpaper(wallpaperActive, vm.isHomeVisible() && (!vm.isIdleMode() || showAmbient),
                        showAmbient && vm.isHomeVisible(), liveWallpaperState, dimWallpaper,
                        vm.liveWallpaper.isPlaying(), ambientProgress, !vm.isHomeVisible(), composer, 2097152);
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                if (wallpaperUrl != null) {
                    composer.startReplaceGroup(-568385531);
                    HomeOverlaysKt.WallpaperImage(wallpaperUrl, vm.showsWallpaper() && !vm.isIdleMode(),
                            ambientProgress, composer, 512);
                } else {
                    composer.startReplaceGroup(-475809031);
                }
                composer.endReplaceGroup();
            }
            Modifier fillMax = androidx.compose.foundation.layout.a_2.b();
            // Dragging the shelf is enabled only while idle and when there is more than one row.
            boolean scrollEnabled = isIdle && rowCount > 1;
            boolean dragChanged = composer.changed(reducedMotion) | composer.changedInstance(shelfScroll) | composer.changedInstance(decay);
            Object dragHandler = composer.rememberedValue();
            if (dragChanged || dragHandler == empty) {
                dragHandler = new ShelfDragHandler(reducedMotion, shelfScroll, decay, null);
                composer.updateRememberedValue(dragHandler);
            }
            Modifier scrollableModifier = o.E_2.a(fillMax, scrollableState, scrollEnabled, (Function3) dragHandler);
            boolean pointerChanged = composer.changed(latestRowApp) | composer.changedInstance(vm);
            // The pointer handler is rebuilt when latestRowApp or vm changes and is attached on
            // top of the scrollable modifier.
            Object pointerValue = composer.rememberedValue();
            if (pointerChanged || pointerValue == empty) {
                pointerValue = new HomePointerHandler(vm, latestRowApp, 1);
                composer.updateRememberedValue(pointerValue);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) pointerValue;
            Modifier pointerModifier = f0.z_2.a(scrollableModifier, Z2.o_2.a, handler);
            boolean frostChanged = composer.changed(frostAlpha);
            Object frostLayer = composer.rememberedValue();
            if (frostChanged || frostLayer == empty) {
                // The frost block reads the frost alpha state and the captured bitmap holder; a
                // new frost state instance rebuilds it.
                frostLayer = new A.K0_2(frostAlpha, 6, backdropBitmap);
                composer.updateRememberedValue(frostLayer);
            }
            Modifier frostModifier = androidx.compose.ui.graphics.a_2.a(pointerModifier, (Function1) frostLayer);
            boolean drawChanged = composer.changed(panelOpen) | composer.changedInstance(graphicsLayer);
            Object drawBlock = composer.rememberedValue();
            if (drawChanged || drawBlock == empty) {
                // BackdropCapture gets panelOpen, the graphics layer and the captured flag, and is
                // rebuilt when panelOpen or the layer changes.
                drawBlock = new BackdropCapture(panelOpen, graphicsLayer, backdropCaptured);
                composer.updateRememberedValue(drawBlock);
            }
            Modifier backdropModifier = androidx.compose.ui.draw.a_2.c(frostModifier, (Function1) drawBlock);
            Alignment topStartAlignment = M.b_2.i;
            MeasurePolicy boxPolicy = r.l_2.d(topStartAlignment);
            int compositeKey = A.k_2.u(A.b_2.p(composer));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = a.a_2.I(composer, backdropModifier);
            l0.w_2 nodeFactory = l0.e_2.a();
            // A node is emitted only after the applier check passes; otherwise A.b_2.r runs and a
            // null is thrown.
            if (!A.k_2.K(composer.getApplier())) {
                A.b_2.r();
                throw null;
            }
            // This outer box node stays open through the backdrop and the shelf box; the first of
            // the two endNode calls after the tile loop closes the shelf box and the second closes
            // this one.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            A.b_2.A(composer, boxPolicy, l0.e_2.c());
            A.b_2.A(composer, localMap, l0.e_2.e());
            l0.d_2 setCompositeKey = l0.e_2.b();
            // The composite key is written on insert, or when the remembered value differs from
            // compositeKey.
            if (composer.getInserting() || !p3.j_2.a(composer.rememberedValue(), compositeKey)) {
                A.k_2.H(compositeKey, composer, compositeKey, setCompositeKey);
            }
            A.b_2.A(composer, materialized, l0.e_2.d());
            // Bounds of the frame drawn around the visible rows, in pixels
            Rect frameRect;
            // The frame is built only with at least one app and showFrame on. Its right edge is
            // gridLeft + stride × (columns − 1) + tileWidth + insetX. Example: gridLeft 40, stride
            // 200, 5 columns, tileWidth 180, insetX 10 gives 1030 before density conversion. A
            // single visible row adds no row gap at the bottom.
            if (!appList.isEmpty() && (Boolean) frameState.getValue()) {
                float rowGap = visibleRows > 1 ? layout.rowGap() : 0;
                float insetX = HomeChromeKt.FrameInsetX;
                float frameLeft = G0.c_2.m(density, gridLeft - insetX);
                float insetY = HomeChromeKt.FrameInsetY;
                float frameTop = G0.c_2.m(density, gridTop - insetY);
                float stride = layout.columnStride();
                float frameRight = G0.c_2.m(density, layout.tileWidth + (stride * (columns - 1) + gridLeft) + insetX);
                float bottomBase = layout.tileHeight + gridTop + insetY;
                float frameBottom = G0.c_2.m(density, layout.rowsHeight() + bottomBase + rowGap);
                frameRect = new Rect(frameLeft, frameTop, frameRight, frameBottom);
            } else {
                frameRect = null;
            }
            // The reset effect is keyed on the backdrop source id, so switching sources hands
            // ambientProgress to a fresh run.
            String sourceId = BackdropManager.getSourceId();
            boolean progressChanged = composer.changedInstance(ambientProgress);
            Object resetEffect = composer.rememberedValue();
            if (progressChanged || resetEffect == empty) {
                resetEffect = new AmbientResetEffect(ambientProgress, null, 0);
                composer.updateRememberedValue(resetEffect);
            }
            A.b_2.f(composer, sourceId, (o3.e_2) resetEffect);
            // The artwork source URL is recomputed only when the artwork image changes. It stays
            // null when no source pair exists.
            boolean artworkChanged = composer.changed(BackdropManager.getArtwork());
            Object artworkUrlValue = composer.rememberedValue();
            if (artworkChanged || artworkUrlValue == empty) {
                Pair artworkSource = BackdropManager.getArtworkSource();
                String sourceUrl;
                if (artworkSource != null) {
                    sourceUrl = (String) artworkSource.getFirst();
                } else {
                    sourceUrl = null;
                }
                composer.updateRememberedValue(sourceUrl);
                artworkUrlValue = sourceUrl;
            }
            String artworkUrl = (String) artworkUrlValue;
            String aerialUrl;
            // An aerial URL exists only for the live aerial source: the current video's URL, or
            // the artwork URL when there is no video or it has no URL.
            if (p3.j_2.a(BackdropManager.getSourceId(), "aerial:live")) {
                VideoSource currentVideo = filmState.getCurrentVideo();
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
            // The preload effect is keyed on aerialUrl, so each new URL, or a change to null, gets
            // its own effect.
            boolean aerialUrlChanged = composer.changed(aerialUrl);
            Object preloadEffect = composer.rememberedValue();
            if (aerialUrlChanged || preloadEffect == empty) {
                preloadEffect = new AerialPreloadEffect(aerialUrl, null, 0);
                composer.updateRememberedValue(preloadEffect);
            }
            A.b_2.f(composer, aerialUrl, (o3.e_2) preloadEffect);
            // A cached still is used only when it was stored for the current aerialUrl; a still
            // for any other URL is ignored.
            Pair cachedFrame = (Pair) BackdropManager.aerialFrameCache.getValue();
            ImageBitmap aerialStill;
            if (cachedFrame != null) {
                if (!p3.j_2.a(cachedFrame.getFirst(), aerialUrl)) {
                    cachedFrame = null;
                }
                if (cachedFrame != null) {
                    aerialStill = (ImageBitmap) cachedFrame.getSecond();
                } else {
                    aerialStill = null;
                }
            } else {
                aerialStill = null;
            }
            // Backdrop artwork wins; without it, the focused entry's tile artwork image is used,
            // and a missing entry or artwork leaves null.
            ImageBitmap backdropImage = BackdropManager.getArtwork();
            if (backdropImage == null) {
                if (focusedEntry != null) {
                    AerialTile artwork = focusedEntry.getArtwork();
                    if (artwork != null) {
                        backdropImage = artwork.getImage();
                    } else {
                        backdropImage = null;
                    }
                } else {
                    backdropImage = null;
                }
            }
            ImageBitmap fallbackArtwork = BackdropManager.getFallbackArtwork();
            // The fallback artwork is passed as a secondary image only when primary artwork
            // exists.
            ImageBitmap secondaryImage = BackdropManager.getArtwork() != null ? fallbackArtwork : null;
            boolean scrollReaderChanged = composer.changedInstance(shelfScroll);
            Object scrollReader = composer.rememberedValue();
            if (scrollReaderChanged || scrollReader == empty) {
                // Each reader wraps one animatable or state for Backdrop and is rebuilt only when
                // that source instance changes; the trailing number tells the reader variants
                // apart.
                scrollReader = new AnimatableReader(shelfScroll, 4);
                composer.updateRememberedValue(scrollReader);
            }
            o3.a_2 readScroll = (o3.a_2) scrollReader;
            boolean progressReaderChanged = composer.changedInstance(ambientProgress);
            Object progressReader = composer.rememberedValue();
            if (progressReaderChanged || progressReader == empty) {
                progressReader = new AnimatableReader(ambientProgress, 5);
                composer.updateRememberedValue(progressReader);
            }
            o3.a_2 readAmbientProgress = (o3.a_2) progressReader;
            boolean hasWallpaper = wallpaperUrl != null;
            boolean stoppedChanged = composer.changed(filmStopped);
            Object stoppedReader = composer.rememberedValue();
            if (stoppedChanged || stoppedReader == empty) {
                stoppedReader = new StateFloatGetter(filmStopped, 4);
                composer.updateRememberedValue(stoppedReader);
            }
            o3.a_2 readFilmStopped = (o3.a_2) stoppedReader;
            boolean staticReaderChanged = composer.changedInstance(staticEmphasis);
            Object staticReader = composer.rememberedValue();
            if (staticReaderChanged || staticReader == empty) {
                staticReader = new AnimatableReader(staticEmphasis, 6);
                composer.updateRememberedValue(staticReader);
            }
            o3.a_2 readStaticEmphasis = (o3.a_2) staticReader;
            // Previous artwork, or the fallback when none is stored, is passed only during a
            // crossfade with primary artwork present; otherwise null.
            ImageBitmap previousArtwork = BackdropManager.previousArtwork.getValue();
            if (previousArtwork == null) {
                previousArtwork = BackdropManager.getFallbackArtwork();
            }
            if (!BackdropManager.isCrossfading(backdrop) || BackdropManager.getArtwork() == null) {
                previousArtwork = null;
            }
            ImageBitmap frameImage = getAerialFrame(aerialFrame);
            boolean visibilityReaderChanged = composer.changedInstance(filmVisibility);
            Object visibilityReader = composer.rememberedValue();
            if (visibilityReaderChanged || visibilityReader == empty) {
                visibilityReader = new AnimatableReader(filmVisibility, 7);
                composer.updateRememberedValue(visibilityReader);
            }
            o3.a_2 readFilmVisibility = (o3.a_2) visibilityReader;
            boolean filmFadeReaderChanged = composer.changedInstance(wallpaperFilmFade);
            Object filmFadeReader = composer.rememberedValue();
            if (filmFadeReaderChanged || filmFadeReader == empty) {
                filmFadeReader = new AnimatableReader(wallpaperFilmFade, 8);
                composer.updateRememberedValue(filmFadeReader);
            }
            o3.a_2 readWallpaperFilmFade = (o3.a_2) filmFadeReader;
            boolean liftReaderChanged = composer.changed(shelfLift);
            Object liftReader = composer.rememberedValue();
            if (liftReaderChanged || liftReader == empty) {
                liftReader = new StateFloatGetter(shelfLift, 1);
                composer.updateRememberedValue(liftReader);
            }
            // The final flag marks the live aerial source with no matching still, and aerialStill
            // is passed alongside it.
            HomeChromeKt.Backdrop(backdropImage, secondaryImage, frameRect, readScroll, headerPx, readAmbientProgress,
                    hasWallpaper, readFilmStopped, readStaticEmphasis, previousArtwork, frameImage, readFilmVisibility,
                    readWallpaperFilmFade, (Function0) liftReader, BackdropManager.getSourceId(),
                    p3.j_2.a(BackdropManager.getSourceId(), "aerial:live") && aerialStill == null, aerialStill, composer, 0);
            Modifier shelfFill = androidx.compose.foundation.layout.a_2.b();
            boolean offsetChanged = composer.changedInstance(shelfScroll);
            Object offsetBlock = composer.rememberedValue();
            if (offsetChanged || offsetBlock == empty) {
                offsetBlock = new ShelfOffsetBlock(shelfScroll, 0);
                composer.updateRememberedValue(offsetBlock);
            }
            // The shelf box is offset by a block reading shelfScroll, so scrolling moves the clock
            // and tiles together.
            Modifier shelfModifier = androidx.compose.foundation.layout.a_2.g(shelfFill, (Function1) offsetBlock);
            MeasurePolicy shelfPolicy = r.l_2.d(topStartAlignment);
            int shelfKey = A.k_2.u(A.b_2.p(composer));
            CompositionLocalMap shelfLocals = composer.getCurrentCompositionLocalMap();
            Modifier shelfMaterialized = a.a_2.I(composer, shelfModifier);
            l0.w_2 shelfFactory = l0.e_2.a();
            if (!A.k_2.K(composer.getApplier())) {
                A.b_2.r();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(shelfFactory);
            } else {
                composer.useNode();
            }
            A.b_2.A(composer, shelfPolicy, l0.e_2.c());
            A.b_2.A(composer, shelfLocals, l0.e_2.e());
            l0.d_2 setShelfKey = l0.e_2.b();
            if (composer.getInserting() || !p3.j_2.a(composer.rememberedValue(), shelfKey)) {
                A.k_2.H(shelfKey, composer, shelfKey, setShelfKey);
            }
            A.b_2.A(composer, shelfMaterialized, l0.e_2.d());
            // Clock placement has three cases. With the big clock on, it is drawn here on the
            // chosen side. A small left clock is drawn here as well. A small right clock is drawn
            // later in the status row, so this branch then emits only an empty group.
            boolean clockOnRight = AppSettings.clockOnRight();
            boolean showBigClock = (Boolean) bigClockState.getValue();
            Modifier modifierCompanion = M.j_2.a;
            if (showBigClock) {
                composer.startReplaceGroup(-1873316024);
                LocalDateTime time = getCurrentTime(currentTime);
                Modifier clockTag = a.a_2.t(modifierCompanion, "clock");
                Alignment clockAlignment = clockOnRight ? topEndAlignment : topStartAlignment;
                // The big clock is aligned left or right, padded by gridLeft horizontally and
                // clockTopPadding from the layout at the top, then faded by the header block.
                Modifier clockModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.b_2.a.b(clockTag,
                        clockAlignment), gridLeft), 0.0F, layout.clockTopPadding(), 0.0F, 0.0F, 13);
                boolean fadeChanged = composer.changedInstance(shelfScroll) | composer.changed(headerPx);
                Object fadeBlock = composer.rememberedValue();
                if (fadeChanged || fadeBlock == empty) {
                    fadeBlock = new HeaderFadeBlock(shelfScroll, headerPx, 0);
                    composer.updateRememberedValue(fadeBlock);
                }
                Modifier fadedClock = androidx.compose.ui.graphics.a_2.a(clockModifier, (Function1) fadeBlock);
                boolean idleMode = vm.isIdleMode();
                boolean chromeReaderChanged = composer.changedInstance(chromeEmphasis);
                Object chromeReader = composer.rememberedValue();
                if (chromeReaderChanged || chromeReader == empty) {
                    chromeReader = new AnimatableReader(chromeEmphasis, 1);
                    composer.updateRememberedValue(chromeReader);
                }
                HomeChromeKt.BigClock(time, fadedClock, clockOnRight, (Function0) chromeReader, idleMode, useAerialVideo,
                        composer, 0, 0);
                composer.endReplaceGroup();
            } else {
                if (!clockOnRight) {
                    composer.startReplaceGroup(-1872222840);
                    LocalDateTime time = getCurrentTime(currentTime);
                    Modifier clockModifier = androidx.compose.foundation.layout.a_2.m(a.a_2.t(modifierCompanion, "clock"),
                            layout.gridLeft, 28, 0.0F, 0.0F, 12);
                    boolean fadeChanged = composer.changedInstance(shelfScroll) | composer.changed(headerPx);
                    Object fadeBlock = composer.rememberedValue();
                    if (fadeChanged || fadeBlock == empty) {
                        fadeBlock = new HeaderFadeBlock(shelfScroll, headerPx, 1);
                        composer.updateRememberedValue(fadeBlock);
                    }
                    Modifier fadedClock = androidx.compose.ui.graphics.a_2.a(clockModifier, (Function1) fadeBlock);
                    boolean emphasisReaderChanged = composer.changedInstance(staticEmphasis);
                    Object emphasisReader = composer.rememberedValue();
                    if (emphasisReaderChanged || emphasisReader == empty) {
                        emphasisReader = new AnimatableReader(staticEmphasis, 2);
                        composer.updateRememberedValue(emphasisReader);
                    }
                    HomeChromeKt.Clock(time, fadedClock, (Function0) emphasisReader, vm.isIdleMode(), composer, 0);
                } else {
                    composer.startReplaceGroup(-1914655795);
                }
                composer.endReplaceGroup();
            }
            // Tiles from this index on fade out with the header as the shelf scrolls
            int fadeFromIndex;
            // The fade threshold depends on the shelf mode. With 5 columns, a full shelf fades
            // from index 10 and a compact one from 5. Keeping all visible sets Integer.MAX_VALUE,
            // so no tile index reaches the threshold.
            if (!compactShelf) {
                fadeFromIndex = columns * 2;
            } else if (!keepAllVisible) {
                fadeFromIndex = columns;
            } else {
                fadeFromIndex = Integer.MAX_VALUE;
            }
            composer.startReplaceGroup(-891640351);
            Iterator iterator = appList.iterator();
            int tileIndex = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = tileIndex + 1;
                // tileIndex can go negative only after int overflow; in that case P.f_2.a0 runs
                // and a null is thrown.
                if (tileIndex < 0) {
                    P.f_2.a0();
                    throw null;
                }
                AppEntry entry = (AppEntry) next;
                // Each tile's group is keyed by its app key, so a tile's remembered values follow
                // its app when the list is reordered.
                composer.startMovableGroup(-1855742974, entry.getKey());
                // The position uses the unlifted layout while the shelf is not lifted.
                Pair position = layout.tilePosition(tileIndex, !shelfLifted);
                float tileX = G0.f_2.value(position.getFirst());
                float tileY = G0.f_2.value(position.getSecond());
                int tileXPx = G0.c_2.z(density, tileX);
                // Both pixel coordinates are packed into one long: x in the high 32 bits, y in the
                // low 32 bits. Masking y with 0xffffffffL stops a negative y from sign-extending
                // into x. Example: x 100 and y 50 pack to (100L << 32) | 50.
                State tileOffset = l.e_2.c(G0.c_2.z(density, tileY) & 0xffffffffL | (long) tileXPx << 32,
                        l.d_2.k(0.86F, 400.0F, null, 4), composer);
                boolean emphasisChanged = composer.changedInstance(staticEmphasis) | composer.changed(tileIndex) | composer.changed(columns);
                Object emphasisValue = composer.rememberedValue();
                if (emphasisChanged || emphasisValue == empty) {
                    // The tile's emphasis getter captures its index and the column count, so it is
                    // rebuilt when either changes.
                    emphasisValue = new TileEmphasisGetter(staticEmphasis, tileIndex, columns);
                    composer.updateRememberedValue(emphasisValue);
                }
                o3.a_2 tileEmphasis = (o3.a_2) emphasisValue;
                float tileWidth = layout.tileWidth;
                float tileHeight = layout.tileHeight;
                // Fetches this tile's requester from the shared map, creating it on first use, so
                // effects and handlers that look up the same key reach this tile.
                FocusRequester requester = focusRequesterFor(focusRequesters, entry.getKey());
                boolean isMoving = p3.j_2.a(rowApp, entry.getKey());
                boolean alphaChanged = composer.changed(tileEmphasis);
                Object alphaValue = composer.rememberedValue();
                if (alphaChanged || alphaValue == empty) {
                    alphaValue = new TileAlphaGetter(tileEmphasis, 0);
                    composer.updateRememberedValue(alphaValue);
                }
                o3.a_2 tileAlpha = (o3.a_2) alphaValue;
                boolean focusedChanged = composer.changedInstance(entry) | composer.changed(tileIndex);
                Object focusedValue = composer.rememberedValue();
                if (focusedChanged || focusedValue == empty) {
                    // The focus callback captures the entry, its index and the focused-key,
                    // scroll-page and menu holders.
                    focusedValue = new TileFocusedHandler(entry, tileIndex, homeAppKey, shelfScrollPage, shelfMenuOpen);
                    composer.updateRememberedValue(focusedValue);
                }
                o3.a_2 onTileFocused = (o3.a_2) focusedValue;
                boolean clickChanged = composer.changed(rowApp) | composer.changedInstance(entry) | composer.changed(onLaunch) | composer.changed(tileIndex)
                        | composer.changedInstance(vm) | composer.changedInstance(appList) | composer.changedInstance(focusRequesters);
                Object clickValue = composer.rememberedValue();
                if (clickChanged || clickValue == empty) {
                    // The click handler is rebuilt for any change in rowApp, entry, onLaunch,
                    // index, vm, list or requester map, since it captures all of them.
                    clickValue = new TileClickHandler(rowApp, entry, onLaunch, tileIndex, vm, appList, shelfFocusTarget,
                            shelfFocusedIndex, focusRequesters);
                    composer.updateRememberedValue(clickValue);
                }
                o3.c_2 onTileClick = (o3.c_2) clickValue;
                boolean longClickChanged = composer.changed(rowApp) | composer.changedInstance(vm) | composer.changedInstance(entry) | composer.changed(tileIndex);
                Object longClickValue = composer.rememberedValue();
                if (longClickChanged || longClickValue == empty) {
                    TileLongClickHandler longClick = new TileLongClickHandler(rowApp, vm, entry, tileIndex,
                            shelfFocusTarget, shelfFocusedIndex);
                    composer.updateRememberedValue(longClick);
                    longClickValue = longClick;
                }
                Function1 onTileLongClick = (Function1) longClickValue;
                Modifier tilesTag = a.a_2.t(modifierCompanion, "tiles");
                boolean offsetBlockChanged = composer.changed(tileOffset) | composer.changed(shelfLift);
                Object tileOffsetBlock = composer.rememberedValue();
                if (offsetBlockChanged || tileOffsetBlock == empty) {
                    tileOffsetBlock = new A.K0_2(tileOffset, 5, shelfLift);
                    composer.updateRememberedValue(tileOffsetBlock);
                }
                Modifier placedTile = androidx.compose.foundation.layout.a_2.g(tilesTag, (Function1) tileOffsetBlock);
                boolean alphaOffsetChanged = composer.changed(tileEmphasis);
                Object alphaOffsetBlock = composer.rememberedValue();
                if (alphaOffsetChanged || alphaOffsetBlock == empty) {
                    alphaOffsetBlock = new TileOffsetBlock(tileEmphasis, 2);
                    composer.updateRememberedValue(alphaOffsetBlock);
                }
                Modifier shiftedTile = androidx.compose.foundation.layout.a_2.g(placedTile, (Function1) alphaOffsetBlock);
                Modifier fadeModifier;
                // Tiles at or past the threshold get a header fade block; the rest use the plain
                // modifier, each branch in its own replace group.
                if (tileIndex >= fadeFromIndex) {
                    composer.startReplaceGroup(-1855626913);
                    boolean headerFadeChanged = composer.changedInstance(shelfScroll) | composer.changed(headerPx);
                    Object headerFade = composer.rememberedValue();
                    if (headerFadeChanged || headerFade == empty) {
                        headerFade = new HeaderFadeBlock(shelfScroll, headerPx, 2);
                        composer.updateRememberedValue(headerFade);
                    }
                    fadeModifier = androidx.compose.ui.graphics.a_2.a(modifierCompanion, (Function1) headerFade);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1855615677);
                    composer.endReplaceGroup();
                    fadeModifier = modifierCompanion;
                }
                Modifier tileModifier = shiftedTile.then(fadeModifier);
                // A tile ends a row when it sits in the last column or when tileIndex equals
                // P.f_2.E(appList). With 5 columns, indices 4 and 9 meet the first condition.
                boolean rowEnd = tileIndex % columns == columns - 1 || tileIndex == P.f_2.E(appList);
                // With 2 visible rows and 5 columns, indices 0 to 9 are inside the frame. Those
                // tiles get false here unless frameMode is on, and true for the final flag when a
                // frame exists.
                boolean outsideFrame = frameRect == null || tileIndex >= visibleRows * columns || frameMode;
                TileComponents.Tile(entry, tileWidth, tileHeight, requester, isIdle, isMoving, tileAlpha, onTileFocused,
                        onTileClick, onTileLongClick, tileModifier, rowEnd, outsideFrame,
                        frameRect != null && tileIndex < visibleRows * columns, composer, 0, 0);
                composer.endReplaceGroup();
                tileIndex = nextIndex;
            }
            composer.endReplaceGroup();
            composer.endNode();
            composer.endNode();
            // When the bitmap holder has an image, a full-size canvas draws it after both boxes
            // close; otherwise an empty group is emitted.
            ImageBitmap capturedBitmap = getBackdropBitmap(backdropBitmap);
            if (capturedBitmap == null) {
                composer.startReplaceGroup(-427561066);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-427561065);
                Modifier canvasModifier = androidx.compose.foundation.layout.a_2.b();
                boolean bitmapChanged = composer.changedInstance(capturedBitmap);
                Object drawer = composer.rememberedValue();
                if (bitmapChanged || drawer == empty) {
                    drawer = new BitmapDrawer(capturedBitmap, 1);
                    composer.updateRememberedValue(drawer);
                }
                j1.g_2.f(canvasModifier, (o3.c_2) drawer, composer, 6);
                composer.endReplaceGroup();
            }
            BackdropManager backdropForVeil = BackdropManager.INSTANCE;
            ImageBitmap veilImage = BackdropManager.getFallbackArtwork();
            // The veil image is the fallback artwork, used only when primary artwork exists.
            if (BackdropManager.getArtwork() == null) {
                veilImage = null;
            }
            boolean frostReaderChanged = composer.changed(frostAlpha);
            Object frostReader = composer.rememberedValue();
            if (frostReaderChanged || frostReader == empty) {
                frostReader = new StateFloatGetter(frostAlpha, 2);
                composer.updateRememberedValue(frostReader);
            }
            o3.a_2 readFrost = (o3.a_2) frostReader;
            boolean veilReaderChanged = composer.changed(veilAlpha);
            Object veilReader = composer.rememberedValue();
            if (veilReaderChanged || veilReader == empty) {
                veilReader = new StateFloatGetter(veilAlpha, 3);
                composer.updateRememberedValue(veilReader);
            }
            HomeChromeKt.BackdropVeil(veilImage, readFrost, (Function0) veilReader, composer, 0);
            Modifier topEndBox = boxScope.b(modifierCompanion, topEndAlignment);
            float clockEndPadding = 14;
            float edgePadding = 28;
            // The status row sits at the top end, padded by edgePadding (28) and by gridLeft minus
            // 14.
            Modifier statusModifier = androidx.compose.foundation.layout.a_2.m(topEndBox, 0.0F, edgePadding,
                    gridLeft - clockEndPadding, 0.0F, 9);
            boolean focusChanged = composer.changedInstance(focus);
            Object statusLayer = composer.rememberedValue();
            if (focusChanged || statusLayer == empty) {
                statusLayer = new A.I0_2(8, focus);
                composer.updateRememberedValue(statusLayer);
            }
            Modifier statusLayered = androidx.compose.ui.graphics.a_2.a(statusModifier, (Function1) statusLayer);
            Alignment.Vertical centerVertically = M.b_2.s;
            MeasurePolicy rowPolicy = r.D_2.a(r.f_2.a, centerVertically, composer, 48);
            int rowKey = A.k_2.u(A.b_2.p(composer));
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = a.a_2.I(composer, statusLayered);
            l0.w_2 rowFactory = l0.e_2.a();
            if (!A.k_2.K(composer.getApplier())) {
                A.b_2.r();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            A.b_2.A(composer, rowPolicy, l0.e_2.c());
            A.b_2.A(composer, rowLocals, l0.e_2.e());
            l0.d_2 setRowKey = l0.e_2.b();
            if (composer.getInserting() || !p3.j_2.a(composer.rememberedValue(), rowKey)) {
                A.k_2.H(rowKey, composer, rowKey, setRowKey);
            }
            A.b_2.A(composer, rowMaterialized, l0.e_2.d());
            AppSettings settingsForClock = AppSettings.INSTANCE;
            // The small clock on the right is drawn here inside the status row; the big clock and
            // the left clock were placed earlier.
            if (!(Boolean) AppSettings.bigClock.getValue() && AppSettings.clockOnRight()) {
                composer.startReplaceGroup(1060932700);
                LocalDateTime time = getCurrentTime(currentTime);
                Modifier clockModifier = androidx.compose.foundation.layout.a_2.m(a.a_2.t(modifierCompanion, "clock"),
                        0.0F, 0.0F, clockEndPadding, 0.0F, 11);
                boolean fadeChanged = composer.changedInstance(shelfScroll) | composer.changed(headerPx);
                Object fadeBlock = composer.rememberedValue();
                if (fadeChanged || fadeBlock == empty) {
                    fadeBlock = new HeaderFadeBlock(shelfScroll, headerPx, 3);
                    composer.updateRememberedValue(fadeBlock);
                }
                Modifier fadedClock = androidx.compose.ui.graphics.a_2.a(clockModifier, (Function1) fadeBlock);
                boolean emphasisReaderChanged = composer.changedInstance(staticEmphasis);
                Object emphasisReader = composer.rememberedValue();
                if (emphasisReaderChanged || emphasisReader == empty) {
                    emphasisReader = new AnimatableReader(staticEmphasis, 3);
                    composer.updateRememberedValue(emphasisReader);
                }
                HomeChromeKt.Clock(time, fadedClock, (Function0) emphasisReader, vm.isIdleMode(), composer, 0);
            } else {
                composer.startReplaceGroup(1011833877);
            }
            composer.endReplaceGroup();
            LocalDateTime time = getCurrentTime(currentTime);
            NetworkStatus clockStatus = vm.clockStatus.getValue();
            // Reuses shelfLifted for the pill: while the shelf is raised, the pill follows
            // scrolledPastHeader instead of the row-based lift.
            if ((Boolean) shelfRaised.getValue()) {
                shelfLifted = (Boolean) scrolledPastHeader.getValue();
            }
            // The pill accepts input only while idle with no moving app.
            boolean pillInteractive = isIdle && rowApp == null;
            Modifier pillTag = a.a_2.t(modifierCompanion, "pill");
            boolean pillFocusChanged = composer.changedInstance(appList) | composer.changed(columns) | composer.changedInstance(focusRequesters);
            Object pillFocusValue = composer.rememberedValue();
            if (pillFocusChanged || pillFocusValue == empty) {
                // The pill focus block gets the list, column count, focused-key holder and
                // requester map, and is rebuilt when the list, columns or map change.
                pillFocusValue = new A.M_2(appList, columns, homeAppKey, focusRequesters);
                composer.updateRememberedValue(pillFocusValue);
            }
            Modifier pillFocusModifier = androidx.compose.ui.focus.a_2.a(pillTag, (Function1) pillFocusValue);
            boolean pillLayerChanged = composer.changedInstance(staticEmphasis);
            Object pillLayer = composer.rememberedValue();
            if (pillLayerChanged || pillLayer == empty) {
                pillLayer = new ShelfOffsetBlock(staticEmphasis, 1);
                composer.updateRememberedValue(pillLayer);
            }
            Modifier pillModifier = androidx.compose.ui.graphics.a_2.a(pillFocusModifier, (Function1) pillLayer);
            boolean pillKeysChanged = composer.changedInstance(appList) | composer.changedInstance(focusRequesters);
            Object pillKeysValue = composer.rememberedValue();
            if (pillKeysChanged || pillKeysValue == empty) {
                // The pill key handler shares the focused-key holder, requester map and menu
                // holder with the tiles.
                pillKeysValue = new PillKeyHandler(appList, homeAppKey, focusRequesters, shelfMenuOpen);
                composer.updateRememberedValue(pillKeysValue);
            }
            o3.c_2 pillKeys = (o3.c_2) pillKeysValue;
            boolean pillActionChanged = composer.changedInstance(vm);
            Object pillAction = composer.rememberedValue();
            if (pillActionChanged || pillAction == empty) {
                pillAction = new A.L0_2(vm, 5, shelfMenuOpen);
                composer.updateRememberedValue(pillAction);
            }
            HomeChromeKt.StatusPill(time, clockStatus, shelfLifted, pillInteractive, pillFocusRequester, pillKeys,
                    (Function0) pillAction, pillModifier, composer, 24576);
            composer.endNode();
            Object panelReadyValue = composer.rememberedValue();
            if (panelReadyValue == empty) {
                panelReadyValue = A.b_2.t(Boolean.FALSE);
                composer.updateRememberedValue(panelReadyValue);
            }
            // panelReady is built once. The reset effect gets it with panelVisible and is keyed on
            // the resume key.
            MutableState panelReady = (MutableState) panelReadyValue;
            Boolean resumeKey = vm.getResumeKey();
            boolean panelResetChanged = composer.changedInstance(vm);
            Object panelResetEffect = composer.rememberedValue();
            if (panelResetChanged || panelResetEffect == empty) {
                panelResetEffect = new PanelResetEffect(vm, panelReady, panelVisible, null);
                composer.updateRememberedValue(panelResetEffect);
            }
            A.b_2.f(composer, resumeKey, (o3.e_2) panelResetEffect);
            Route panelForSection;
            // Section, mode and pinned state come from the Route focus when a panel is open. A
            // missing screen falls back to AppScreen.Main and a missing category to
            // SettingsCategory.Default.
            if (panelOpen) {
                panelForSection = (Route) focus;
            } else {
                panelForSection = null;
            }
            AppScreen section;
            if (panelForSection == null || (section = panelForSection.getScreen()) == null) {
                section = AppScreen.Main;
            }
            Route panelForMode;
            if (panelOpen) {
                panelForMode = (Route) focus;
            } else {
                panelForMode = null;
            }
            SettingsCategory mode;
            if (panelForMode == null || (mode = panelForMode.getCategory()) == null) {
                mode = SettingsCategory.Default;
            }
            LocalDateTime panelTime = getCurrentTime(currentTime);
            boolean openCallbackChanged = composer.changedInstance(vm) | composer.changed(onOpen);
            Object openCallback = composer.rememberedValue();
            if (openCallbackChanged || openCallback == empty) {
                openCallback = new OpenAppCallback(vm, onOpen, 1);
                composer.updateRememberedValue(openCallback);
            }
            o3.c_2 onPanelOpen = (o3.c_2) openCallback;
            boolean closeCallbackChanged = composer.changedInstance(vm);
            Object closeCallback = composer.rememberedValue();
            if (closeCallbackChanged || closeCallback == empty) {
                closeCallback = new ViewModelCallback(vm, 12);
                composer.updateRememberedValue(closeCallback);
            }
            o3.a_2 onPanelClose = (o3.a_2) closeCallback;
            boolean panelIsReady = isPanelReady(panelReady);
            // The header counts as visible until the shelf scrolls past it.
            boolean headerVisible = !(Boolean) scrolledPastHeader.getValue();
            Route panelForPin;
            if (panelOpen) {
                panelForPin = (Route) focus;
            } else {
                panelForPin = null;
            }
            boolean pinned = panelForPin != null && panelForPin.isPinned();
            SettingsComposables.settingsSection(panelOpen, section, mode, vm, panelTime, onPanelOpen, onPanelClose, panelIsReady,
                    headerVisible, pinned, composer, 0);
            String folderLabel;
            // The folder label comes from the first entry whose folder id passes the p3.j_2.a test
            // against folderId. Entries without a folder contribute null; no match leaves the
            // label null.
            if (folderId != null) {
                Iterator folderIterator = appList.iterator();
                Object match;
                Folder folder;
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
            // When no folder is open, or the map has no contents for its id, folderApps falls back
            // to a3.w_2.i.
            if (folderId != null) {
                folderApps = (List) vm.getFolderContents().get(folderId);
            } else {
                folderApps = null;
            }
            if (folderApps == null) {
                folderApps = a3.w_2.i;
            }
            boolean folderShown = folderId != null;
            String movingInFolder;
            // A moving app is passed to the folder card only when rowApp is set and vm.movingApp
            // also holds a value.
            if (rowApp != null && vm.movingApp.getValue() != null) {
                movingInFolder = rowApp;
            } else {
                movingInFolder = null;
            }
            float folderTileWidth = layout.tileWidth;
            float folderTileHeight = layout.tileHeight;
            float folderTileGap = layout.tileGap();
            boolean folderRenameChanged = composer.changedInstance(vm) | composer.changed(folderId);
            Object folderRename = composer.rememberedValue();
            if (folderRenameChanged || folderRename == empty) {
                // The rename callback captures folderId, so it is rebuilt when the open folder
                // changes.
                folderRename = new A.y_2(vm, 1, folderId);
                composer.updateRememberedValue(folderRename);
            }
            Function2 onFolderRename = (Function2) folderRename;
            boolean folderCloseChanged = composer.changedInstance(vm);
            Object folderClose = composer.rememberedValue();
            if (folderCloseChanged || folderClose == empty) {
                folderClose = new ViewModelCallback(vm, 13);
                composer.updateRememberedValue(folderClose);
            }
            FilmSupport.showLaunchCard(folderLabel, folderApps, folderShown, inFolder, movingInFolder, folderTileWidth,
                    folderTileHeight, folderTileGap, columns, onLaunch, onFolderRename, (o3.a_2) folderClose, composer, 0);
            // With no options focus, the entry, bounds and in-folder flag become null, null and
            // false.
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
            Rect optionsBounds;
            if (options != null) {
                optionsBounds = options.getBounds();
            } else {
                optionsBounds = null;
            }
            boolean optionsInFolder = (options != null ? options.folderId : null) != null;
            ArrayList shortcutTargets = vm.getShortcutTargets();
            // Each options callback captures vm and the current options and is rebuilt when either
            // changes; the trailing number selects the action variant.
            boolean action0Changed = composer.changedInstance(vm) | composer.changed(options);
            Object action0 = composer.rememberedValue();
            if (action0Changed || action0 == empty) {
                action0 = new AppOptionsAction(vm, options, 0);
                composer.updateRememberedValue(action0);
            }
            o3.c_2 optionsAction0 = (o3.c_2) action0;
            boolean action1Changed = composer.changedInstance(vm) | composer.changed(options);
            Object action1 = composer.rememberedValue();
            if (action1Changed || action1 == empty) {
                action1 = new AppOptionsAction(vm, options, 1);
                composer.updateRememberedValue(action1);
            }
            o3.c_2 optionsAction1 = (o3.c_2) action1;
            boolean appInfoChanged = composer.changedInstance(vm) | composer.changed(options) | composer.changed(onAppInfo);
            Object appInfoAction = composer.rememberedValue();
            if (appInfoChanged || appInfoAction == empty) {
                // The info and uninstall callbacks also capture the caller's callback, so a new
                // onAppInfo or onUninstall rebuilds them.
                appInfoAction = new AppOptionsCallback(onAppInfo, vm, options, 0);
                composer.updateRememberedValue(appInfoAction);
            }
            o3.c_2 optionsAppInfo = (o3.c_2) appInfoAction;
            boolean uninstallChanged = composer.changedInstance(vm) | composer.changed(options) | composer.changed(onUninstall);
            Object uninstallAction = composer.rememberedValue();
            if (uninstallChanged || uninstallAction == empty) {
                uninstallAction = new AppOptionsCallback(onUninstall, vm, options, 1);
                composer.updateRememberedValue(uninstallAction);
            }
            o3.c_2 optionsUninstall = (o3.c_2) uninstallAction;
            boolean action2Changed = composer.changedInstance(vm) | composer.changed(options);
            Object action2 = composer.rememberedValue();
            if (action2Changed || action2 == empty) {
                action2 = new AppOptionsAction(vm, options, 2);
                composer.updateRememberedValue(action2);
            }
            o3.c_2 optionsAction2 = (o3.c_2) action2;
            boolean action3Changed = composer.changedInstance(vm) | composer.changed(options);
            Object action3 = composer.rememberedValue();
            if (action3Changed || action3 == empty) {
                action3 = new AppOptionsAction(vm, options, 3);
                composer.updateRememberedValue(action3);
            }
            o3.c_2 optionsAction3 = (o3.c_2) action3;
            boolean action4Changed = composer.changedInstance(vm) | composer.changed(options);
            Object action4 = composer.rememberedValue();
            if (action4Changed || action4 == empty) {
                action4 = new AppOptionsAction(vm, options, 4);
                composer.updateRememberedValue(action4);
            }
            o3.c_2 optionsAction4 = (o3.c_2) action4;
            boolean pairAction0Changed = composer.changedInstance(vm) | composer.changed(options);
            Object pairAction0 = composer.rememberedValue();
            if (pairAction0Changed || pairAction0 == empty) {
                pairAction0 = new AppOptionsPairAction(vm, options, 0);
                composer.updateRememberedValue(pairAction0);
            }
            o3.e_2 optionsPairAction0 = (o3.e_2) pairAction0;
            boolean renameChanged = composer.changedInstance(vm) | composer.changed(options);
            Object renameAction = composer.rememberedValue();
            if (renameChanged || renameAction == empty) {
                renameAction = new AppOptionsRenameAction(vm, options, shelfFocusTarget, 1);
                composer.updateRememberedValue(renameAction);
            }
            o3.e_2 optionsRename = (o3.e_2) renameAction;
            boolean action5Changed = composer.changedInstance(vm) | composer.changed(options);
            Object action5 = composer.rememberedValue();
            if (action5Changed || action5 == empty) {
                action5 = new AppOptionsAction(vm, options, 5);
                composer.updateRememberedValue(action5);
            }
            o3.c_2 optionsAction5 = (o3.c_2) action5;
            boolean pairAction1Changed = composer.changedInstance(vm) | composer.changed(options);
            Object pairAction1 = composer.rememberedValue();
            if (pairAction1Changed || pairAction1 == empty) {
                pairAction1 = new AppOptionsPairAction(vm, options, 1);
                composer.updateRememberedValue(pairAction1);
            }
            o3.e_2 optionsPairAction1 = (o3.e_2) pairAction1;
            boolean action6Changed = composer.changedInstance(vm) | composer.changed(options);
            Object action6 = composer.rememberedValue();
            if (action6Changed || action6 == empty) {
                action6 = new AppOptionsAction(vm, options, 6);
                composer.updateRememberedValue(action6);
            }
            o3.c_2 optionsAction6 = (o3.c_2) action6;
            boolean dismissChanged = composer.changedInstance(vm) | composer.changed(options);
            Object dismissAction = composer.rememberedValue();
            if (dismissChanged || dismissAction == empty) {
                // The dismiss callback captures options, like the other menu callbacks.
                dismissAction = new A.L0_2(vm, 6, options);
                composer.updateRememberedValue(dismissAction);
            }
            AppMenus.AppActionMenu(optionsEntry, optionsBounds, optionsInFolder, shortcutTargets, optionsAction0,
                    optionsAction1, optionsAppInfo, optionsUninstall, optionsAction2, optionsAction3, optionsAction4,
                    optionsPairAction0, optionsRename, optionsAction5, optionsPairAction1, optionsAction6,
                    (Function0) dismissAction, composer, 0);
            // The hint shows while an app is being moved.
            boolean hintVisible = rowApp != null;
            EnterTransition fadeIn = k.J_2.a(l.d_2.l(200, 2, Motion.standard()), 2);
            TweenSpec slideInSpec = l.d_2.l(260, 2, Motion.standard());
            Object slideInOffset = composer.rememberedValue();
            // The slide offsets for the hint are built once and reused. The enter transition uses
            // 260 against 150 on exit, and fades 200 in against 150 out.
            if (slideInOffset == empty) {
                slideInOffset = new TransformMapper(20);
                composer.updateRememberedValue(slideInOffset);
            }
            EnterTransition enter = fadeIn.plus(k.J_2.f(slideInSpec, (Function1) slideInOffset));
            ExitTransition fadeOut = k.J_2.b(l.d_2.l(150, 2, Motion.standard()), 2);
            TweenSpec slideOutSpec = l.d_2.l(150, 2, Motion.standard());
            Object slideOutOffset = composer.rememberedValue();
            if (slideOutOffset == empty) {
                slideOutOffset = new TransformMapper(21);
                composer.updateRememberedValue(slideOutOffset);
            }
            ExitTransition exit = fadeOut.plus(k.J_2.g(slideOutSpec, (Function1) slideOutOffset));
            androidx.compose.animation.b_2.c(hintVisible,
                    androidx.compose.foundation.layout.a_2.m(boxScope.b(modifierCompanion, M.b_2.p), 0.0F, 0.0F, 0.0F,
                    edgePadding, 7), enter, exit, null, HomeOverlaysKt.HintContent, composer, 200064, 16);
            // The widgets panel opens for a WidgetsFocus, with the close and add callbacks each
            // bound to vm.
            boolean widgetsOpen = focus instanceof WidgetsFocus;
            List widgets = (List) vm.widgets.getValue();
            boolean widgetsCloseChanged = composer.changedInstance(vm);
            Object widgetsClose = composer.rememberedValue();
            if (widgetsCloseChanged || widgetsClose == empty) {
                widgetsClose = new ViewModelCallback(vm, 14);
                composer.updateRememberedValue(widgetsClose);
            }
            o3.a_2 onWidgetsClose = (o3.a_2) widgetsClose;
            boolean widgetsAddChanged = composer.changedInstance(vm);
            Object widgetsAdd = composer.rememberedValue();
            if (widgetsAddChanged || widgetsAdd == empty) {
                widgetsAdd = new ViewModelCallback(vm, 15);
                composer.updateRememberedValue(widgetsAdd);
            }
            PanelsKt.WidgetsPanel(widgetsOpen, widgets, onWidgetsClose, (Function0) widgetsAdd, composer, 0);
            // The restriction effect is keyed on whether a lockout exists, not on the lockout
            // object. It is rebuilt whenever the lockout or vm changes.
            Boolean restricted = restriction != null;
            boolean restrictionChanged = composer.changedInstance(restriction) | composer.changedInstance(vm);
            Object restrictionEffect = composer.rememberedValue();
            if (restrictionChanged || restrictionEffect == empty) {
                restrictionEffect = new ViewModelSyncEffect(restriction, vm, null, 2);
                composer.updateRememberedValue(restrictionEffect);
            }
            A.b_2.f(composer, restricted, (o3.e_2) restrictionEffect);
            // The restriction panel opens for a Pin focus.
            boolean kidsOpen = focus instanceof Pin;
            boolean kidsActionChanged = composer.changedInstance(vm);
            Object kidsAction = composer.rememberedValue();
            if (kidsActionChanged || kidsAction == empty) {
                kidsAction = new HomeViewModelAction(vm, 0);
                composer.updateRememberedValue(kidsAction);
            }
            o3.c_2 onKidsAction = (o3.c_2) kidsAction;
            // The panel's last callback is built once and has no inputs.
            Object noOp = composer.rememberedValue();
            if (noOp == empty) {
                noOp = new A.J_2(17);
                composer.updateRememberedValue(noOp);
            }
            SchedulePanels.AnimatedChildPanel(restriction, kidsOpen, onKidsAction, (Function0) noOp, composer, 3072);
            List hiddenList = (List) hiddenApps.getValue();
            boolean unhideChanged = composer.changedInstance(vm);
            Object unhideAction = composer.rememberedValue();
            if (unhideChanged || unhideAction == empty) {
                unhideAction = new HomeViewModelAction(vm, 1);
                composer.updateRememberedValue(unhideAction);
            }
            o3.c_2 onUnhide = (o3.c_2) unhideAction;
            boolean hiddenCloseChanged = composer.changedInstance(vm);
            Object hiddenClose = composer.rememberedValue();
            if (hiddenCloseChanged || hiddenClose == empty) {
                hiddenClose = new ViewModelCallback(vm, 16);
                composer.updateRememberedValue(hiddenClose);
            }
            AppMenus.UnhideAppsSheet(hiddenAppsOpen, hiddenList, onUnhide, (Function0) hiddenClose, composer, 0);
            boolean settingsOpen = focus instanceof Wallpaper;
            Wallpaper settingsFocus;
            if (settingsOpen) {
                settingsFocus = (Wallpaper) focus;
            } else {
                settingsFocus = null;
            }
            FocusArea settingsPage;
            if (settingsFocus == null || (settingsPage = settingsFocus.getFocus()) == null) {
                settingsPage = FocusArea.Default;
            }
            boolean panelShown = isPanelVisible(panelVisible);
            // The hidden-app count is read from the same state as the sheet's list above.
            int hiddenCount = ((List) hiddenApps.getValue()).size();
            boolean referenceChanged = composer.changedInstance(vm);
            Object referenceValue = composer.rememberedValue();
            if (referenceChanged || referenceValue == empty) {
                // Built only when vm changes; it is passed to the settings screen as a Function0.
                referenceValue = new MediaActionHandler(vm);
                composer.updateRememberedValue(referenceValue);
            }
            FunctionReferenceImpl vmReference = (FunctionReferenceImpl) referenceValue;
            StandbyPolicy updateStatus = vm.updateStatus.getValue();
            boolean settings17Changed = composer.changedInstance(vm);
            Object settings17 = composer.rememberedValue();
            if (settings17Changed || settings17 == empty) {
                settings17 = new ViewModelCallback(vm, 17);
                composer.updateRememberedValue(settings17);
            }
            o3.a_2 settingsCallback17 = (o3.a_2) settings17;
            boolean settings18Changed = composer.changedInstance(vm);
            Object settings18 = composer.rememberedValue();
            if (settings18Changed || settings18 == empty) {
                settings18 = new ViewModelCallback(vm, 18);
                composer.updateRememberedValue(settings18);
            }
            o3.a_2 settingsCallback18 = (o3.a_2) settings18;
            boolean settingsAction2Changed = composer.changedInstance(vm);
            Object settingsAction2 = composer.rememberedValue();
            if (settingsAction2Changed || settingsAction2 == empty) {
                settingsAction2 = new HomeViewModelAction(vm, 2);
                composer.updateRememberedValue(settingsAction2);
            }
            o3.c_2 settingsViewModelAction2 = (o3.c_2) settingsAction2;
            boolean scopedChanged = composer.changedInstance(vm) | composer.changed(scope);
            Object scopedAction = composer.rememberedValue();
            if (scopedChanged || scopedAction == empty) {
                scopedAction = new HomeScopedAction(vm, scope, 0);
                composer.updateRememberedValue(scopedAction);
            }
            o3.a_2 settingsScopedAction = (o3.a_2) scopedAction;
            boolean settingsAction3Changed = composer.changedInstance(vm);
            Object settingsAction3 = composer.rememberedValue();
            if (settingsAction3Changed || settingsAction3 == empty) {
                settingsAction3 = new HomeViewModelAction(vm, 3);
                composer.updateRememberedValue(settingsAction3);
            }
            o3.c_2 settingsViewModelAction3 = (o3.c_2) settingsAction3;
            Function0 vmReferenceAction = (Function0) vmReference;
            boolean settings19Changed = composer.changedInstance(vm);
            Object settings19 = composer.rememberedValue();
            if (settings19Changed || settings19 == empty) {
                settings19 = new ViewModelCallback(vm, 19);
                composer.updateRememberedValue(settings19);
            }
            o3.a_2 settingsCallback19 = (o3.a_2) settings19;
            // The setter for backdropCaptured is built once; that holder is remembered, so it
            // never needs rebuilding.
            Object capturedSetter = composer.rememberedValue();
            if (capturedSetter == empty) {
                capturedSetter = new StateSetter(backdropCaptured, 7);
                composer.updateRememberedValue(capturedSetter);
            }
            HomeSettingsComposablesKt.HomeSettingsScreen(settingsOpen, settingsPage, settingsCallback17, hiddenCount, settingsCallback18,
                    settingsViewModelAction2, settingsScopedAction, settingsViewModelAction3, vmReferenceAction,
                    updateStatus, settingsCallback19, (o3.c_2) capturedSetter, panelShown, composer, 0);
            Pin kidsFocus;
            if (kidsOpen) {
                kidsFocus = (Pin) focus;
            } else {
                kidsFocus = null;
            }
            boolean kidsShown = kidsFocus != null;
            // The prompt mode comes from the Pin focus, or null when the dialog is closed. The
            // confirm callback is rebuilt when that focus object changes.
            PinMode prompt = kidsFocus != null ? kidsFocus.getMode() : null;
            boolean kidsFocusChanged = composer.changed(kidsFocus);
            Object kidsConfirm = composer.rememberedValue();
            if (kidsFocusChanged || kidsConfirm == empty) {
                kidsConfirm = new A.J0_2(5, kidsFocus);
                composer.updateRememberedValue(kidsConfirm);
            }
            Function0 onKidsConfirm = (Function0) kidsConfirm;
            boolean kidsDismissChanged = composer.changedInstance(vm);
            Object kidsDismiss = composer.rememberedValue();
            if (kidsDismissChanged || kidsDismiss == empty) {
                kidsDismiss = new ViewModelCallback(vm, 20);
                composer.updateRememberedValue(kidsDismiss);
            }
            PinScreen.PinDialog(kidsShown, prompt, onKidsConfirm, (Function0) kidsDismiss, composer, 0);
            AppMenus.TitleLabel(vm.getNoticeText(),
                    androidx.compose.foundation.layout.a_2.m(boxScope.b(modifierCompanion, M.b_2.j), 0.0F, 24, 0.0F,
                    0.0F, 13), vm.getNoticeIcon(), composer, 0);
            // The overlay's art source is picked by ambient state. With ambient showing, it is the
            // live wallpaper or the film holder depending on the backdrop. Otherwise it is the
            // aerial art source, which may be null.
            AmbientKt.AmbientOverlay(vm.isIdleMode(), appList, getCurrentTime(currentTime), vm.getAmbientStyle(),
                    showAmbient ? BackdropManager.isLiveWallpaper() ? new LiveWallpaperArtSource(liveWallpaperState)
                    : new FilmArtSource(filmState) : aerialArtSource != null ? aerialArtSource : null, composer, 0, 0);
            return;
        }
        // Reached only when the skip test above says nothing changed.
        composer.skipToGroupEnd();
    }

    /**
     * Options opened from a folder return focus to that folder; null options or top-level options
     * return to Idle.
     */
    public static final void closeAppOptions(AppsViewModel vm, AppOptions options) {
        String folderId;
        OverlayState nextFocus;
        if (options != null && (folderId = options.folderId) != null) {
            nextFocus = new FolderOpen(folderId);
        } else {
            nextFocus = Idle.INSTANCE;
        }
        vm.focusArea.setValue(nextFocus);
    }

    /**
     * The state must hold a Boolean; unboxing a null value throws NullPointerException.
     */
    public static final boolean isPanelReady(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isPanelVisible(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Returns null when no backdrop has been captured.
     */
    public static final ImageBitmap getBackdropBitmap(MutableState state) {
        return (ImageBitmap) state.getValue();
    }

    public static final ImageBitmap getAerialFrame(MutableState state) {
        return (ImageBitmap) state.getValue();
    }

    /**
     * Creates a requester for a key the first time it is asked for and returns the same one
     * afterwards. A null key is accepted, since HashMap allows one null key.
     */
    public static final FocusRequester focusRequesterFor(HashMap focusRequesters, String key) {
        Object requester = focusRequesters.get(key);
        if (requester == null) {
            requester = new FocusRequester();
            focusRequesters.put(key, requester);
        }
        return (FocusRequester) requester;
    }

    /** app.aerial.BitmapLoader 1's name for focusRequesterFor. */
    public static final FocusRequester getOrCreateState(HashMap focusRequesters, String key) {
        // Shares the map entries with focusRequesterFor, so both names return the same requester
        // for a key.
        return focusRequesterFor(focusRequesters, key);
    }

    /**
     * app.aerial.DispatchTask 6. No caller builds that kind and no file says what a selection
     * changes on the view model, so nothing is done.
     */
    public static final void updateSelection(app.home.AppsViewModel viewModel, app.home.Selection selection) {
    }
    /** PlaybackTickAction's name for {@link #requestFocusAt}: focus the entry at the index. */
    public static final void dispatchSelection(List items, HashMap positions, int index) {
        // Keeps requestFocusAt's clamping and its swallowing of thrown errors.
        requestFocusAt(items, positions, index);
    }
}
