/*
 * Draws the home screen settings section as a composable lambda. Its rows are a one-row-home
 * toggle, a column count choice, a show-all-names toggle, a screensaver field, a lock-home toggle
 * and a UI sounds choice, in that order. Each row reads its value from AppSettings. The first
 * three rows send changes through SettingsDispatcher objects remembered in the composer. The lock
 * row uses a callback supplied by the caller, and the sounds row uses a LambdaDispatcher. The
 * first row receives labelModifier and the last row footerModifier, with both receiving noteState
 * and onSelect, so focus can enter and leave the section.
 */
package app.focus;

import app.orchard.tv.R;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;
import app.aerial.SharedHolder;


import app.restriction.AppSettings;
import app.restriction.SoundKind;
import app.settings.SettingsDispatcher;
import app.wallpaper.LambdaDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.IntRange;
import res.StringResources;
import androidx.compose.ui.focus.FocusRequester;

import java.util.ArrayList;
import java.util.List;

public final class HomeSettingsGroup implements Function4 {
    public final Function0 actions;
    public final FocusRequester footerModifier;
    public final FocusRequester labelModifier;
    public final FocusRequester modifier;
    public final Function1 noteForm;
    public final Function1 noteState;
    public final Function2 onSelect;
    public final int pageIndex;
    public final FocusRequester titleModifier;

    /**
     * Two parameters cross over: `$noteForm` is stored in noteState and `$noteState` in noteForm.
     */
    public HomeSettingsGroup(final FocusRequester $modifier, final FocusRequester $labelModifier, final Function1 $noteForm, final Function2 $onSelect, final Function1 $noteState, final FocusRequester $footerModifier, final int $pageIndex, final Function0 $actions, final FocusRequester $titleModifier) {
        this.modifier = $modifier;
        this.labelModifier = $labelModifier;
        this.noteState = $noteForm;
        this.onSelect = $onSelect;
        this.noteForm = $noteState;
        this.footerModifier = $footerModifier;
        this.pageIndex = $pageIndex;
        this.actions = $actions;
        this.titleModifier = $titleModifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Function1 note = (Function1) p2;
        Composer $composer = (Composer) p3;
        int $changed = (Integer) p4;
        // When the caller did not report whether the note callback changed, the composer is asked.
        // The answer is recorded as 32 if it changed and 16 if not.
        if (($changed & 48) == 0) {
            $changed |= $composer.changed(note) ? 32 : 16;
        }
        if ($composer.shouldExecute(($changed & 145) != 144, $changed & 1)) {
            String tmp2_args$iv = StringResources.get(R.string.autohide_title, $composer);
            List options$iv = CollectionsKt.listOf(new Pair[]{new Pair(Boolean.TRUE, Integer.valueOf(R.string.autohide_on)), new Pair(Boolean.FALSE, Integer.valueOf(R.string.autohide_off))});
            AppSettings appSettings = AppSettings.instance;
            Boolean boolValue = (Boolean) AppSettings.oneRowHome.getValue();
            boolean value$iv = $composer.changed(appSettings);
            Object it$iv = $composer.rememberedValue();
            // The empty-slot marker is read once and used by every remember check below.
            Object empty = SharedHolder.instance;
            if (value$iv || it$iv == empty) {
                it$iv = new SettingsDispatcher(1, appSettings, AppSettings.class, "chooseOneRowHome", "chooseOneRowHome(Z)V", 0, 0, 3);
                $composer.updateRememberedValue(it$iv);
            }
            // The first row gets labelModifier plus the noteState and onSelect callbacks, which
            // link it to the content above.
            HomeSettingsComposablesKt.OptionGroup(R.string.autohide_header, tmp2_args$iv, note, options$iv, boolValue, (Function1) it$iv, true, this.modifier, this.labelModifier, null, true, false, this.noteState, this.onSelect, $composer, ($changed << 3) & 896 | 1572864, 390, 2560);
            String tmp3_args$iv = StringResources.get(R.string.columns_title, $composer);
            // Each value in homeColumnsRange is paired with its decimal text. For example, a range
            // 3..5 gives (3,"3"), (4,"4"), (5,"5").
            IntRange $this$map$iv = AppSettings.homeColumnsRange;
            ArrayList destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
            IntIterator it$iv$iv = $this$map$iv.iterator();
            while (it$iv$iv.hasNext()) {
                int it = it$iv$iv.nextInt();
                destination$iv$iv.add(new Pair(Integer.valueOf(it), String.valueOf(it)));
            }
            AppSettings appSettings3 = AppSettings.instance;
            Integer tmp4_rcvr$iv = AppSettings.getHomeColumns();
            boolean value$iv2 = $composer.changed(appSettings3);
            Object it$iv2 = $composer.rememberedValue();
            if (value$iv2 || it$iv2 == empty) {
                it$iv2 = new SettingsDispatcher(1, appSettings3, AppSettings.class, "chooseHomeColumns", "chooseHomeColumns(I)V", 0, 0, 4);
                $composer.updateRememberedValue(it$iv2);
            }
            HomeSettingsComposablesKt.OptionGroup(R.string.columns_header, tmp3_args$iv, note, destination$iv$iv, tmp4_rcvr$iv, (Function1) it$iv2, false, this.modifier, null, null, false, false, null, null, $composer, ($changed << 3) & 896, 0, 16192);
            String tmp2_args$iv2 = StringResources.get(R.string.all_names_title, $composer);
            // Unlike the one-row toggle, this list puts "off" before "on".
            List options$iv2 = CollectionsKt.listOf(new Pair[]{new Pair(Boolean.FALSE, Integer.valueOf(R.string.all_names_off)), new Pair(Boolean.TRUE, Integer.valueOf(R.string.all_names_on))});
            Boolean tmp4_rcvr$iv2 = AppSettings.allNamesVisible();
            // Reuses the same AppSettings.instance reference as the columns row for its change
            // check.
            boolean value$iv3 = $composer.changed(appSettings3);
            Object it$iv3 = $composer.rememberedValue();
            if (value$iv3 || it$iv3 == empty) {
                it$iv3 = new SettingsDispatcher(1, appSettings3, AppSettings.class, "chooseShowAllNames", "chooseShowAllNames(Z)V", 0, 0, 5);
                $composer.updateRememberedValue(it$iv3);
            }
            HomeSettingsComposablesKt.OptionGroup(R.string.all_names_header, tmp2_args$iv2, note, options$iv2, tmp4_rcvr$iv2, (Function1) it$iv3, false, this.modifier, null, null, false, false, null, null, $composer, ($changed << 3) & 896, 0, 16192);
            String tmp3_args$iv2 = StringResources.get(R.string.screensaver_home_header, $composer);
            // The screensaver field's body is a keyed lambda carrying pageIndex, actions,
            // titleModifier and modifier.
            androidx.compose.runtime.internal.ComposableLambda tmp5_rcvr$iv3 = I.k_2.e(-691886977, new ContentLambda(this.pageIndex, this.actions, this.titleModifier, this.modifier), $composer);
            HomeSettingsComposablesKt.LabeledField(R.string.screensaver_title, tmp3_args$iv2, note, false, null, tmp5_rcvr$iv3, $composer, ($changed << 3) & 896 | 196608, 24);
            String tmp2_args$iv3 = StringResources.get(R.string.lock_home_title, $composer);
            List options$iv3 = CollectionsKt.listOf(new Pair[]{new Pair(Boolean.FALSE, Integer.valueOf(R.string.option_off)), new Pair(Boolean.TRUE, Integer.valueOf(R.string.option_on))});
            Boolean locked = (Boolean) AppSettings.homeLocked.getValue();
            // Choices go straight to the noteForm field, the constructor's `$noteState` argument,
            // with no remembered dispatcher.
            HomeSettingsComposablesKt.OptionGroup(R.string.lock_home_header, tmp2_args$iv3, note, options$iv3, locked, this.noteForm, false, this.modifier, null, null, false, false, null, null, $composer, ($changed << 3) & 896, 0, 16192);
            MutableState providerValue = AppSettings.uiSoundsKind;
            SoundKind currentKind = (SoundKind) providerValue.getValue();
            // The title is the TV one only when the current kind is Tv. Aerial and Off both show
            // the "enabled" title.
            String tmp2_args$iv4 = StringResources.get(currentKind == SoundKind.Tv ? R.string.ui_sounds_tv_title : R.string.ui_sounds_enabled_title, $composer);
            List options$iv4 = CollectionsKt.listOf(new Pair[]{new Pair(SoundKind.Tv, Integer.valueOf(R.string.ui_sounds_tv_label)), new Pair(SoundKind.Aerial, Integer.valueOf(R.string.ui_sounds_aerial_label)), new Pair(SoundKind.Off, Integer.valueOf(R.string.option_off))});
            SoundKind selectedKind = (SoundKind) providerValue.getValue();
            // Has no change key, so the LambdaDispatcher is created once per slot and reused on
            // every later composition.
            Object it$iv5 = $composer.rememberedValue();
            if (it$iv5 == empty) {
                it$iv5 = new LambdaDispatcher(5);
                $composer.updateRememberedValue(it$iv5);
            }
            // The last row gets footerModifier plus noteState and onSelect, which link it to what
            // follows.
            HomeSettingsComposablesKt.OptionGroup(R.string.ui_sounds_title, tmp2_args$iv4, note, options$iv4, selectedKind, (Function1) it$iv5, false, this.modifier, null, this.footerModifier, false, true, this.noteState, this.onSelect, $composer, ($changed << 3) & 896 | 196608, 432, 1344);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
