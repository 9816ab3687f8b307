/*
 * Draws one of two settings sections as a composable lambda, picked by `mode`, which each
 * constructor fixes. Mode 0 draws the screensaver section. It opens with a header whose subtitle
 * names the current screensaver mode. A video quality choice follows when the device supports more
 * than one quality. Clock and caption toggles appear in aerial or photo mode, then the delay
 * setting and a back-button toggle. Mode 1 draws two labeled fields whose content comes from
 * nested lambdas. Rows read their current values from AppSettings, and most write changes through
 * SettingsDispatcher objects remembered in the composer. The shared FocusRequesters and callbacks
 * go to the first and last rows so focus joins the surrounding screen.
 */
package app.focus;

import app.orchard.tv.R;
import app.aerial.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.aerial.DispatchLambda;
import app.aerial.SharedHolder;


import app.restriction.AppSettings;
import app.settings.SettingsDispatcher;
import app.ui.render.MediaCapabilities;
import app.wallpaper2.AerialMode;
import app.wallpaper2.AerialEnvironment;
import app.wallpaper2.PosterStore;
import app.wallpaper2.WallpaperController;
import androidx.media3.datasource.cache.SimpleCache;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import res.StringResources;
import androidx.compose.ui.focus.FocusRequester;
import util.MathUtils;

import android.content.Context;
import android.text.format.Formatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class DisplaySettingsGroup implements Function4 {
    public final Function0 actions;
    public final Function2 callbacks;
    /**
     * Holds a Context in mode 0 and a Function1 in mode 1. Each branch of invoke casts it to the
     * matching type, so the cast is only valid for the mode that stored it.
     */
    public final Object context;
    public final FocusRequester contentModifier;
    public final FocusRequester footerModifier;
    /**
     * Set to 0 by the Context constructor and to 1 by the Function1 constructor. Any value other
     * than 0 takes the default branch of invoke.
     */
    public final int mode;
    public final FocusRequester modifier;
    public final Function1 note;

    /**
     * Constructor for mode 0. Parameter names do not match the fields: `$this_apply` becomes
     * contentModifier and `$noteForm` becomes footerModifier.
     */
    public DisplaySettingsGroup(final FocusRequester $modifier, final FocusRequester $this_apply, final Function1 $noteSystem, final Function2 $callbacks, final Function0 $actions, final FocusRequester $noteForm, final Context this_apply) {
        this.mode = 0;
        this.modifier = $modifier;
        this.contentModifier = $this_apply;
        this.note = $noteSystem;
        this.callbacks = $callbacks;
        this.actions = $actions;
        this.footerModifier = $noteForm;
        this.context = this_apply;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Both branches read p2 as the note callback, p3 as the Composer and p4 as change flags.
        // p1 is never read.
        switch (this.mode) {
            case 0: {
                // This cast is sound only because the mode 0 constructor stored a Context here.
                Context context = (Context) this.context;
                Function1 n = (Function1) p2;
                Composer $composer = (Composer) p3;
                int $changed = (Integer) p4;
                // When the caller left the 48 bits of the flags unset, the composer is asked
                // whether n changed. The result is recorded as 32 if it changed and 16 if not.
                if (($changed & 48) == 0) {
                    $changed |= $composer.changed(n) ? 32 : 16;
                }
                // The body runs unless the flags show nothing relevant changed. Otherwise
                // skipToGroupEnd keeps the previous output.
                if ($composer.shouldExecute(($changed & 145) != 144, $changed & 1)) {
                    String subtitle = null;
                    // The subtitle checks Videos, System and Sleep first. With none of those, a
                    // null screensaverMode gives the "none" label. Otherwise the "back" label is
                    // shown only while backStartsScreensaver is on, and the subtitle stays null
                    // when it is off.
                    if (WallpaperController.currentMode() == AerialMode.Videos) {
                        subtitle = ComposeRuntime.groupedStringResource($composer, -524875005, R.string.screensaver_mode_videos, $composer, false);
                    } else {
                        if (WallpaperController.currentMode() == AerialMode.System) {
                            subtitle = ComposeRuntime.groupedStringResource($composer, -524870909, R.string.screensaver_mode_system, $composer, false);
                        } else {
                            if (WallpaperController.currentMode() == AerialMode.Sleep) {
                                subtitle = ComposeRuntime.groupedStringResource($composer, -524866846, R.string.screensaver_mode_info, $composer, false);
                            } else {
                                if (WallpaperController.screensaverMode.getValue() == null) {
                                    subtitle = ComposeRuntime.groupedStringResource($composer, -524863389, R.string.screensaver_mode_none, $composer, false);
                                } else {
                                    if (!((Boolean) AppSettings.backStartsScreensaver.getValue()).booleanValue()) {
                                        // Opens and closes an empty group, so this branch leaves a
                                        // group in the slot sequence like the branches that load a
                                        // string.
                                        $composer.startReplaceGroup(909299457);
                                        $composer.endReplaceGroup();
                                    } else {
                                        subtitle = ComposeRuntime.groupedStringResource($composer, -524859679, R.string.screensaver_mode_back, $composer, false);
                                    }
                                }
                            }
                        }
                    }
                    // Wraps the button content, which holds all four shared focus requesters and
                    // both callbacks, in a keyed composable lambda, so its identity is stable
                    // across recompositions.
                    androidx.compose.runtime.internal.ComposableLambda tmp2_args$iv = I.k_2.e(-1067720448, new ButtonGroupContent(this.actions, this.modifier, this.footerModifier, this.contentModifier, this.note, this.callbacks), $composer);
                    // `($changed << 3) & 896` moves n's change bits from the 48 mask into the 896
                    // mask, which matches n's third position in LabeledField. For example, 32
                    // becomes 256.
                    HomeSettingsComposablesKt.LabeledField(R.string.screenshot_mode_title, subtitle, n, true, null, tmp2_args$iv, $composer, ($changed << 3) & 896 | 199680, 16);
                    // SharedHolder.instance marks an empty slot. The supported quality set is
                    // computed on first composition and reused after that.
                    Object tmp3_rcvr$iv = $composer.rememberedValue();
                    if (tmp3_rcvr$iv == SharedHolder.instance) {
                        tmp3_rcvr$iv = MediaCapabilities.supportedQualities(context);
                        $composer.updateRememberedValue(tmp3_rcvr$iv);
                    }
                    Set supported$iv = (Set) tmp3_rcvr$iv;
                    // The quality row appears only when more than one quality is supported.
                    // Otherwise an empty replacement group is opened at the else branch and closed
                    // below.
                    if (supported$iv.size() > 1) {
                        $composer.startReplaceGroup(909825714);
                        Object it$iv = $composer.rememberedValue();
                        if (it$iv == SharedHolder.instance) {
                            // Runs once per slot. The size text sums the usable space of the app
                            // cache directory and the space PosterStore's cache already holds.
                            long qLimit = context.getApplicationContext().getCacheDir().getUsableSpace();
                            SimpleCache cache = PosterStore.cache;
                            long usedCache;
                            if (cache != null) {
                                // Reads the cache size while holding the cache object's monitor.
                                // When no cache exists, the used space counts as zero.
                                synchronized (cache) {
                                    usedCache = cache.getCacheSpace();
                                }
                            } else {
                                usedCache = 0L;
                            }
                            // A quarter of free plus already used cache space, kept between 64 MiB and 3 GB
                            it$iv = Formatter.formatShortFileSize(context, MathUtils.clamp((qLimit + usedCache) / 4, 67108864L, 3000000000L));
                            $composer.updateRememberedValue(it$iv);
                        }
                        // Worked example: 10 GiB free plus 2 GiB used gives 12 GiB / 4 = 3 GiB, or
                        // 3221225472 bytes, which clamps to 3000000000. 100 MiB free with no cache
                        // gives 25 MiB, which rises to 64 MiB.
                        String qSetting = (String) it$iv;
                        Intrinsics.checkNotNull(qSetting);
                        String str = StringResources.format(R.string.screensaver_video_quality_general, new Object[]{qSetting, 3}, $composer);
                        // Auto and HD are always offered.
                        List generalOptions = CollectionsKt.listOf(new Pair[]{new Pair(AerialEnvironment.Auto, Integer.valueOf(R.string.video_global_option_auto)), new Pair(AerialEnvironment.Hd, Integer.valueOf(R.string.video_global_option_hd))});
                        Iterable extraOptions = CollectionsKt.listOf(new Pair[]{new Pair(AerialEnvironment.Uhd, Integer.valueOf(R.string.video_global_option_4k_sdr)), new Pair(AerialEnvironment.DolbyVision, Integer.valueOf(R.string.video_global_option_dolby_vision))});
                        // Higher qualities are offered only when the device supports them
                        ArrayList result$iv$iv = new ArrayList();
                        for (Object option : extraOptions) {
                            if (supported$iv.contains(((Pair) option).getFirst())) {
                                result$iv$iv.add(option);
                            }
                        }
                        // The order is Auto, HD, then whichever of UHD and Dolby Vision the device
                        // supports, in that order.
                        List list = CollectionsKt.plus(generalOptions, result$iv$iv);
                        AppSettings appSettings2 = AppSettings.instance;
                        AerialEnvironment aerialQuality = AppSettings.getAerialQuality();
                        // The dispatcher is rebuilt only when AppSettings.instance differs from
                        // last time or the slot is empty. Otherwise the same callback object goes
                        // to OptionGroup.
                        boolean value$iv2 = $composer.changed(appSettings2);
                        Object it$iv2 = $composer.rememberedValue();
                        if (value$iv2 || it$iv2 == SharedHolder.instance) {
                            it$iv2 = new SettingsDispatcher(1, appSettings2, AppSettings.class, "chooseAerialQuality", "chooseAerialQuality(Lapp/orchard/tv/wallpaper/AerialEnvironment;)V", 0, 0, 6);
                            $composer.updateRememberedValue(it$iv2);
                        }
                        HomeSettingsComposablesKt.OptionGroup(R.string.screensaver_quality_title, str, n, list, aerialQuality, (Function1) it$iv2, false, this.modifier, null, null, false, false, null, null, $composer, ($changed << 3) & 896, 0, 16192);
                    } else {
                        $composer.startReplaceGroup(883743430);
                    }
                    // Closes whichever replacement group was opened: the quality group, or the
                    // empty one from the else branch.
                    $composer.endReplaceGroup();
                    // Clock and caption toggles appear only in Aerial or Photos mode. Other modes
                    // open and close an empty group in their place.
                    if (WallpaperController.currentMode() == AerialMode.Aerial || WallpaperController.currentMode() == AerialMode.Photos) {
                        $composer.startReplaceGroup(-524792151);
                        String title = StringResources.get(R.string.screensaver_clock_header, $composer);
                        List options = CollectionsKt.listOf(new Pair[]{new Pair(Boolean.TRUE, Integer.valueOf(R.string.option_on)), new Pair(Boolean.FALSE, Integer.valueOf(R.string.option_off))});
                        AppSettings appSettings3 = AppSettings.instance;
                        Boolean clock = AppSettings.getScreensaverClock();
                        boolean value$iv3 = $composer.changed(appSettings3);
                        Object it$iv3 = $composer.rememberedValue();
                        if (value$iv3 || it$iv3 == SharedHolder.instance) {
                            it$iv3 = new SettingsDispatcher(1, appSettings3, AppSettings.class, "chooseScreensaverClock", "chooseScreensaverClock(Z)V", 0, 0, 7);
                            $composer.updateRememberedValue(it$iv3);
                        }
                        HomeSettingsComposablesKt.OptionGroup(R.string.screensaver_clock_header_details, title, n, options, clock, (Function1) it$iv3, false, this.modifier, null, null, false, false, null, null, $composer, ($changed << 3) & 896, 0, 16192);
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceGroup(883743430);
                        $composer.endReplaceGroup();
                    }
                    if (WallpaperController.currentMode() == AerialMode.Aerial || WallpaperController.currentMode() == AerialMode.Photos) {
                        $composer.startReplaceGroup(-524776141);
                        String tmp2_args$iv2 = StringResources.get(R.string.screensaver_caption_header, $composer);
                        List options2 = CollectionsKt.listOf(new Pair[]{new Pair(Boolean.TRUE, Integer.valueOf(R.string.option_on)), new Pair(Boolean.FALSE, Integer.valueOf(R.string.option_off))});
                        AppSettings appSettings5 = AppSettings.instance;
                        Boolean boolValue = AppSettings.getScreensaverCaption();
                        boolean value$iv4 = $composer.changed(appSettings5);
                        Object it$iv4 = $composer.rememberedValue();
                        if (value$iv4 || it$iv4 == SharedHolder.instance) {
                            it$iv4 = new SettingsDispatcher(1, appSettings5, AppSettings.class, "chooseScreensaverCaption", "chooseScreensaverCaption(Z)V", 0, 0, 8);
                            $composer.updateRememberedValue(it$iv4);
                        }
                        HomeSettingsComposablesKt.OptionGroup(R.string.screensaver_caption_header_details, tmp2_args$iv2, n, options2, boolValue, (Function1) it$iv4, false, this.modifier, null, null, false, false, null, null, $composer, ($changed << 3) & 896, 0, 16192);
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceGroup(883743430);
                        $composer.endReplaceGroup();
                    }
                    // In System mode the delay appears as a labeled field whose content is built
                    // from DispatchLambda with the Context. Other modes get a choice built from
                    // screensaverMinuteOptions.
                    if (WallpaperController.currentMode() == AerialMode.System) {
                        $composer.startReplaceGroup(-524754098);
                        HomeSettingsComposablesKt.LabeledField(R.string.screensaver_delay_title, null, n, false, null, I.k_2.e(1629902380, new DispatchLambda(3, context), $composer), $composer, ($changed << 3) & 896 | 196656, 24);
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceGroup(-524727059);
                        $composer.startReplaceGroup(-524722948);
                        Iterable $this$map$iv = AppSettings.screensaverMinuteOptions;
                        // Sized to the option count when screensaverMinuteOptions is a collection,
                        // or to 10 otherwise.
                        ArrayList destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
                        for (Object item : $this$map$iv) {
                            int minutes = ((Number) item).intValue();
                            String label$iv$iv;
                            // A zero-minute entry gets its own label, and other values are
                            // formatted with their minute count. For example, options [0, 5] give
                            // (0, zero label) and (5, formatted "5").
                            if (minutes == 0) {
                                label$iv$iv = ComposeRuntime.groupedStringResource($composer, -1989312083, R.string.screensaver_invert_label, $composer, false);
                            } else {
                                $composer.startReplaceGroup(-1989310829);
                                label$iv$iv = StringResources.format(R.string.screensaver_delay_detail, new Object[]{minutes}, $composer);
                                $composer.endReplaceGroup();
                            }
                            destination$iv$iv.add(new Pair(Integer.valueOf(minutes), label$iv$iv));
                        }
                        $composer.endReplaceGroup();
                        AppSettings appSettings6 = AppSettings.instance;
                        Integer screensaverMinutes = AppSettings.getScreensaverMinutes();
                        boolean value$iv5 = $composer.changed(appSettings6);
                        Object it$iv5 = $composer.rememberedValue();
                        if (value$iv5 || it$iv5 == SharedHolder.instance) {
                            it$iv5 = new SettingsDispatcher(1, appSettings6, AppSettings.class, "chooseScreensaverMinutes", "chooseScreensaverMinutes(I)V", 0, 0, 9);
                            $composer.updateRememberedValue(it$iv5);
                        }
                        // This row has no subtitle. Its list pairs values with ready strings
                        // rather than resource ids.
                        HomeSettingsComposablesKt.OptionGroup(R.string.screensaver_delay_title, null, n, destination$iv$iv, screensaverMinutes, (Function1) it$iv5, false, this.modifier, null, null, false, false, null, null, $composer, ($changed << 3) & 896 | 48, 0, 16192);
                        $composer.endReplaceGroup();
                    }
                    // The back-button toggle is shown in every mode and is the section's last row.
                    String tmp2_args$iv3 = StringResources.get(R.string.back_starts_screensaver_title, $composer);
                    List options3 = CollectionsKt.listOf(new Pair[]{new Pair(Boolean.TRUE, Integer.valueOf(R.string.back_starts_screensaver_on)), new Pair(Boolean.FALSE, Integer.valueOf(R.string.back_starts_screensaver_off))});
                    AppSettings appSettings7 = AppSettings.instance;
                    Boolean value = (Boolean) AppSettings.backStartsScreensaver.getValue();
                    boolean value$iv6 = $composer.changed(appSettings7);
                    Object it$iv6 = $composer.rememberedValue();
                    if (value$iv6 || it$iv6 == SharedHolder.instance) {
                        it$iv6 = new SettingsDispatcher(1, appSettings7, AppSettings.class, "chooseBackStartsScreensaver", "chooseBackStartsScreensaver(Z)V", 0, 0, 10);
                        $composer.updateRememberedValue(it$iv6);
                    }
                    // Only this last row receives contentModifier, the note callback and
                    // callbacks, which tie its focus to the content that follows.
                    HomeSettingsComposablesKt.OptionGroup(R.string.back_starts_screensaver_header, tmp2_args$iv3, n, options3, value, (Function1) it$iv6, false, this.modifier, null, this.contentModifier, false, true, this.note, this.callbacks, $composer, ($changed << 3) & 896, 432, 1344);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached in mode 1, where context holds a Function1.
            default: {
                Function1 contextCallback = (Function1) this.context;
                Function1 n = (Function1) p2;
                Composer $composer = (Composer) p3;
                int $changed = (Integer) p4;
                if (($changed & 48) == 0) {
                    $changed |= $composer.changed(n) ? 32 : 16;
                }
                if ($composer.shouldExecute(($changed & 145) != 144, $changed & 1)) {
                    androidx.compose.runtime.internal.ComposableLambda primaryContent = I.k_2.e(-1819387390, new SimpleContentLambda(this.note, this.modifier, this.contentModifier, contextCallback, this.callbacks), $composer);
                    // Computed once and shared by both fields, because n sits in the third
                    // position of each LabeledField call.
                    int noteFlags = ($changed << 3) & 896;
                    // Two fields follow. The first has a SimpleContentLambda body with the
                    // contextCallback. The second has a subtitle and a FocusLambda body carrying
                    // actions, both focus requesters and callbacks.
                    HomeSettingsComposablesKt.LabeledField(2131493197, null, n, true, null, primaryContent, $composer, noteFlags | 199728, 16);
                    HomeSettingsComposablesKt.LabeledField(2131493181, StringResources.get(2131493182, $composer), n, false, null, I.k_2.e(-1046666133, new FocusLambda(this.actions, this.footerModifier, this.modifier, this.callbacks, contextCallback), $composer), $composer, noteFlags | 196608, 24);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Constructor for mode 1. The Function1 passed as `$changed` is stored in context, and `$n`
     * becomes callbacks.
     */
    public DisplaySettingsGroup(final Function1 $noteSystem, final FocusRequester $modifier, final FocusRequester $this_apply, final Function1 $changed, final Function2 $n, final Function0 $actions, final FocusRequester $noteForm) {
        this.mode = 1;
        this.note = $noteSystem;
        this.modifier = $modifier;
        this.contentModifier = $this_apply;
        this.context = $changed;
        this.callbacks = $n;
        this.actions = $actions;
        this.footerModifier = $noteForm;
    }
}
