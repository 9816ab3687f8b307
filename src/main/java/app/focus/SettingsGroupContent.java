/*
 * Supplies the body of three settings groups chosen by kind: a show-weather option group plus a
 * labelled spacer field, a wallpaper-motion option group, and a photo-interval option group whose
 * labels are built from AppSettings.photoMinuteOptions. Each body first folds the note function's
 * change state into the dirty bits and skips when nothing relevant changed. Otherwise it hands the
 * shared focus requesters, callback and handler to HomeSettingsComposablesKt.OptionGroup together
 * with a remembered setter.
 */
package app.focus;
import androidx.compose.runtime.Composer;



import kotlin.Pair;
import kotlin.Unit;
import app.restriction.AppSettings;
import app.settings.SettingsDispatcher;
import app.wallpaper.LambdaDispatcher;
import p3.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SettingsGroupContent implements Function4 {
    public final int kind;
    public final FocusRequester firstRequester;
    public final FocusRequester secondRequester;
    public final FocusRequester thirdRequester;
    public final Function1 callback;
    public final Function2 handler;

    /**
     * A kind of 0 selects the weather group, 1 selects wallpaper motion, and any other value
     * selects the photo interval group.
     */
    public SettingsGroupContent(FocusRequester firstRequester, FocusRequester secondRequester, FocusRequester thirdRequester, Function1 callback, Function2 handler, int kind) {
        this.kind = kind;
        this.firstRequester = firstRequester;
        this.secondRequester = secondRequester;
        this.thirdRequester = thirdRequester;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object scopeArg, Object noteArg, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Object empty = A.o_2.a;
        switch (this.kind) {
        case 0: {
            ColumnScope groupScope = (ColumnScope) scopeArg;
            final Function1 note = (Function1) noteArg;
            final Composer composer = (Composer) composerArg;
            int dirty = (Integer) changedArg;
            Intrinsics.checkNotNullParameter(groupScope, "$this$Group");
            Intrinsics.checkNotNullParameter(note, "note");
            // If bits 16 and 32 carry no information yet, note is marked as changed (32) or
            // unchanged (16) by comparing instances.
            if ((dirty & 48) == 0) {
                dirty |= (composer.changedInstance(note) ? 32 : 16);
            }
            // The mask 145 keeps bits 1, 16 and 128, and skipping is possible only when the result
            // is exactly 144. That means note is unchanged, bit 128 is set and bit 0 is not
            // forcing a run; for example, dirty 144 can skip but dirty 160 cannot.
            if (!composer.shouldExecute((dirty & 145) != 144, dirty & 1)) {
                composer.skipToGroupEnd();
            } else {
                List options = a3.n_2.S(new Pair[]{new Pair(Boolean.TRUE, Integer.valueOf(2131493189)), new Pair(Boolean.FALSE, Integer.valueOf(2131493188))});
                AppSettings appSettings = AppSettings.INSTANCE;
                Boolean value = AppSettings.getShowWeather();
                boolean settingsChanged = composer.changedInstance(appSettings);
                Object remembered = composer.rememberedValue();
                // The setter is a function reference to chooseShowWeather, recreated only when the
                // AppSettings instance differs or the slot is empty.
                if (settingsChanged || remembered == empty) {
                    remembered = new SettingsDispatcher(1, appSettings, AppSettings.class, "chooseShowWeather", "chooseShowWeather(Z)V", 0, 0, 11);
                    composer.updateRememberedValue(remembered);
                }
                Function1 chooseWeather = (Function1) (FunctionReferenceImpl) remembered;
                // Moves note's bits 16 to 64 up three places into bits 128 to 512, the slot of the
                // callee's third argument; for example, dirty 32 gives 256.
                int noteFlags = (dirty << 3) & 896;
                HomeSettingsComposablesKt.OptionGroup(2131493255, null, note, options, value, chooseWeather, true, this.firstRequester, this.secondRequester, this.thirdRequester, true, true, this.callback, this.handler, composer, noteFlags | 0x180030, 438, 0);
                HomeSettingsComposablesKt.LabeledField(2131493257, null, note, false, null, ComposeHelpers.LabelSpacer, composer, noteFlags | 0x30030, 24);
            }
            break;
        }
        case 1: {
            ColumnScope groupScope = (ColumnScope) scopeArg;
            final Function1 note = (Function1) noteArg;
            final Composer composer = (Composer) composerArg;
            int dirty = (Integer) changedArg;
            Intrinsics.checkNotNullParameter(groupScope, "$this$Group");
            Intrinsics.checkNotNullParameter(note, "note");
            if ((dirty & 48) == 0) {
                dirty |= (composer.changedInstance(note) ? 32 : 16);
            }
            if (!composer.shouldExecute((dirty & 145) != 144, dirty & 1)) {
                composer.skipToGroupEnd();
            } else {
                String description = k.z_2.E(2131493207, composer);
                List options = a3.n_2.S(new Pair[]{new Pair(Boolean.FALSE, Integer.valueOf(2131493208)), new Pair(Boolean.TRUE, Integer.valueOf(2131493206))});
                AppSettings appSettings = AppSettings.INSTANCE;
                // Here the options list false before true, and the current value is read from the
                // wallpaperAlwaysMoves state.
                Boolean value = (Boolean) AppSettings.wallpaperAlwaysMoves.getValue();
                boolean settingsChanged = composer.changedInstance(appSettings);
                Object remembered = composer.rememberedValue();
                if (settingsChanged || remembered == empty) {
                    remembered = new SettingsDispatcher(1, appSettings, AppSettings.class, "chooseWallpaperAlwaysMoves", "chooseWallpaperAlwaysMoves(Z)V", 0, 0, 2);
                    composer.updateRememberedValue(remembered);
                }
                Function1 chooseWallpaperMotion = (Function1) (FunctionReferenceImpl) remembered;
                HomeSettingsComposablesKt.OptionGroup(2131493205, description, note, options, value, chooseWallpaperMotion, true, this.firstRequester, this.secondRequester, this.thirdRequester, false, true, this.callback, this.handler, composer, ((dirty << 3) & 896) | 0x6180000, 432, 1024);
            }
            break;
        }
        default: {
            ColumnScope groupScope = (ColumnScope) scopeArg;
            final Function1 note = (Function1) noteArg;
            final Composer composer = (Composer) composerArg;
            int dirty = (Integer) changedArg;
            Intrinsics.checkNotNullParameter(groupScope, "$this$Group");
            Intrinsics.checkNotNullParameter(note, "note");
            if ((dirty & 48) == 0) {
                dirty |= (composer.changedInstance(note) ? 32 : 16);
            }
            if (!composer.shouldExecute((dirty & 145) != 144, dirty & 1)) {
                composer.skipToGroupEnd();
            } else {
                String description = k.z_2.E(2131493196, composer);
                // The whole option-building loop sits in one replace group. Each label branch
                // opens its own nested group, so differing branches do not share slots between
                // items.
                composer.startReplaceGroup(-1384992495);
                Iterable minuteOptions = AppSettings.photoMinuteOptions;
                ArrayList options = new ArrayList<>(a3.q_2.h0(minuteOptions, 10));
                // Each option is labelled in days, hours or minutes depending on its size
                for (Number number : (Iterable<Number>) minuteOptions) {
                    int minutes = number.intValue();
                    Integer key = minutes;
                    String minutesChoice;
                    // A value of a day or longer uses one fixed label with no count. Values from
                    // 60 to 1439 show whole hours by integer division (90 gives 1, 120 gives 2),
                    // and values below 60 show the minutes themselves (30 gives 30).
                    if (minutes >= 1440) {
                        minutesChoice = A.k_2.y(composer, 14039274, 2131493195, composer, false);
                    } else if (minutes >= 60) {
                        composer.startReplaceGroup(14042438);
                        minutesChoice = k.z_2.F(2131493020, new Object[]{minutes / 60}, composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(14045377);
                        minutesChoice = k.z_2.F(2131493037, new Object[]{minutes}, composer);
                        composer.endReplaceGroup();
                    }
                    // Each pair keys the option by its minute count, the same kind of value as
                    // photoMinutes read below.
                    options.add(new Pair(key, minutesChoice));
                }
                composer.endReplaceGroup();
                AppSettings appSettings = AppSettings.INSTANCE;
                Integer value = AppSettings.photoMinutes.getIntValue();
                Object remembered = composer.rememberedValue();
                // Remembered with no key, so the LambdaDispatcher is created once and kept for as
                // long as this slot lives.
                if (remembered == empty) {
                    remembered = new LambdaDispatcher(6);
                    composer.updateRememberedValue(remembered);
                }
                Function1 choosePhotoMinutes = (Function1) remembered;
                HomeSettingsComposablesKt.OptionGroup(2131493194, description, note, options, value, choosePhotoMinutes, true, this.firstRequester, this.secondRequester, this.thirdRequester, false, true, this.callback, this.handler, composer, ((dirty << 3) & 896) | 0x61b0000, 432, 1024);
            }
            break;
        }
        }
        return unit;
    }
}
