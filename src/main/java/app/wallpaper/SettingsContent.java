/*
 * One composable lambda class with two bodies, chosen by the constructor used. Mode 0 emits two
 * ActionButtons whose remembered ToggleActions are keyed on the captured flag. Mode 1 provides the
 * flag and a new Density to the activity's content. In both modes the body is skipped when the
 * changed mask allows it.
 */
package app.wallpaper;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;

import android.content.Context;
import android.util.DisplayMetrics;
import app.orchard.tv.MainActivity;
import o3.Function0;
import kotlin.jvm.functions.Function2;
import p3.Intrinsics;
import ui.FontVariations;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.unit.Density;

/*
 * Mode 0 shows the two restriction-kind buttons; mode 1 wraps the
 * activity's content in providers for the captured flag and a density
 * derived from the display metrics.
 */
public final class SettingsContent
implements Function2 {
    public final int mode;
    /**
     * Holds a focus requester in mode 0 and the activity in mode 1; invoke casts it by mode.
     */
    public final Object host;
    public final boolean enabled;

    public SettingsContent(boolean bl, FocusRequester style) {
        this.mode = 0;
        this.enabled = bl;
        this.host = style;
    }

    public SettingsContent(MainActivity mainActivity, boolean bl) {
        this.mode = 1;
        this.host = mainActivity;
        this.enabled = bl;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Object host = this.host;
        Composer composer = (Composer)object;
        int changed = (Integer)object2;
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                FocusRequester style = (FocusRequester)host;
                // The body runs unless the low two bits of the changed mask are exactly 2;
                // otherwise the composer skips to the end of the group.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String string = k.z_2.E(2131493026, composer);
                    boolean bl = this.enabled;
                    // Both remembered actions are keyed on the same captured flag, so a change in
                    // it rebuilds both ToggleActions with the new value.
                    boolean bl2 = composer.changed(bl);
                    Object object3 = composer.rememberedValue();
                    if (bl2 || object3 == A.o_2.a) {
                        object3 = new ToggleAction(0, this.enabled);
                        composer.updateRememberedValue(object3);
                    }
                    // The first button is enabled when the flag is true and gets the focus
                    // requester. The second button, below, is enabled when the flag is false and
                    // gets no requester.
                    SchedulePanels.ActionButton(string, this.enabled, style, (Function0)object3, composer, 384, 0);
                    String string2 = k.z_2.E(2131493024, composer);
                    boolean bl3 = !this.enabled;
                    boolean bl4 = composer.changed(bl);
                    Object object4 = composer.rememberedValue();
                    if (bl4 || object4 == A.o_2.a) {
                        object4 = new ToggleAction(1, this.enabled);
                        composer.updateRememberedValue(object4);
                    }
                    SchedulePanels.ActionButton(string2, bl3, null, (Function0)object4, composer, 0, 4);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            default: {
                Context context = (MainActivity)host;
                boolean bl = MainActivity.forceScreensaver;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The value from computeFontScale becomes the density of the new Density,
                    // while the font scale is copied from the Density currently provided.
                    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                    Intrinsics.checkNotNullExpressionValue((Object)metrics, "getDisplayMetrics(...)");
                    float fontScale = FontVariations.computeFontScale(metrics);
                    ProvidableCompositionLocal localDensity = m0.e0_2.h;
                    float f2 = ((Density)composer.consume(localDensity)).getFontScale();
                    Density density = androidx.compose.ui.unit.DensityKt.Density(fontScale, f2);
                    // The captured flag goes to FontVariations.fontSettings and the new Density
                    // replaces the local density, both only for the wrapped content.
                    ProvidedValue[] providedValues = new ProvidedValue[]{FontVariations.fontSettings.provides(this.enabled), localDensity.provides(density)};
                    // The wrapped content is an A.x_2 of kind 11 built around the activity and
                    // passed in through I.k_2.e with a fixed key.
                    A.b_2.b(providedValues, I.k_2.e(-349186903, new A.x_2(11, context), composer), composer, 56);
                    break;
                }
                composer.skipToGroupEnd();
            }
        }
        return unit;
    }
}
