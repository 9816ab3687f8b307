package app.settings;

import A.B0_2;
import A.h0_2;
import A.l0_2;
import A.o1_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.film.GlassModifiers;
import app.film.GlassState;

import drawing.LevelBarDrawer;

import k.X_2;

import ui.ColorValues;
import ui.IconKind;
import ui.Palette;
import ui.SymbolIcons;
import ui.TextStyles;

/**
 * Content of a pressable slider row: an icon, a drawn level bar and a label. Drag input goes to
 * SliderDragHandler, which is built from onLevelChange and trackState.
 */
public final class SliderRowContent implements o3.g_2 {
    public final float level;
    public final l0_2 trackState;
    public final o3.c_2 onLevelChange;
    public final IconKind icon;
    public final String label;

    public SliderRowContent(float level, l0_2 trackState, o3.c_2 onLevelChange, IconKind icon, String label) {
        this.level = level;
        this.trackState = trackState;
        this.onLevelChange = onLevelChange;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final Object j(Object scopeArg, Object stateArg, Object composerArg, Object changedArg) {
        r.o_2 rowScope = (r.o_2) scopeArg;
        GlassState glassState = (GlassState) stateArg;
        A.v_2 composer = (A.v_2) composerArg;
        Integer changed = (Integer) changedArg;
        p3.j_2.e(rowScope, "$this$Pressable");
        p3.j_2.e(glassState, "state");
        o1_2 background = X_2.a(glassState.getActive() ? ColorValues.focusedSurface : ColorValues.surface,
                l.d_2.l(140, 2, Palette.easing), "slider-bg", composer);
        long contentColor = glassState.getActive() ? ColorValues.onFocusedSurface : ColorValues.onSurface;
        // The bar draws animatedLevel, which trails level. The icon below receives the unanimated
        // level.
        l.N_2 spring = l.d_2.k(1.0F, 700.0F, null, 4);
        float level = this.level;
        o1_2 animatedLevel = l.e_2.b(level, spring, "slider-level", composer, 3120);
        M.m_2 fillWidth = androidx.compose.foundation.layout.a_2.c(M.j_2.a, 1.0F);
        l0_2 trackState = this.trackState;
        boolean trackChanged = composer.f(trackState);
        o3.c_2 onLevelChange = this.onLevelChange;
        // Uses | rather than ||, so composer.f is called for both values on every pass. The number
        // of calls then does not depend on whether trackState changed.
        boolean handlerInvalid = trackChanged | composer.f(onLevelChange);
        Object handlerCache = composer.N();
        h0_2 empty = A.o_2.a;
        if (handlerInvalid || handlerCache == empty) {
            // Rebuilt whenever either captured value changes, so drags never run with an older
            // callback or track state.
            handlerCache = new SliderDragHandler(onLevelChange, trackState, 0);
            composer.i0(handlerCache);
        }
        PointerInputEventHandler handler = (PointerInputEventHandler) handlerCache;
        Z2.o_2 unit = Z2.o_2.a;
        M.m_2 withInput = f0.z_2.a(fillWidth, unit, handler);
        boolean backgroundChanged = composer.f(background);
        Object backgroundCache = composer.N();
        if (backgroundChanged || backgroundCache == empty) {
            backgroundCache = new StateValueReader(background, 1);
            composer.i0(backgroundCache);
        }
        o3.a_2 backgroundColor = (o3.a_2) backgroundCache;
        // 14 is used both for the glass background argument and for the horizontal padding.
        float padding = 14;
        M.m_2 rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.d(GlassModifiers.glassBackground(withInput, backgroundColor,
                padding), 40), padding, 0);
        M.d_2 centerVertically = M.b_2.s;
        r.E_2 measurePolicy = r.D_2.a(r.f_2.g(12), centerVertically, composer, 54);
        long keyHash = composer.T;
        int hash = (int) (keyHash ^ keyHash >>> 32);
        B0_2 locals = composer.l();
        M.m_2 materialized = a.a_2.I(composer, rowModifier);
        l0.f_2.f.getClass();
        l0.w_2 constructor = l0.e_2.b;
        composer.b0();
        if (composer.S) {
            composer.k(constructor);
        } else {
            composer.l0();
        }
        A.b_2.A(composer, measurePolicy, l0.e_2.e);
        A.b_2.A(composer, locals, l0.e_2.d);
        l0.d_2 setHash = l0.e_2.f;
        if (composer.S || !p3.j_2.a(composer.N(), hash)) {
            A.k_2.H(hash, composer, hash, setHash);
        }
        A.b_2.A(composer, materialized, l0.e_2.c);
        SymbolIcons.Icon(icon, contentColor, 18, null, level, composer, 384, 8);
        M.m_2 barModifier = androidx.compose.foundation.layout.a_2.d(k1.e_2.q(), 6);
        // The drawer is rebuilt when the content colour or the animated state object changes. A
        // focus change alters the colour, so it also replaces the drawer.
        boolean barInvalid = composer.e(contentColor) | composer.f(animatedLevel);
        Object barCache = composer.N();
        if (barInvalid || barCache == empty) {
            barCache = new LevelBarDrawer(contentColor, animatedLevel);
            composer.i0(barCache);
        }
        j1.g_2.f(barModifier, (o3.c_2) barCache, composer, 0);
        app.text.convert.K_2 textStyle = app.text.convert.K_2.a(TextStyles.caption, contentColor, 0L, null, 0L, null, 6, 16744446);
        M.m_2 labelModifier = androidx.compose.foundation.layout.a_2.r(28, 0.0F, 2);
        j1.g_2.d(label, labelModifier, textStyle, null, 0, false, 0, 0, composer, 48, 1016);
        composer.p(true);
        return unit;
    }
}
