/*
 * Composes the inside of a pressable row for one level setting: an icon, a drawn level bar and a
 * caption label, all in one row node. Colors follow GlassState.getActive(), and the stored level
 * is turned into an animated State. A remembered SliderDragHandler built from onLevelChange and
 * trackState is attached as the row's PointerInputEventHandler. Three remembered objects are
 * created in a fixed order (handler, background reader, bar drawer), and each is rebuilt only when
 * its own inputs change.
 */
package app.settings;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.film.SmoothCornersKt;
import app.film.GlassState;

import drawing.LevelBarDrawer;

import k.X_2;

import ui.ColorValues;
import ui.IconKind;
import ui.Palette;
import ui.SymbolIcons;
import ui.TextStyles;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

public final class SliderRowContent implements o3.g_2 {
    /**
     * Target level. The icon receives it directly, while the bar reads the animated State derived
     * from it.
     */
    public final float level;
    public final MutableState trackState;
    public final Function1 onLevelChange;
    public final IconKind icon;
    public final String label;

    public SliderRowContent(float level, MutableState trackState, Function1 onLevelChange, IconKind icon, String label) {
        this.level = level;
        this.trackState = trackState;
        this.onLevelChange = onLevelChange;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final Object j(Object scopeArg, Object stateArg, Object composerArg, Object changedArg) {
        RowScope rowScope = (RowScope) scopeArg;
        GlassState glassState = (GlassState) stateArg;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        p3.j_2.e(rowScope, "$this$Pressable");
        p3.j_2.e(glassState, "state");
        State background = X_2.a(glassState.getActive() ? ColorValues.focusedSurface : ColorValues.surface,
                l.d_2.l(140, 2, Palette.easing), "slider-bg", composer);
        long contentColor = glassState.getActive() ? ColorValues.onFocusedSurface : ColorValues.onSurface;
        // The spec from l.d_2.k is built on every composition and passed with the level to
        // l.e_2.b, which returns a State that the bar drawer holds.
        l.N_2 spring = l.d_2.k(1.0F, 700.0F, null, 4);
        float level = this.level;
        State animatedLevel = l.e_2.b(level, spring, "slider-level", composer, 3120);
        Modifier fillWidth = androidx.compose.foundation.layout.a_2.c(M.j_2.a, 1.0F);
        MutableState trackState = this.trackState;
        boolean trackChanged = composer.changed(trackState);
        Function1 onLevelChange = this.onLevelChange;
        // Uses | rather than || so that composer.changed runs for both trackState and
        // onLevelChange on every pass. Each changed call takes its own slot, and skipping one
        // would shift every later slot.
        boolean handlerInvalid = trackChanged | composer.changed(onLevelChange);
        Object handlerCache = composer.rememberedValue();
        Object empty = A.o_2.a;
        if (handlerInvalid || handlerCache == empty) {
            handlerCache = new SliderDragHandler(onLevelChange, trackState, 0);
            composer.updateRememberedValue(handlerCache);
        }
        PointerInputEventHandler handler = (PointerInputEventHandler) handlerCache;
        Unit unit = Z2.o_2.a;
        Modifier withInput = f0.z_2.a(fillWidth, unit, handler);
        boolean backgroundChanged = composer.changed(background);
        Object backgroundCache = composer.rememberedValue();
        if (backgroundChanged || backgroundCache == empty) {
            // Built with 1 here versus 0 in ChipContent, and keyed only on the background State
            // instance.
            backgroundCache = new StateValueReader(background, 1);
            composer.updateRememberedValue(backgroundCache);
        }
        o3.a_2 backgroundColor = (o3.a_2) backgroundCache;
        float padding = 14;
        // 14 goes to smoothBackground and also serves as horizontal padding; 40 goes to a_2.d.
        Modifier rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.d(SmoothCornersKt.smoothBackground(withInput, backgroundColor,
                padding), 40), padding, 0);
        Alignment.Vertical centerVertically = M.b_2.s;
        MeasurePolicy measurePolicy = r.D_2.a(r.f_2.g(12), centerVertically, composer, 54);
        // Same 64-bit-to-int fold as in ChipContent. For example, keyHash 0xFFFFFFFF00000000 gives
        // 0xFFFFFFFF ^ 0, which is -1 as an int.
        long keyHash = composer.getCompositeKeyHashCode();
        int hash = (int) (keyHash ^ keyHash >>> 32);
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = a.a_2.I(composer, rowModifier);
        l0.f_2.f.getClass();
        l0.w_2 constructor = l0.e_2.b;
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        A.b_2.A(composer, measurePolicy, l0.e_2.e);
        A.b_2.A(composer, locals, l0.e_2.d);
        l0.d_2 setHash = l0.e_2.f;
        if (composer.getInserting() || !p3.j_2.a(composer.rememberedValue(), hash)) {
            A.k_2.H(hash, composer, hash, setHash);
        }
        A.b_2.A(composer, materialized, l0.e_2.c);
        // The icon receives the unanimated level as its fifth argument, so that argument changes
        // at once while the bar follows animatedLevel.
        SymbolIcons.Icon(icon, contentColor, 18, null, level, composer, 384, 8);
        Modifier barModifier = androidx.compose.foundation.layout.a_2.d(k1.e_2.q(), 6);
        // The drawer is rebuilt when the content color value or the animatedLevel State instance
        // changes. A change in that State's value alone keeps the same drawer, because
        // LevelBarDrawer holds the State itself.
        boolean barInvalid = composer.changed(contentColor) | composer.changed(animatedLevel);
        Object barCache = composer.rememberedValue();
        if (barInvalid || barCache == empty) {
            barCache = new LevelBarDrawer(contentColor, animatedLevel);
            composer.updateRememberedValue(barCache);
        }
        j1.g_2.f(barModifier, (o3.c_2) barCache, composer, 0);
        TextStyle textStyle = app.text.convert.K_2.a(TextStyles.caption, contentColor, 0L, null, 0L, null, 6, 16744446);
        Modifier labelModifier = androidx.compose.foundation.layout.a_2.r(28, 0.0F, 2);
        j1.g_2.d(label, labelModifier, textStyle, null, 0, false, 0, 0, composer, 48, 1016);
        // endNode closes the row opened by startReusableNode. The returned unit is the same
        // Z2.o_2.a given to the input modifier.
        composer.endNode();
        return unit;
    }
}
