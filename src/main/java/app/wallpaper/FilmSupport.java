/*
 * Holds process-wide flags and probe results for film playback, the composables that host the
 * player and a cover overlay, an animated panel over a named entry list, and a table of new year
 * dates. initialize runs its work once per process. It reads build-keyed marks from the
 * wallpaper_frames preferences and may scan system folders to set filmInApp and the copy flags.
 * isStuckBoot and hasTclExtractor cache similar probes in volatile fields. showFilmSteps works out
 * a resume position and the selection state, loads the URL list and passes them to showFilmPlayer,
 * which builds one player per slot, keys its effects on URLs, steps, a failure set and a counter,
 * and hosts the player view in a Box node. removeMediaItem drops the current item and raises that
 * counter, or calls onUnavailable when one item or none is left.
 */
package app.wallpaper;

import animation.AnimationSpecs2;
import androidx.compose.ui.graphics.Color;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.TweenSpec;
import androidx.media3.common.BasePlayer;
import boxes.LocalContentColors;
import app.settings.ListItemCallback;
import kotlinx.coroutines.flow.SharedFlow;
import collections.CollectionJoins;
import collections.CollectionUtils;
import kotlin.collections.EmptyList;
import collections.IterablesKt;
import collections.ListFactory;
import kotlin.collections.ArrayDeque;
import androidx.compose.runtime.internal.ComposableLambda;
import app.aerial.ComposeRuntime;
import app.wallpaper2.WallpaperController;
import kotlinx.coroutines.CoroutineScope;
import easing.Easings;
import effects.Effects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import intrinsics.Intrinsics;
import locals.CompositionLocals;
import aerial.mitv.AerialLog;
import logging.LogLambdas;
import materials.Materializer;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.media3.common.MediaItem;
import media.Timeline;
import modifier.Alignment;

import androidx.compose.ui.Modifier;
import modifier.ModifierCompanion;
import androidx.compose.foundation.ScrollState;
import player.AudioSessionManager;
import player.LoadControl;
import player.LoadControlProvider;
import androidx.media3.common.Player;
import player.PlayerBuilder;
import player.PlayerInternals;
import player.TimelineItem;
import player.TimelineItemList;
import androidx.compose.runtime.MutableFloatState;
import app.aerial.CaptureLambda;
import runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import runtime.NodeUpdater;
import androidx.compose.runtime.ScopeUpdateScope;
import app.aerial.SharedHolder;
import app.aerial.SuspendTask;
import app.aerial.XgimiProbe;
import app.settings.DelegatingContent;
import app.settings.SelectionResolver;
import settings.StaticLambda;
import source.ShuffleOrder;
import androidx.compose.ui.focus.FocusRequester;
import support.ComposeHelpersKt;
import app.text.StringRegionSearch;
import app.text.StringUtils;
import tracks.TrackParams;
import tracks.TrackParamsBuilder;
import tracks.TrackSelector;
import transitions.EnterExitTransitions;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import app.tv.InputDeviceNameMapper;
import ui.Palette;
import uinode.ComposeNodeConstants;
import uinode.ComposeNodeFactory;
import uinode.ComposeNodeFactory2;
import uinode.NodeSetter;
import androidx.compose.ui.unit.Density;
import upstream.Allocator;
import util.DebugLog;
import util.HandlerWrapper;
import util.MessageHolder;
import util.Preconditions;
import kotlin.Result.Failure;
import kotlin.Pair;
import kotlin.Unit;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.orchard.tv.MainActivity;

import java.time.LocalDate;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import functions.Action;
import functions.SuspendFunction2;

/**
 * Serves only as a holder: every member is static, the volatile fields carry flags and probe
 * results between threads, and the composables keep their state in the Composer's slot table
 * rather than in instances.
 */
public abstract class FilmSupport {
    public static boolean checked;
    /**
     * Null until isStuckBoot first runs; after that the method returns this value without reading
     * preferences again.
     */
    public static volatile Boolean cachedStuckBoot;
    /**
     * Written only by checkTvPlayerIntent, and only on API 23 or lower when the tvplayer package
     * named there is installed; otherwise it keeps false.
     */
    public static volatile boolean isTvPlayerIntent;
    /**
     * Application context captured by the first initialize call; once it is non-null, later
     * initialize calls do nothing.
     */
    public static volatile Context appContext;
    /**
     * Set by initialize from the film_in_app setting, a cached probe or a fresh file scan; when it
     * is true, initialize also forces WallpaperKt.copyOk to false.
     */
    public static volatile boolean filmInApp;
    /**
     * True when the copy_crashed mark in wallpaper_frames matches the current build fingerprint,
     * including a mark moved there from copy_under_way earlier in the same initialize call.
     */
    public static volatile boolean copyCrashed;
    public static volatile boolean decoderReady;
    /**
     * Null until hasTclExtractor first runs; holds its answer for the rest of the process.
     */
    public static volatile Boolean cachedTclExtractor;
    /**
     * The four composable lambdas are built once in the static block, each wrapping a body object
     * under a fixed group key with tracking turned off.
     */
    public static final ComposableLambda contentLambda;
    public static final ComposableLambda staticLambda;
    public static final ComposableLambda singletonLambda;
    public static final ComposableLambda contentLambdaVariant;
    // One entry per year from 1901: bits 22-23 hold the new year's month minus one, bits 17-21 its day.
    public static final int[] lunarYearInfo;
    /**
     * These three string tables are filled in the static block with twelve, four and ten entries.
     */
    public static final String[] lunarMonthNames;
    public static final String[] lunarDayPrefixes;
    public static final String[] chineseDigits;
    /**
     * Six increasing values, from 3000 to 30000, set in the static block.
     */
    public static final long[] retryDelays;

    static {
        // ContentLambda is built twice, with 0 here and 1 for contentLambdaVariant, so two
        // composables share one body class and differ only by that argument.
        ContentLambda contentBody = new ContentLambda(0);
        contentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-259529087, false, contentBody);
        StaticLambda staticBody = new StaticLambda(1, (byte) 0);
        staticLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(509928017, false, staticBody);
        SingletonLambda singletonBody = new SingletonLambda(0);
        singletonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1915435601, false, singletonBody);
        ContentLambda contentVariantBody = new ContentLambda(1);
        contentLambdaVariant = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1442028448, false, contentVariantBody);
        // Indexed by year minus 1901, as newYearDate reads it; an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        lunarYearInfo = new int[]{6714656, 5302864, 3892389, 6317232, 4762032, 3364196, 5920416, 4502928, 2979106, 5535008, 4043350,
                6599248, 5022896, 3484341, 6073040, 4740768, 3061394, 5692048, 4446503, 6871328, 5296720, 3777749,
                6333792, 4860768, 3234644, 5926208, 4516496, 3139874, 5564704, 3986022, 6443696, 5023088, 3484517,
                6075808, 4746560, 3206291, 5665936, 4155703, 6727984, 5264048, 3581366, 6204112, 4871840, 3388756,
                5945920, 4502672, 2992434, 5548368, 3887831, 6443872, 5024464, 3627685, 6052640, 4643408, 3265699,
                5821600, 4106584, 6596976, 5264736, 3713878, 6204752, 4877600, 3336788, 5958224, 4482208, 2804083,
                5417392, 4019623, 6444704, 5027472, 3634469, 6206752, 4633168, 3105972, 5678256, 4147896, 6564560,
                5134032, 3716758, 6347408, 4905248, 3396180, 5952080, 4564186, 6858080, 5385056, 3824470, 6450512,
                5040784, 3664165, 6220064, 4772448, 3056995, 5547376, 4148584, 6698400, 5139792, 3763349, 6321296,
                4876592, 3232436, 5788336, 4367792, 2971042, 5396128, 3913047, 6601280, 5158032, 3516725, 6072656,
                4608720, 3058388, 5548880, 4151977, 6708512, 5298768, 3789990, 6345888, 4901200, 3363556, 5789024,
                4369232, 2972450, 5532960, 3861078, 6451792, 5006512, 3459445, 5950128, 4609440, 3059043, 5682832,
                4158763, 6731040, 5288528, 3777718, 6202544, 4737712, 3167669, 5790416, 4372128, 2995490, 5560608,
                4051543, 6476368, 5023056, 3492565, 6048608, 4479824, 3070627, 5696656, 4450600, 6744352, 5296736,
                3712358, 6202736, 4738400, 3173716, 5797200, 4486288, 2812211, 5400880, 3887799, 6443696, 4892080,
                3495333, 6051488, 4634192, 3110052, 5682336, 4172120, 6728016, 5133008, 3582678, 6204240, 4872864,
                3193428, 5823056, 4510880, 3000659, 5425504, 3904743, 6444384, 5024592, 3496741, 6057248, 4647504,
                3204260, 5531824, 3983736, 6572720, 5133744, 3583334, 6207136, 4879648, 3371604, 5812816, 4368560,
                2836914, 5393072};
        lunarMonthNames = new String[]{"\u6b63", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d", "\u4e03", "\u516b", "\u4e5d",
                "\u5341", "\u51ac", "\u814a"};
        lunarDayPrefixes = new String[]{"\u521d", "\u5341", "\u5eff", "\u4e09"};
        chineseDigits = new String[]{"\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d", "\u4e03", "\u516b", "\u4e5d",
                "\u5341"};
        retryDelays = new long[]{3000L, 5000L, 10000L, 15000L, 20000L, 30000L};
    }

    /**
     * Composes an animated panel over a named entry list. It remembers name and entries, returns
     * early when either resolves to null, keeps per-name states, a coroutine scope and two maps,
     * and runs effects for the selection and for selectedName. It then shows ListSectionContent
     * inside an enter and exit animation driven by visible. Each exit path ends the restart group
     * and registers an ItemOptionsContent that replays the call with the original arguments and
     * flags, with a last argument of 0, 1 or 2 depending on the path.
     */
    public static final void showLaunchCard(String name, List entries, boolean visible, boolean active, String selectedName,
            float width, float height, float spacing, int columnCount, Function2 onLaunch,
            Function2 onLongPress, Function0 onDismiss, Composer composer, int flags) {
        Intrinsics.checkNotNullParameter(onLaunch, "onLaunch");
        Intrinsics.checkNotNullParameter(onLongPress, "onLongPress");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        composer.startRestartGroup(47795314);
        // Each parameter owns a three-bit slot, starting at bit 1; changed puts 4 shifted into
        // place and unchanged puts 2. For example visible sits at bits 7-9, so 256 means changed
        // and 128 unchanged. Ten parameters fill dirty up to onLaunch at bits 28-30, so
        // onLongPress and onDismiss start again at bit 1 of dirtyCallbacks.
        int dirty = flags | (composer.changed(name) ? 4 : 2) | (composer.changedInstance(entries) ? 32 : 16)
                | (composer.changed(visible) ? 256 : 128) | (composer.changed(active) ? 2048 : 1024)
                | (composer.changed(selectedName) ? 16384 : 8192) | (composer.changed(width) ? 131072 : 65536)
                | (composer.changed(height) ? 1048576 : 524288) | (composer.changed(spacing) ? 8388608 : 4194304)
                | (composer.changed(columnCount) ? 67108864 : 33554432)
                | (composer.changedInstance(onLaunch) ? 536870912 : 268435456);
        int dirtyCallbacks = (composer.changedInstance(onLongPress) ? 4 : 2) | (composer.changedInstance(onDismiss) ? 32 : 16);
        boolean selectedChanged = true;
        ScopeUpdateScope scope;
        ItemOptionsContent restart;
        // The body is skipped only when, in both words, the masked bits equal the pattern in which
        // every slot reads unchanged and the low bit is clear; any changed slot makes it run.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirtyCallbacks & 0x13) != 18, dirty & 1)) {
            // rememberValue can return null; in that case the restart group is ended at once and a
            // restart with last argument 0 is registered, so nothing is drawn on this pass.
            String rememberedName = (String) AppMenus.rememberValue(name, composer);
            if (rememberedName == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new ItemOptionsContent(name, entries, visible, active, selectedName, width, height, spacing,
                            columnCount, onLaunch, onLongPress, onDismiss, flags, 0);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            // An empty list is passed as null, so empty entries also take this early path, with
            // restart argument 1.
            List rememberedEntries = (List) AppMenus.rememberValue(!entries.isEmpty() ? entries : null, composer);
            if (rememberedEntries == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new ItemOptionsContent(name, entries, visible, active, selectedName, width, height, spacing,
                            columnCount, onLaunch, onLongPress, onDismiss, flags, 1);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            // Each remembered slot follows one pattern: rememberedValue gives
            // SharedHolder.instance for a slot never filled, and only then, or when a listed key
            // changed, is a new value stored. The slots are matched by position, so these reads
            // and writes must happen in the same order on every pass.
            Object mapValue = composer.rememberedValue();
            Object empty = SharedHolder.instance;
            if (mapValue == empty) {
                mapValue = new HashMap<>();
                composer.updateRememberedValue(mapValue);
            }
            HashMap map = (HashMap) mapValue;
            boolean nameChanged = composer.changed(rememberedName);
            Object firstStateValue = composer.rememberedValue();
            // Both nullable states are tied to rememberedName: a different name throws away their
            // old values and starts them again at null.
            if (nameChanged || firstStateValue == empty) {
                firstStateValue = ComposeHelpers.remember(null);
                composer.updateRememberedValue(firstStateValue);
            }
            MutableState mutableState = (MutableState) firstStateValue;
            boolean nameChanged2 = composer.changed(rememberedName);
            Object secondStateValue = composer.rememberedValue();
            if (nameChanged2 || secondStateValue == empty) {
                secondStateValue = ComposeHelpers.remember(null);
                composer.updateRememberedValue(secondStateValue);
            }
            MutableState mutableState2 = (MutableState) secondStateValue;
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = ComposeHelpers.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            // Remembered once and later passed to ListSectionContent with the other states.
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            ScrollState node = ComposeHelpersKt.rememberRecomposeScope(composer);
            Object mapValue2 = composer.rememberedValue();
            if (mapValue2 == empty) {
                mapValue2 = new HashMap<>();
                composer.updateRememberedValue(mapValue2);
            }
            // A second map, separate from the first; only the content lambda receives it, while
            // the first map also goes to the selection and selectedName effects.
            HashMap map2 = (HashMap) mapValue2;
            Object thirdStateValue = composer.rememberedValue();
            if (thirdStateValue == empty) {
                thirdStateValue = ComposeHelpers.remember(null);
                composer.updateRememberedValue(thirdStateValue);
            }
            MutableState mutableState3 = (MutableState) thirdStateValue;
            float fPx = G0.c_2.m(composer.consume(CompositionLocals.localDensity), 20);
            // Receives visible && active, with onDismiss's slot from dirtyCallbacks (bits 4-6) as
            // its change flags.
            Effects.observeSideEffect(visible && active, onDismiss, composer, dirtyCallbacks & 0x70);
            Boolean visibleKey = visible;
            Boolean activeKey = active;
            // A slot reading 256 or 2048 means visible or active changed on this pass. Either of
            // those, or a new state, list or map instance, rebuilds the SelectionResolver, which
            // sideEffect then runs keyed on visible, active and the remembered entries.
            boolean selectionChanged = (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048 | composer.changed(mutableState2)
                    | composer.changed(mutableState) | composer.changedInstance(rememberedEntries) | composer.changedInstance(map);
            Object selectionValue = composer.rememberedValue();
            if (selectionChanged || selectionValue == empty) {
                SelectionResolver selectionResolver = new SelectionResolver(visible, active, rememberedEntries, mutableState2,
                        mutableState, map, null, 1);
                composer.updateRememberedValue(selectionResolver);
                selectionValue = selectionResolver;
            }
            Function2 selectionEffect = (Function2) selectionValue;
            // Moves visible's slot from bits 7-9 down to bits 1-3, the first parameter's slot in
            // the animation call: a changed visible gives 256 >> 6 = 4, and an unchanged one gives
            // 128 >> 6 = 2.
            int visibleFlags = dirty >> 6 & 0xe;
            ComposeHelpers.sideEffect(visibleKey, activeKey, rememberedEntries, selectionEffect, composer);
            // selectedChanged is true from its declaration, so the first term is true exactly when
            // selectedName's slot reads 16384, the changed value for bits 13-15.
            boolean entriesChanged = ((0xe000 & dirty) != 16384 ? false : selectedChanged)
                    | composer.changedInstance(rememberedEntries) | composer.changedInstance(map);
            Object probeValue = composer.rememberedValue();
            if (entriesChanged || probeValue == empty) {
                // Built from selectedName, the remembered entries and the first map, then run by
                // produceEffect keyed on selectedName and the entries.
                EntryFocusEffect probe = new EntryFocusEffect(selectedName, rememberedEntries, map, null, 2);
                composer.updateRememberedValue(probe);
                probeValue = probe;
            }
            ComposeHelpers.produceEffect(selectedName, rememberedEntries, (Function2) probeValue, composer);
            Easing standardEasing = Palette.standard;
            // The entry animation fades in over 200 and scales up from 0.94 over 300 with a second
            // easing; the exit fades out and slides out vertically, both over 150.
            EnterTransition fadeIn = EnterExitTransitions.fadeIn(AnimationSpecs2.tween(200, 2, standardEasing), 2);
            TweenSpec scaleSpec = AnimationSpecs2.tween(300, 2, Palette.success);
            EnterTransition enterTransition = fadeIn.plus(EnterExitTransitions.scaleIn(0.94F, Easings.standard, scaleSpec));
            ExitTransition exitTransition = EnterExitTransitions.fadeOut(AnimationSpecs2.tween(150, 2, standardEasing), 2)
                    .plus(EnterExitTransitions.slideOutVertically(AnimationSpecs2.tween(150, 2, standardEasing)));
            // Every state, map, size and callback gathered above reaches the panel content through
            // this one lambda.
            ComposableLambda content = ComposeRuntime.composableLambda(1554585418,
                    new ListSectionContent(onDismiss, node, mutableState3, rememberedName, rememberedEntries, columnCount,
                    spacing, map2, width, height, active, selectedName, mutableState, fPx, coroutineScope, onLaunch,
                    mutableState2, onLongPress, map), composer);
            // visible drives the animation; visibleFlags carries visible's change state, and the
            // constant fills the remaining slots of the call.
            androidx.compose.animation.b_2.c(visible, androidx.compose.foundation.layout.a_2.c, enterTransition,
                    exitTransition, null, content, composer, visibleFlags | 0x30db0, 16);
        } else {
            composer.skipToGroupEnd();
        }
        // Reached after a full run or a skip; both register restart argument 2 with the caller's
        // original flags.
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new ItemOptionsContent(name, entries, visible, active, selectedName, width, height, spacing, columnCount,
                onLaunch, onLongPress, onDismiss, flags, 2);
        scope.updateScope(restart);
    }

    /**
     * Returns the entry for key, creating and storing a FocusRequester when none exists.
     * Repeated calls with one key share a single object, and a key mapped to null is replaced.
     */
    public static final FocusRequester getOrCreateEntry(HashMap map, String key) {
        Object entry = map.get(key);
        if (entry == null) {
            entry = new FocusRequester();
            map.put(key, entry);
        }
        return (FocusRequester) entry;
    }

    /**
     * Hosts a player in a Box node and wires effects around it. The player is built once per slot.
     * States track readiness, the aspect ratio, a set of failed URLs and a counter. Separate
     * effects rerun on changes to urls, position, steps, active and selection, and the restart at
     * the end replays the call with the caller's flags.
     */
    public static final void showFilmPlayer(List urls, Pair position, boolean videoSelected, boolean active,
            SharedFlow steps, Action onUnavailable, Composer composer, int flags) {
        composer.startRestartGroup(-1681702374);
        int dirty;
        // A slot the caller left at zero is unknown, so this composable compares that parameter
        // itself; a nonzero slot, such as the ones showFilmSteps fills, is taken as given and not
        // compared.
        if ((flags & 6) == 0) {
            dirty = (composer.changedInstance(urls) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changed(position) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changed(videoSelected) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changed(active) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composer.changedInstance(steps) ? 16384 : 8192;
        }
        if ((0x30000 & flags) == 0) {
            dirty |= composer.changedInstance(onUnavailable) ? 131072 : 65536;
        }
        // 0x12493 picks the low bit and the lowest bit of each of the six slots; the body is
        // skipped only when each slot has that bit set, as unchanged or caller-fixed values do,
        // and the low bit is clear.
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object playerValue = composer.rememberedValue();
            Object empty = SharedHolder.instance;
            if (playerValue == empty) {
                // A player still held in PlayerHolder2.instance is released first; this whole
                // block runs only when the slot is first filled.
                PlayerHolder2 tvPlayerHolder = PlayerHolder2.instance;
                if (tvPlayerHolder != null) {
                    tvPlayerHolder.release();
                }
                PlayerBuilder playerBuilder = new PlayerBuilder(context);
                // The register calls name the buffer settings with the same numbers the
                // LoadControl gets below: 5000 and 15000 for the minimum and maximum buffers, and
                // 500 and 1000 for the playback and after-rebuffer values. The last constructor
                // value, 12582912, is 12 × 1024 × 1024.
                LoadControl.register(500, 0, "bufferForPlaybackMs", "0");
                LoadControl.register(1000, 0, "bufferForPlaybackAfterRebufferMs", "0");
                LoadControl.register(5000, 500, "minBufferMs", "bufferForPlaybackMs");
                LoadControl.register(5000, 1000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
                LoadControl.register(15000, 5000, "maxBufferMs", "minBufferMs");
                Allocator allocator = new Allocator();
                LoadControl loadControl = new LoadControl(allocator, 5000, 15000, 500, 1000, 12582912);
                // The factory may only be set before build; checkState throws if this builder has
                // already been built.
                Preconditions.checkState(!playerBuilder.built);
                playerBuilder.loadControlFactory = new LoadControlProvider(0, loadControl);
                AudioSessionManager videoPlayer = playerBuilder.build();
                // The remembered value is the inner player, while prepare, the track parameters
                // and play go through the wrapper returned by build.
                playerValue = videoPlayer.player;
                videoPlayer.prepare();
                videoPlayer.playWhenReady();
                // The current track parameters are copied into a builder, flag 1 is set, and the
                // new parameters replace the old ones before play is called.
                TrackParams trackParams = videoPlayer.trackSelector.getParameters();
                trackParams.getClass();
                TrackParamsBuilder trackParamsBuilder = new TrackParamsBuilder(trackParams);
                trackParamsBuilder.setSelectionFlag(1);
                videoPlayer.setTrackParams(new TrackParams(trackParamsBuilder));
                videoPlayer.play();
                videoPlayer.setRepeatMode(1);
                composer.updateRememberedValue(playerValue);
            }
            Player player = (Player) playerValue;
            Intrinsics.checkNotNull(player);
            MutableState activeState = ComposeHelpers.remember2(active, composer);
            Object counterValue = composer.rememberedValue();
            if (counterValue == empty) {
                counterValue = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(counterValue);
            }
            MutableIntState counterState = (MutableIntState) counterValue;
            Object readyValue = composer.rememberedValue();
            if (readyValue == empty) {
                readyValue = ComposeHelpers.remember(Boolean.FALSE);
                composer.updateRememberedValue(readyValue);
            }
            MutableState readyState = (MutableState) readyValue;
            Object ratioValue = composer.rememberedValue();
            if (ratioValue == empty) {
                // Starts at 16:9 (1.7777778) and sets the player view's ratio until the listener
                // stores another value.
                ratioValue = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(1.7777778F);
                composer.updateRememberedValue(ratioValue);
            }
            MutableFloatState aspectRatioHolder = (MutableFloatState) ratioValue;
            Object failedValue = composer.rememberedValue();
            if (failedValue == empty) {
                // Failed URLs are collected here; the listener and the background job receive the
                // same set instance.
                failedValue = new HashSet<>();
                composer.updateRememberedValue(failedValue);
            }
            HashSet failedUrls = (HashSet) failedValue;
            boolean playerChanged = composer.changedInstance(player) | composer.changedInstance(failedUrls);
            int unavailableFlags = dirty & 0x70000;
            int videoSelectedFlags = dirty & 0x380;
            // A slot reading 131072 or 256 means onUnavailable or videoSelected changed. Either of
            // those, or a new player or set instance, rebuilds the listener object that
            // disposableEffect, keyed on player, receives.
            boolean listenerChanged = playerChanged | unavailableFlags == 131072 | videoSelectedFlags == 256;
            Object listenerValue = composer.rememberedValue();
            if (listenerChanged || listenerValue == empty) {
                DisposableEffectHandler disposableEffectHandler = new DisposableEffectHandler(player, failedUrls, readyState,
                        aspectRatioHolder, counterState, onUnavailable, videoSelected);
                composer.updateRememberedValue(disposableEffectHandler);
                listenerValue = disposableEffectHandler;
            }
            ComposeHelpers.disposableEffect(player, (Function1) listenerValue, composer);
            // The polling effect exists only while a video is selected; the empty group under its
            // own key in the other branch keeps the slot layouts of the two cases apart.
            if (videoSelected) {
                composer.startReplaceableGroup(-1208141665);
                boolean pollChanged = composer.changedInstance(player) | composer.changedInstance(context)
                        | composer.changed(activeState);
                Object pollValue = composer.rememberedValue();
                if (pollChanged || pollValue == empty) {
                    pollValue = new PagePoller(player, context, activeState, null);
                    composer.updateRememberedValue(pollValue);
                }
                SuspendFunction2 pollEffect = (SuspendFunction2) pollValue;
                ComposeHelpers.effect(composer, Unit.INSTANCE, pollEffect);
            } else {
                composer.startReplaceableGroup(1195371880);
            }
            composer.endReplaceableGroup();
            Boolean activeKey = active;
            // A change in active or videoSelected rebuilds the coroutine, which effect then runs
            // keyed on active.
            int returnChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0) | (videoSelectedFlags == 256 ? 1 : 0);
            Object returnValue = composer.rememberedValue();
            if (returnChanged != 0 || returnValue == empty) {
                returnValue = new ScreensaverReturnCoroutine(active, videoSelected, null);
                composer.updateRememberedValue(returnValue);
            }
            ComposeHelpers.effect(composer, activeKey, (Function2) returnValue);
            // A position slot reading 32 means position changed; that, new urls or player, or a
            // changed onUnavailable rebuilds the load task, which runs keyed on urls alone.
            boolean urlsChanged = (dirty & 0x70) == 32 | (composer.changedInstance(urls) | unavailableFlags == 131072)
                    | composer.changedInstance(player);
            Object loadValue = composer.rememberedValue();
            if (urlsChanged || loadValue == empty) {
                WallpaperTaskLambda wallpaperTaskLambda = new WallpaperTaskLambda(urls, onUnavailable, position, player, null, 1);
                composer.updateRememberedValue(wallpaperTaskLambda);
                loadValue = wallpaperTaskLambda;
            }
            ComposeHelpers.effect(composer, urls, (Function2) loadValue);
            boolean stepsChanged = composer.changedInstance(steps) | composer.changedInstance(player);
            Object stepsValue = composer.rememberedValue();
            if (stepsChanged || stepsValue == empty) {
                // The steps flow and the player go to SuspendTask variant 7, run keyed on steps.
                stepsValue = new SuspendTask(steps, player, null, 7);
                composer.updateRememberedValue(stepsValue);
            }
            ComposeHelpers.effect(composer, steps, (Function2) stepsValue);
            // count, ready and whether urls is non-null are passed as keys to the background job.
            // A counter raised by removeMediaItem, or a flip of the ready state, therefore reruns
            // it.
            Integer count = counterState.getIntValue();
            Boolean ready = (Boolean) readyState.getValue();
            // Throws if the ready state holds null instead of a Boolean.
            ready.getClass();
            Boolean hasUrls = urls != null;
            boolean jobChanged = composer.changedInstance(urls) | composer.changedInstance(failedUrls)
                    | composer.changedInstance(player) | unavailableFlags == 131072;
            Object jobValue = composer.rememberedValue();
            if (jobChanged || jobValue == empty) {
                TvBackgroundJob tvBackgroundJob = new TvBackgroundJob(urls, failedUrls, player, readyState, onUnavailable,
                        counterState, null);
                composer.updateRememberedValue(tvBackgroundJob);
                jobValue = tvBackgroundJob;
            }
            ComposeHelpers.sideEffect(count, ready, hasUrls, (Function2) jobValue, composer);
            MeasurePolicy measurePolicy = LocalContentColors.boxMeasurePolicy(Alignment.topStart);
            // Folds the 64-bit key hash to an int by xoring its halves: 0x0000000100000002 gives 1
            // ^ 2 = 3.
            long keyHash = composer.getCompositeKeyHashCode();
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = Materializer.materialize(composer, androidx.compose.foundation.layout.a_2.c);
            ComposeNodeConstants.companion.getClass();
            ComposeNodeFactory2 nodeConstructor = ComposeNodeFactory.constructor;
            // The Box node is created when inserting and reused otherwise; the measure policy,
            // locals, key hash and modifier must be set between startNode and endNode.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setNodeValue(composer, measurePolicy, ComposeNodeFactory.setMeasurePolicy);
            ComposeHelpers.setNodeValue(composer, locals, ComposeNodeFactory.setLocalMap);
            NodeSetter setKeyHash = ComposeNodeFactory.setKeyHash;
            // The key hash is written only for a new node or when the stored value differs, so an
            // unchanged node gets no update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                NodeUpdater.setCompositeKeyHash(compositeKey, composer, compositeKey, setKeyHash);
            }
            ComposeHelpers.setNodeValue(composer, boxModifier, ComposeNodeFactory.setModifier);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            androidx.compose.ui.Alignment center = Alignment.center;
            // The view is centred in the Box, and its modifier takes the current float from
            // aspectRatioHolder; reading that state here ties this composition to later ratio
            // changes.
            Modifier playerModifier = androidx.compose.foundation.layout.a_2.a(boxScope.b(ModifierCompanion.instance, center),
                    aspectRatioHolder.getFloatValue());
            boolean factoryChanged = composer.changedInstance(player);
            Object factoryValue = composer.rememberedValue();
            if (factoryChanged || factoryValue == empty) {
                // Factory and update are both PlayerViewLambda around the same player, variants 2
                // and 3, and are rebuilt only for a new player instance.
                factoryValue = new PlayerViewLambda(player, 2);
                composer.updateRememberedValue(factoryValue);
            }
            Function1 factory = (Function1) factoryValue;
            boolean updateChanged = composer.changedInstance(player);
            Object updateValue = composer.rememberedValue();
            if (updateChanged || updateValue == empty) {
                updateValue = new PlayerViewLambda(player, 3);
                composer.updateRememberedValue(updateValue);
            }
            androidx.compose.ui.viewinterop.a_2.a(factory, playerModifier, (Function1) updateValue, null, composer, 0, 20);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // Registers a ListContentInvoker with the original arguments and flags, so a restart
        // re-enters this composable as the caller did.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ListContentInvoker(urls, position, videoSelected, active, steps, onUnavailable, flags));
        }
    }

    /**
     * Boxes the boolean before storing it; removeMediaItem uses this to clear the ready state.
     */
    public static final void setStateValue(MutableState mutableState, boolean value) {
        mutableState.setValue(value);
    }

    /**
     * Shows a view for source while playing and resets its state otherwise. Four states are tied
     * to source. Two effects react to shown, playing, cover, ready and the first counter. When
     * playing is false, a reset effect runs and no view is placed.
     */
    public static final void showCoverOverlay(String source, boolean playing, androidx.compose.ui.graphics.Color cover, Composer composer, int flags) {
        Intrinsics.checkNotNullParameter(cover, "cover");
        composer.startRestartGroup(1639302784);
        int dirty = flags | (composer.changed(source) ? 4 : 2) | (composer.changed(playing) ? 32 : 16)
                | (composer.changedInstance(cover) ? 256 : 128);
        ScopeUpdateScope scope;
        ActionLambda restart;
        // The mask covers the low bit and all three parameter slots; the body is skipped only when
        // all three read unchanged.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // sourceFlags equals 4 only when source changed on this pass; then all four states
            // below start again from false or 0.
            int sourceFlags = dirty & 0xe;
            int sourceChanged = sourceFlags == 4 ? 1 : 0;
            Object shownValue = composer.rememberedValue();
            Object empty = SharedHolder.instance;
            if (sourceChanged != 0 || shownValue == empty) {
                shownValue = ComposeHelpers.remember(Boolean.FALSE);
                composer.updateRememberedValue(shownValue);
            }
            MutableState shownState = (MutableState) shownValue;
            int sourceChanged2 = sourceFlags == 4 ? 1 : 0;
            Object counterValue = composer.rememberedValue();
            if (sourceChanged2 != 0 || counterValue == empty) {
                counterValue = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(counterValue);
            }
            MutableIntState counterState = (MutableIntState) counterValue;
            int sourceChanged3 = sourceFlags == 4 ? 1 : 0;
            Object counterValue2 = composer.rememberedValue();
            if (sourceChanged3 != 0 || counterValue2 == empty) {
                counterValue2 = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(counterValue2);
            }
            MutableIntState counterState2 = (MutableIntState) counterValue2;
            int sourceChanged4 = sourceFlags == 4 ? 1 : 0;
            Object readyValue = composer.rememberedValue();
            if (sourceChanged4 != 0 || readyValue == empty) {
                readyValue = ComposeHelpers.remember(Boolean.FALSE);
                composer.updateRememberedValue(readyValue);
            }
            MutableState readyState = (MutableState) readyValue;
            Boolean shown = (Boolean) shownState.getValue();
            shown.getClass();
            Boolean playingKey = playing;
            int playingFlags = dirty & 0x70;
            // The cover effect is rebuilt when playing's slot reads 32, shownState is a new
            // object, or cover changed, and it runs keyed on shown and playing.
            boolean coverChanged = playingFlags == 32 | composer.changed(shownState)
                    | ((dirty & 0x380) == 256 || composer.changedInstance(cover));
            Object coverValue = composer.rememberedValue();
            if (coverChanged || coverValue == empty) {
                coverValue = new CoverEffect(playing, cover, shownState, null, 1);
                composer.updateRememberedValue(coverValue);
            }
            ComposeHelpers.produceEffect(shown, playingKey, (SuspendFunction2) coverValue, composer);
            Boolean ready = (Boolean) readyState.getValue();
            ready.getClass();
            Boolean playingKey2 = playing;
            Integer count = counterState.getIntValue();
            // ready, playing and the first counter are the effect's keys; the second counter and
            // the ready state are captured in the continuation.
            boolean readyChanged = composer.changed(readyState) | playingFlags == 32 | composer.changed(counterState2)
                    | composer.changed(counterState);
            Object readyEffectValue = composer.rememberedValue();
            if (readyChanged || readyEffectValue == empty) {
                BitmapLoadContinuation bitmapLoadContinuation = new BitmapLoadContinuation(playing, readyState, counterState2,
                        counterState, null, 2);
                composer.updateRememberedValue(bitmapLoadContinuation);
                readyEffectValue = bitmapLoadContinuation;
            }
            ComposeHelpers.sideEffect(ready, playingKey2, count, (Function2) readyEffectValue, composer);
            // While not playing, SuspendRunner receives shownState, the second counter and
            // readyState and runs keyed on Unit. The method then ends the restart group and
            // returns with restart argument 0, so no view is placed.
            if (!playing) {
                composer.startReplaceableGroup(-1602519616);
                boolean resetChanged = composer.changed(shownState) | composer.changed(counterState2)
                        | composer.changed(readyState);
                Object resetValue = composer.rememberedValue();
                if (resetChanged || resetValue == empty) {
                    resetValue = new SuspendRunner(shownState, counterState2, readyState, null);
                    composer.updateRememberedValue(resetValue);
                }
                Function2 resetEffect = (Function2) resetValue;
                ComposeHelpers.effect(composer, Unit.INSTANCE, resetEffect);
                composer.endReplaceableGroup();
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new ActionLambda(source, playing, cover, flags, 0);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            // An empty group under a different key keeps the playing branch's slots apart from the
            // reset branch's.
            composer.startReplaceableGroup(-1605480798);
            composer.endReplaceableGroup();
            Object focusValue = composer.rememberedValue();
            if (focusValue == empty) {
                // Remembered once with no keys, so the same callback stays in place for the whole
                // life of this slot.
                focusValue = new InputDeviceNameMapper(1);
                composer.updateRememberedValue(focusValue);
            }
            Function1 focusCallback = (Function1) focusValue;
            Modifier viewModifier = androidx.compose.ui.focus.a_2.a(androidx.compose.foundation.layout.a_2.c, focusCallback);
            boolean factoryChanged = composer.changed(shownState) | composer.changed(counterState2)
                    | composer.changed(readyState);
            Object factoryValue = composer.rememberedValue();
            if (factoryChanged || factoryValue == empty) {
                // The factory receives the states it works with and is rebuilt only when one of
                // those state objects is new.
                factoryValue = new TvViewFactoryLambda(shownState, counterState2, readyState);
                composer.updateRememberedValue(factoryValue);
            }
            Function1 viewFactory = (Function1) factoryValue;
            Object resetViewValue = composer.rememberedValue();
            if (resetViewValue == empty) {
                resetViewValue = new LambdaDispatcher(0);
                composer.updateRememberedValue(resetViewValue);
            }
            Function1 onReset = (Function1) resetViewValue;
            // A changed source or a new counter object rebuilds the update lambda around source
            // and the first counter.
            boolean sourceKeyChanged = sourceFlags == 4;
            boolean updateChanged = composer.changed(counterState) | sourceKeyChanged;
            Object updateValue = composer.rememberedValue();
            if (updateChanged || updateValue == empty) {
                updateValue = new CaptureLambda(source, 9, counterState);
                composer.updateRememberedValue(updateValue);
            }
            androidx.compose.ui.viewinterop.a_2.a(viewFactory, viewModifier, onReset, (Function1) updateValue, composer, 3072, 4);
        } else {
            composer.skipToGroupEnd();
        }
        // A skipped pass and the playing path both end here with restart argument 1.
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new ActionLambda(source, playing, cover, flags, 1);
        scope.updateScope(restart);
    }

    /**
     * Works out, once per slot, where playback should resume and whether a video is selected. It
     * then loads the URL list as produced state, starting from null, and composes showFilmPlayer
     * with these values, forwarding steps, active and onUnavailable.
     */
    public static final void showFilmSteps(SharedFlow steps, boolean active, Action onUnavailable, Composer composer,
            int flags) {
        Intrinsics.checkNotNullParameter(steps, "steps");
        Intrinsics.checkNotNullParameter(onUnavailable, "onUnavailable");
        composer.startRestartGroup(360820896);
        int dirty = flags | (composer.changedInstance(steps) ? 4 : 2) | (composer.changed(active) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object positionValue = composer.rememberedValue();
            Object empty = SharedHolder.instance;
            if (positionValue == empty) {
                WallpaperController wallpaperController = WallpaperController.instance;
                // The resume position tries three sources in turn: the playing item's media id and
                // position, then getVideoLeft, then loadSavedPosition; with no video selected it
                // is null.
                if (WallpaperController.isVideoSelected()) {
                    PlayerHolder activePlayer = PlayerHolder.instance;
                    Pair resumePosition;
                    found: {
                        if (activePlayer != null) {
                            Player player = activePlayer.player;
                            MediaItem mediaItem;
                            String mediaId;
                            // Any missing link, whether the player, the current item or its media
                            // id, gives null and falls through to the controller's stored values.
                            if (player != null && (mediaItem = ((BasePlayer) player).getCurrentMediaItem()) != null
                                    && (mediaId = mediaItem.mediaId) != null) {
                                Long currentPosition = player.getCurrentPosition();
                                resumePosition = new Pair(mediaId, currentPosition);
                            } else {
                                resumePosition = null;
                            }
                            if (resumePosition != null) {
                                break found;
                            }
                        }
                        resumePosition = WallpaperController.getVideoLeft();
                        if (resumePosition == null) {
                            resumePosition = WallpaperController.loadSavedPosition();
                        }
                    }
                    positionValue = resumePosition;
                } else {
                    positionValue = null;
                }
                composer.updateRememberedValue(positionValue);
            }
            Pair position = (Pair) positionValue;
            Object selectedValue = composer.rememberedValue();
            if (selectedValue == empty) {
                // Read once and remembered without keys, so a later change in the selection does
                // not reach this composition while the slot lives.
                selectedValue = WallpaperController.isVideoSelected();
                composer.updateRememberedValue(selectedValue);
            }
            boolean videoSelected = (Boolean) selectedValue;
            boolean contextChanged = composer.changedInstance(context);
            Object loadValue = composer.rememberedValue();
            if (contextChanged || loadValue == empty) {
                // Rebuilt only for a new context; produceState starts at null, so showFilmPlayer
                // first gets null urls and then the loaded list.
                loadValue = new BitmapLoadContinuation(videoSelected, context, null);
                composer.updateRememberedValue(loadValue);
            }
            // steps' slot moves 12 bits up from bits 1-3 to bits 13-15, and active's moves 6 bits
            // up from bits 4-6 to bits 10-12, matching showFilmPlayer's parameter order. 0x1b0 and
            // 0x30000 fill the position, videoSelected and onUnavailable slots, so showFilmPlayer
            // compares only urls itself.
            showFilmPlayer((List) ComposeHelpers.produceState(composer, null, (Function2) loadValue).getValue(),
                    position, videoSelected, active, steps, onUnavailable, composer,
                    0x30000 | (dirty << 12 & 0xe000 | (dirty << 6 & 0x1c00 | 0x1b0)));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DelegatingContent(steps, active, onUnavailable, flags, 4));
        }
    }

    /**
     * Removes the current item by driving the player's internals directly, then refreshes and
     * raises the counter. With one window or none it calls onUnavailable instead and leaves the
     * counter unchanged.
     */
    public static final void removeMediaItem(Player player, Function0 onUnavailable, MutableState readyState,
            MutableIntState counterState) {
        boolean invalid = false;
        // ready is cleared before the window check, so it is false on both paths.
        setStateValue(readyState, false);
        AudioSessionManager playerImpl = new AudioSessionManager((BasePlayer) player);
        ArrayList mediaItems = playerImpl.mediaItems;
        // With one window or none, no removal is attempted; the caller's onUnavailable handles
        // that case.
        if (playerImpl.getTimeline().getWindowCount() <= 1) {
            onUnavailable.invoke();
            return;
        }
        AudioSessionManager currentPlayer = playerImpl;
        // The range covers only the current item: from index up to, but not including, index + 1.
        int index = currentPlayer.getIndex();
        int end = index + 1;
        playerImpl.playWhenReady();
        // Throws when index is negative.
        Preconditions.checkArgument(index >= 0 && end >= index ? true : invalid);
        int size = mediaItems.size();
        // removeEnd is clipped to the list size; when index is at or past the end, the range is
        // empty and only refresh and the counter increment run.
        int removeEnd = Math.min(end, size);
        if (index < size && index != removeEnd) {
            TimelineItem current = playerImpl.current;
            int currentIndex = playerImpl.indexOf(current);
            long currentPositionMs = playerImpl.positionOf(current);
            Timeline timeline = current.timeline;
            int oldSize = mediaItems.size();
            // mutationCount is raised before removeRange; then a new timeline is built from the
            // remaining items and the old current position is mapped onto it.
            playerImpl.mutationCount++;
            playerImpl.removeRange(index, removeEnd);
            TimelineItemList playlistData = new TimelineItemList(mediaItems, playerImpl.shuffleOrder);
            TimelineItem playlistDataUpdated = playerImpl.maskTimeline(current, playlistData,
                    playerImpl.getPeriodPosition(timeline, playlistData, currentIndex, currentPositionMs));
            int playbackState = playlistDataUpdated.playbackState;
            // Idle (1) and ended (4) states are kept as they are. Otherwise, when the removal
            // reached the old end and the current index now lies past the last window, the item is
            // set to state 4. For example, with three items and index 2, removeEnd is 3, which
            // equals oldSize, and 2 >= 2 windows gives state 4.
            TimelineItem finalItem = playbackState != 1 && playbackState != 4 && index < removeEnd && removeEnd == oldSize
                    && currentIndex >= playlistDataUpdated.timeline.getWindowCount()
                    ? AudioSessionManager.withState(playlistDataUpdated, 4) : playlistDataUpdated;
            PlayerInternals internalPlayer = playerImpl.internalPlayer;
            ShuffleOrder shuffleOrder = playerImpl.shuffleOrder;
            HandlerWrapper handlerWrapper = internalPlayer.handler;
            handlerWrapper.getClass();
            MessageHolder messageHolder = HandlerWrapper.obtainMessageHolder();
            // Message 20 carries index, removeEnd and the shuffle order to the internal player's
            // handler.
            messageHolder.message = handlerWrapper.handler.obtainMessage(20, index, removeEnd, shuffleOrder);
            messageHolder.send();
            // A discontinuity is flagged when the final item's period uid differs from the current
            // one's.
            playerImpl.updatePlaybackInfo(finalItem, 0, !finalItem.periodId.uid.equals(playerImpl.current.periodId.uid), 4,
                    playerImpl.contentPositionOf(finalItem), -1, false);
        }
        currentPlayer.refresh();
        // Each removal adds one, for example 3 becomes 4, which changes the key of any effect
        // keyed on this state, such as showFilmPlayer's background job when the same counter is
        // passed.
        counterState.setIntValue(counterState.getIntValue() + 1);
    }

    public static void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only the first call does any work; later calls find appContext set and return.
        if (appContext == null) {
            Context applicationContext = context.getApplicationContext();
            appContext = applicationContext;
            Intrinsics.checkNotNull(applicationContext);
            boolean filmOnly = false;
            // Marks in wallpaper_frames store Build.FINGERPRINT as their value, so they count only
            // on the build that wrote them and lapse after a firmware change.
            SharedPreferences prefs = applicationContext.getSharedPreferences("wallpaper_frames", 0);
            String slowRead = prefs.getString("copy_slow_read", null);
            String fingerprint = Build.FINGERPRINT;
            if (Intrinsics.areEqual(slowRead, fingerprint)) {
                WallpaperKt.copySlow = true;
                WallpaperKt.copyOk = Boolean.FALSE;
            }
            // A copy_under_way mark matching this build is turned into copy_crashed. commit writes
            // it synchronously, and the check below reads the updated value in the same call.
            if (Intrinsics.areEqual(prefs.getString("copy_under_way", null), fingerprint)) {
                prefs.edit().remove("copy_under_way").putString("copy_crashed", fingerprint).commit();
                AerialLog.log("wallpaper frame copy: the last process ended inside a copy; not copied again on this firmware");
            }
            if (Intrinsics.areEqual(prefs.getString("copy_crashed", null), fingerprint)) {
                copyCrashed = true;
                WallpaperKt.copyOk = Boolean.FALSE;
            }
            ArrayDeque sink = AerialLog.sink;
            SharedPreferences systemPrefs = applicationContext.getSharedPreferences("system", 0);
            Boolean filmInAppSetting;
            // An explicit film_in_app entry in the system preferences wins over any probe; without
            // it, the cached entry or a fresh scan decides.
            if (systemPrefs.contains("film_in_app")) {
                filmInAppSetting = systemPrefs.getBoolean("film_in_app", false);
            } else {
                filmInAppSetting = null;
            }
            if (filmInAppSetting != null) {
                filmOnly = filmInAppSetting;
            } else {
                SharedPreferences framePrefs = applicationContext.getSharedPreferences("wallpaper_frames", 0);
                String decoderEntry = framePrefs.getString("amlogic_decoder", null);
                // The cached entry has the form fingerprint|result. For example, F|true on build
                // F: the part before '|' must equal this build, and the result is whether the
                // entry ends with |true.
                if (Intrinsics.areEqual(decoderEntry != null ? StringUtils.substringBefore(decoderEntry, '|') : null,
                        fingerprint)) {
                    filmOnly = StringRegionSearch.endsWith(decoderEntry, "|true");
                } else {
                    // Four folders are listed with FileFilters(0); a folder whose listing returns
                    // null or throws adds nothing to codecLists.
                    Iterable directories = ListFactory.listOf(new String[]{"/vendor/etc", "/odm/etc", "/system/etc",
                            "/system/vendor/etc"});
                    ArrayList codecLists = new ArrayList<>();
                    for (String directory : (Iterable<String>) directories) {
                        Object files;
                        try {
                            File[] found = new File(directory).listFiles(new FileFilters(0));
                            if (found != null) {
                                files = ListFactory.toList(found);
                            } else {
                                files = null;
                            }
                        } catch (Throwable error) {
                            files = Effects.createFailure(error);
                        }
                        if (files instanceof Failure) {
                            files = null;
                        }
                        List fileList = (List) files;
                        if (fileList == null) {
                            fileList = EmptyList.INSTANCE;
                        }
                        CollectionUtils.appendTo(fileList, codecLists);
                    }
                    scan: {
                        // Files are read in order until one contains either marker string, and a
                        // read that throws counts as false. Reaching the end leaves filmOnly
                        // false; a match sets it true.
                        if (!codecLists.isEmpty()) {
                            int count = codecLists.size();
                            int index = 0;
                            Object result;
                            do {
                                if (index >= count) {
                                    break scan;
                                }
                                Object item = codecLists.get(index);
                                index++;
                                File file = (File) item;
                                try {
                                    Intrinsics.checkNotNull(file);
                                    result = WallpaperKt.fileContains(file, "OMX.amlogic.")
                                            || WallpaperKt.fileContains(file, "c2.amlogic.");
                                } catch (Throwable error) {
                                    result = Effects.createFailure(error);
                                }
                                Boolean fallback = Boolean.FALSE;
                                if (result instanceof Failure) {
                                    result = fallback;
                                }
                            } while (!(Boolean) result);
                            filmOnly = true;
                        }
                    }
                    // The result is stored with this build's fingerprint, so the scan runs again
                    // only after a firmware change or a cleared entry.
                    framePrefs.edit().putString("amlogic_decoder", Build.FINGERPRINT + "|" + filmOnly).apply();
                    ArrayDeque sink2 = AerialLog.sink;
                    AerialLog.log("wallpaper film: " + codecLists.size() + " codec lists read, Amlogic's decoder " + filmOnly);
                }
            }
            filmInApp = filmOnly;
            // In-app decoding forces copyOk to false, whichever source set filmInApp.
            if (filmInApp) {
                WallpaperKt.copyOk = Boolean.FALSE;
                DebugLog.log("wallpaper film: frames decoded in the app only, no copies and no retriever (",
                        filmInAppSetting != null ? "film_in_app set" : "Amlogic's video decoder", ")");
            }
            // Publishes isFilmAvailable's answer to WallpaperController.filmAvailableState once
            // appContext is set.
            Context current = appContext;
            if (current != null) {
                WallpaperController wallpaperController = WallpaperController.instance;
                boolean available = WallpaperKt.isFilmAvailable(current);
                WallpaperController.filmAvailableState.setValue(available);
            }
        }
    }

    /**
     * Builds the new year date of year 1901 + yearIndex from lunarYearInfo: bits 22-23 plus one
     * give the month, and bits 17-21 give the day. An entry whose bits 22-23 hold 1 and bits 17-21
     * hold 19 gives February 19; a day field of 0 makes LocalDate.of throw.
     */
    public static LocalDate newYearDate(int yearIndex) {
        int info = lunarYearInfo[yearIndex];
        LocalDate date = LocalDate.of(yearIndex + 1901, (info >> 22 & 3) + 1, info >> 17 & 0x1f);
        Intrinsics.checkNotNullExpressionValue(date, "of(...)");
        return date;
    }

    /**
     * On API 23 and lower, and only when the tvplayer package named in the code is installed, sets
     * isTvPlayerIntent: true when the intent's component belongs to that package or its data host
     * is android.media.tv, false otherwise.
     */
    public static void checkTvPlayerIntent(MainActivity context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (Build.VERSION.SDK_INT <= 23) {
            boolean fromTvPlayer = false;
            Object packageInfo;
            try {
                // getPackageInfo throws for a missing package; the caught failure leaves
                // isTvPlayerIntent as it was.
                packageInfo = context.getPackageManager().getPackageInfo("com.xiaomi.mitv.tvplayer", 0);
            } catch (Throwable error) {
                packageInfo = Effects.createFailure(error);
            }
            if (!(packageInfo instanceof Failure)) {
                ComponentName component = intent.getComponent();
                String noHost = null;
                if (!Intrinsics.areEqual(component != null ? component.getPackageName() : null, "com.xiaomi.mitv.tvplayer")) {
                    Uri data = intent.getData();
                    if (Intrinsics.areEqual(data != null ? data.getHost() : noHost, "android.media.tv")) {
                        fromTvPlayer = true;
                    }
                } else {
                    fromTvPlayer = true;
                }
                isTvPlayerIntent = fromTvPlayer;
            }
        }
    }

    /**
     * Reports whether the current boot carries a stuck mark with a stuck_version of at least 99.
     * It computes the answer once per process and caches it in cachedStuckBoot, and a mark is kept
     * only while hasTclExtractor answers true.
     */
    public static boolean isStuckBoot(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Boolean cached = cachedStuckBoot;
        if (cached != null) {
            return cached;
        }
        boolean stuck = false;
        SharedPreferences prefs = context.getSharedPreferences("wallpaper_frames", 0);
        // A missing mark reads as Long.MIN_VALUE, which neither a boot count of zero or more nor
        // the minute form can equal.
        long stuckBoot = prefs.getLong("stuck_boot", Long.MIN_VALUE);
        int bootCount;
        long currentBoot;
        // boot_count is read from API 24 on; a result of -1 falls back to the minute form. For
        // example, a wall clock of 6,000,000 ms with 600,000 ms since boot puts the boot at
        // 5,400,000 ms, which is 90 minutes, giving -90, which can't clash with a count.
        if (Build.VERSION.SDK_INT >= 24
                && (bootCount = Settings.Global.getInt(context.getContentResolver(), "boot_count", -1)) >= 0) {
            currentBoot = bootCount;
        } else {
            // Without a boot count, the negated boot time in minutes identifies this boot.
            currentBoot = -(System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 60000L;
        }
        boolean marked;
        // Both the boot id and a stuck_version of at least 99 must match for the mark to count.
        if (stuckBoot == currentBoot && prefs.getInt("stuck_version", 0) >= 99) {
            marked = true;
        } else {
            marked = false;
        }
        // A matching mark is removed when hasTclExtractor answers false, and this call then
        // returns false; otherwise marked is returned and cached.
        if (marked && !hasTclExtractor(context)) {
            prefs.edit().remove("stuck_boot").apply();
            AerialLog.log("wallpaper film file: a stuck mark from an earlier process dropped; read again");
        } else {
            stuck = marked;
        }
        cachedStuckBoot = stuck;
        return stuck;
    }

    /**
     * Decides once per process, and once per build through the tcl_extractor_lib entry, whether
     * the media extractor library contains the marker string. It answers true when no library
     * exists or when a read fails.
     */
    public static boolean hasTclExtractor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Boolean cached = cachedTclExtractor;
        if (cached != null) {
            return cached;
        }
        boolean found = false;
        SharedPreferences prefs = context.getSharedPreferences("wallpaper_frames", 0);
        String entry = prefs.getString("tcl_extractor_lib", null);
        // Uses the same fingerprint|result cache form as initialize's decoder entry.
        if (Intrinsics.areEqual(entry != null ? StringUtils.substringBefore(entry, '|') : null, Build.FINGERPRINT)) {
            found = StringRegionSearch.endsWith(entry, "|true");
        } else {
            Iterable directories = ListFactory.listOf(new String[]{"/apex/com.android.media/lib64", "/apex/com.android.media/lib",
                    "/system/lib64", "/system/lib"});
            // From API 28 the path under extractors/ is probed, before that the stagefright
            // library. For example, on API 30 the first candidate is
            // /apex/com.android.media/lib64/extractors/libmp4extractor.so.
            String libraryName = Build.VERSION.SDK_INT >= 28 ? "extractors/libmp4extractor.so" : "libstagefright.so";
            ArrayList candidates = new ArrayList<>(IterablesKt.collectionSizeOrDefault(directories, 10));
            for (String directory : (Iterable<String>) directories) {
                candidates.add(new File(directory + "/" + libraryName));
            }
            // Only candidates that exist on disk are kept for the scan.
            ArrayList libraries = new ArrayList<>();
            int size = candidates.size();
            int index = 0;
            while (index < size) {
                Object candidate = candidates.get(index);
                index++;
                if (((File) candidate).exists()) {
                    libraries.add(candidate);
                }
            }
            // Libraries are read in order until one contains the marker. A read that throws counts
            // as true, so an unreadable library also ends the scan with found true; only when
            // every library reads without the marker does found stay false.
            scan: {
                if (!libraries.isEmpty()) {
                    if (!libraries.isEmpty()) {
                        int count = libraries.size();
                        int libraryIndex = 0;
                        Object result;
                        do {
                            if (libraryIndex >= count) {
                                break scan;
                            }
                            Object item = libraries.get(libraryIndex);
                            libraryIndex++;
                            File file = (File) item;
                            try {
                                result = WallpaperKt.fileContains(file, "TclMPEG4Extractor");
                            } catch (Throwable error) {
                                result = Effects.createFailure(error);
                            }
                            Boolean fallback = Boolean.TRUE;
                            if (result instanceof Failure) {
                                result = fallback;
                            }
                        } while (!(Boolean) result);
                        found = true;
                    }
                } else {
                    // No extractor library found: treated as TCL's extractor.
                    found = true;
                }
            }
            // Stored with this build's fingerprint; apply writes the entry in the background.
            prefs.edit().putString("tcl_extractor_lib", Build.FINGERPRINT + "|" + found).apply();
            ArrayDeque sink = AerialLog.sink;
            String names = CollectionJoins.joinToString(libraries, null, null, null, new LogLambdas(17), 31);
            // An empty joined list is logged as no MP4 extractor found, followed by the result.
            AerialLog.log("wallpaper film file: " + String.valueOf(names.length() == 0 ? "no MP4 extractor found" : names)
                    + ", TCL's extractor " + found);
        }
        cachedTclExtractor = found;
        return found;
    }

    // The folder popup's restart calls showLaunchCard under this name.
    public static final void ItemOptions(String name, List entries, boolean visible, boolean active, String selectedName,
            float width, float height, float spacing, int columnCount, Function2 onLaunch,
            Function2 onLongPress, Function0 onDismiss, Composer composer, int flags) {
        // Passes every argument unchanged, including composer and flags, so grouping and change
        // checks are those of showLaunchCard.
        showLaunchCard(name, entries, visible, active, selectedName, width, height, spacing, columnCount, onLaunch,
                onLongPress, onDismiss, composer, flags);
    }

    /** The clock scene's light layer content (SceneLight.kt). */
    public static final kotlin.jvm.functions.Function3 lightContent = SceneLightKt.getSceneLightContent();
}
